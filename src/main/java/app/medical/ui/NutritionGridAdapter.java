/*
 * Fills a grid with nutrition entries, each showing a title and a banner loaded by Glide. Tapping
 * an entry opens a NutritionSheet for it when a network is available. Without a network it asks
 * the NutritionActivity to show its no-internet message instead.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrovan.medical.Activities.NutritionActivity;
import com.obrovan.medical.Model.NutritionSpModel;
import com.obrovan.medical.R;

import app.medical.ui2.NutritionSheet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.ViewUtils;

import java.util.List;

public class NutritionGridAdapter extends BaseAdapter {
    public List<NutritionSpModel> items;
    public NutritionActivity activity;
    /**
     * The inflater is static, so all instances share it and each constructor replaces it with one
     * from the newest activity.
     */
    public static LayoutInflater inflater = null;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A new grid item is inflated on every call; the recycled view argument is not used.
        View gridItem = inflater.inflate(R.layout.griditem_nutrition, null);
        TextView txtNtName = (TextView) gridItem.findViewById(R.id.txt_nutrition_name);
        ImageView imgNtBanner = (ImageView)gridItem.findViewById(R.id.img_nutrition);
        NutritionSpModel nutrition = items.get(index);
        txtNtName.setText(nutrition.getTitle());

        // The same drawable serves as placeholder and as error image, so an entry whose image is
        // missing or fails still shows the default banner.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nutrition)
                .error(R.drawable.nutrition);
        Glide.with(activity).load(nutrition.getDisplayImage())
                .apply(options)
                .into(imgNtBanner);

        gridItem.setOnClickListener((View.OnClickListener) v -> {
            if(activity == null) return;
            boolean connected = ViewUtils.isNetworkAvailable((Context) activity);
            if(!connected) {
                activity.showNoInternetMessage();
                return;
            }
            NutritionSheet nutritionSheet = new NutritionSheet();
            // show() only commits a fragment transaction that runs later on the main thread, so
            // setting nutrition right after it still happens before the sheet is created.
            nutritionSheet.show(activity.getSupportFragmentManager(), nutritionSheet.getTag());
            nutritionSheet.nutrition = nutrition;
        });
        return gridItem;
    }

    public NutritionGridAdapter(NutritionActivity activity, List<NutritionSpModel> items){
        this.items = items;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
