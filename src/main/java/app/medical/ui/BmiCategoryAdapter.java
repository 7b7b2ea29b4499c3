/*
 * Shows a list of BMI categories in a RecyclerView, one row per model, highlighting any row whose
 * model reports itself selected. onCreateViewHolder inflates a row, and the holder caches its two
 * texts and its icon. onBindViewHolder then styles that row from the model at the position,
 * reading the black color through the activity's resources. The list is kept by reference and
 * getItemCount follows its current size, so the caller must notify the adapter after changing it.
 */
package app.medical.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.BMICategoryModel;
import com.obrovan.medical.R;

import java.util.List;

public class BmiCategoryAdapter extends RecyclerView.Adapter {

    public List<BMICategoryModel> bmiCategoryModelList;
    public Activity activity;

    public class BmiCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView rangeText;
        public TextView categoryText;
        public ImageView selectedIcon;

        public BmiCategoryViewHolder(View v) {

            super(v);

            rangeText = v.findViewById(R.id.txt_bmi_range);
            categoryText = v.findViewById(R.id.txt_bmicategory);
            selectedIcon = v.findViewById(R.id.img_selected);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        BmiCategoryViewHolder v = (BmiCategoryViewHolder) holder;
        BMICategoryModel category = bmiCategoryModelList.get(position);

        // The range view receives the category name and the category view receives the display
        // weight.
        v.rangeText.setText(category.getCategoryName());
        v.categoryText.setText(category.getDisplayWeight());
        // Both branches set every styled property, because a recycled holder keeps the color,
        // typeface and icon state of the row it showed before.
        if (category.isSelected()) {
            v.selectedIcon.setVisibility(View.VISIBLE);
            v.rangeText.setTextColor(category.getSelectedColor());
            // Style 1 is Typeface.BOLD; passing the current typeface keeps its family and only
            // adds bold.
            v.rangeText.setTypeface(v.rangeText.getTypeface(), 1);
            v.categoryText.setTextColor(category.getSelectedColor());
            v.categoryText.setTypeface(v.categoryText.getTypeface(), 1);
        }
        else {
            // Deselected rows fall back to plain black text in the default typeface, and the icon
            // is removed from layout.
            v.rangeText.setTextColor(activity.getResources().getColor(R.color.black));
            v.rangeText.setTypeface(Typeface.DEFAULT);
            v.categoryText.setTextColor(activity.getResources().getColor(R.color.black));
            v.categoryText.setTypeface(Typeface.DEFAULT);
            v.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bmi_listitem_bmicategory, parent, false);
        return new BmiCategoryViewHolder(v);
    }

    public BmiCategoryAdapter(List<BMICategoryModel> bmiCategories, Activity activity) {

        this.bmiCategoryModelList=bmiCategories;
        this.activity=activity;

    }

    @Override
    public int getItemCount() {
        return bmiCategoryModelList.size();
    }
}
