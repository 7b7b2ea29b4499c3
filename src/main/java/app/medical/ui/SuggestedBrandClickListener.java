/*
 * Handles a tap on a suggested brand. It restores the default look of the previously selected
 * button and highlights the tapped one. It then starts a medicine search in the
 * SearchInDistrictFragment for this brand combined with the fragment's selected generic medicine.
 * Selection state is shared with SuggestedBrandsAdapter through its selectedHolder,
 * selectedPosition and lastPosition fields, which this listener updates and clearSelection resets.
 */
package app.medical.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.SuggestedMedBrandsModel;
import com.obrovan.medical.R;

import app.medical.ui2.SearchInDistrictFragment;

/**
 * Listener for handling suggested brand clicks.
 */
public class SuggestedBrandClickListener implements View.OnClickListener {
    public final SuggestedBrandsAdapter adapter;
    public final SuggestedBrandsAdapter.SuggestedBrandViewHolder viewHolder;
    public final SuggestedMedBrandsModel brand;
    /**
     * Adapter position captured when the row was bound.
     */
    public final int position;

    public SuggestedBrandClickListener(SuggestedBrandsAdapter adapter, 
                              SuggestedBrandsAdapter.SuggestedBrandViewHolder holder,
                              SuggestedMedBrandsModel brand,
                              int position) {
        this.adapter = adapter;
        this.viewHolder = holder;
        this.brand = brand;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.selectedHolder != null) {
            adapter.selectedHolder.button.setBackgroundColor(adapter.activity.getResources().getColor(R.color.light_grey));
            adapter.selectedHolder.button.setIcon(adapter.activity.getResources().getDrawable(R.drawable.medicine, null));
            adapter.selectedHolder.button.setTextColor(adapter.activity.getResources().getColor(R.color.black));
        }
        // lastPosition takes the previous selection before selectedPosition is overwritten below;
        // it is -1 when nothing was selected.
        adapter.lastPosition = adapter.selectedPosition;
        viewHolder.button.setBackgroundColor(adapter.activity.getResources().getColor(R.color.purple));
        viewHolder.button.setIcon(adapter.activity.getResources().getDrawable(R.drawable.tick, null));
        viewHolder.button.setTextColor(adapter.activity.getResources().getColor(R.color.white_brown_1));

        SearchInDistrictFragment fragment = adapter.fragment;
        int lastPosition = adapter.lastPosition;
        // Reset the button of the previously selected suggestion still on screen
        if (lastPosition != -1) {
            // getChildAt indexes the views currently laid out in the recycler, so the stored
            // position is used as a child index here; past the last attached child it returns null
            // and nothing is reset.
            View childAt = fragment.brandRecycler.getChildAt(lastPosition);
            if (childAt != null) {
                MaterialButton button = (MaterialButton) childAt.findViewById(R.id.btn_descriminator);
                button.setBackgroundColor(fragment.getResources().getColor(R.color.light_grey));
                button.setIcon(fragment.getResources().getDrawable(R.drawable.medicine, null));
                button.setTextColor(fragment.getResources().getColor(R.color.black));
            }
        }
        MedicineSearchSpModel searchModel = new MedicineSearchSpModel();
        // The brand id arrives as text and must hold a whole number, or parseInt throws
        // NumberFormatException.
        searchModel.setDrugBrandId(Integer.parseInt(brand.getDrugBrandId()));
        searchModel.setMedGeneralName(fragment.selectedMedicine.getMedGeneralName());
        searchModel.setDrugGenericId(fragment.selectedMedicine.getDrugGenericId());
        fragment.clearResults();
        fragment.searchForMedicine(searchModel, true);
        fragment.searchPending = true;
        // A brand named Alpha for generic Beta gives "Alpha ( Beta )", which becomes both the
        // field text and lastQuery.
        String query = brand.getMedName() + " ( " + fragment.selectedMedicine.getMedGeneralName() + " )";
        fragment.searchInput.setText(query);
        fragment.lastQuery = query;

        adapter.selectedPosition = position;

        adapter.selectedHolder = viewHolder;


    }
}
