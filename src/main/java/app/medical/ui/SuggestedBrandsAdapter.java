/*
 * Lists suggested medicine brands as buttons in a RecyclerView and holds the single-selection
 * state that SuggestedBrandClickListener updates on each tap. clearSelection puts the highlighted
 * button back to its default look and resets all selection markers.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.SuggestedMedBrandsModel;
import com.obrovan.medical.R;

import app.medical.ui2.SearchInDistrictFragment;

import java.util.List;

public class SuggestedBrandsAdapter extends RecyclerView.Adapter<SuggestedBrandsAdapter.SuggestedBrandViewHolder> {

    public List<SuggestedMedBrandsModel> brands;
    /**
     * -1 marks no selection; lastPosition uses the same sentinel.
     */
    public int selectedPosition = -1;
    public Activity activity;
    public SuggestedBrandViewHolder selectedHolder;
    public SearchInDistrictFragment fragment;
    public int lastPosition = -1;
    @Override
    public SuggestedBrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mapdetail_bottom_sheet_search_listitem_suggestions,
                viewGroup, false);
        return new SuggestedBrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestedBrandViewHolder holder, int position) {
        SuggestedMedBrandsModel brand = brands.get(position);

        holder.button.setText(brand.getMedName());

        // A new listener per bind captures this holder, brand and position.
        holder.button.setOnClickListener(new SuggestedBrandClickListener(this, holder, brand, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so the
        // recycled-view pool only reuses a holder at the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class SuggestedBrandViewHolder extends RecyclerView.ViewHolder {
        public MaterialButton button;
        public SuggestedBrandViewHolder(View itemView) {
            super(itemView);
            button = (MaterialButton) itemView.findViewById(R.id.btn_descriminator);


        }

    }

    public SuggestedBrandsAdapter(List<SuggestedMedBrandsModel> brands, Activity activity, SearchInDistrictFragment fragment) {
        this.brands = brands;
        this.activity = activity;
        this.fragment = fragment;
    }

    public void clearSelection() {

        // Null before any tap or after an earlier clear; in that case only the markers are reset.
        if (selectedHolder != null) {
            selectedHolder.button.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
            selectedHolder.button.setIcon(activity.getResources().getDrawable(R.drawable.medicine, null));
            selectedHolder.button.setTextColor(activity.getResources().getColor(R.color.black));
        }
        selectedHolder = null;
        // With every marker back at its initial value, the next tap finds no earlier button to
        // restore.
        selectedPosition = -1;
        lastPosition = -1;
    }
}
