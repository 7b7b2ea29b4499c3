/*
 * Lists medical facilities by name in a RecyclerView and opens a district search for the tapped
 * one. Each bind fills the row's name and attaches a new FacilityClickListener that gets the
 * holder and the facility. The listener reaches the HomeActivity through the holder's adapter
 * field. The list is kept by reference, so the item count and the bound data follow any later
 * changes to it.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import java.util.ArrayList;

public final class FacilityAdapter extends RecyclerView.Adapter {

    public final ArrayList<MedicalFacilitiesSpModel> facilities;
    public final HomeActivity activity;

    public FacilityAdapter(ArrayList<MedicalFacilitiesSpModel> facilitiesList, HomeActivity activity) {

        super();

        this.facilities = facilitiesList;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FacilityViewHolder viewHolder = (FacilityViewHolder)holder;

        Object item = this.facilities.get(position);
        MedicalFacilitiesSpModel facility = (MedicalFacilitiesSpModel)item;
        // The name view is looked up on every bind rather than cached in the holder.
        TextView nameTxt = viewHolder.itemView.findViewById(ViewIds.txt_service_name);
        nameTxt.setText(facility.getFacilityName());
        // A fresh listener per bind replaces the one from the row's previous item, so a recycled
        // row opens the facility it now shows.
        viewHolder.itemView.setOnClickListener(new FacilityClickListener(viewHolder, facility));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_service_recycler_view_listitem, parent, false);
        return new FacilityViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.facilities.size();
    }

    public final class FacilityViewHolder extends RecyclerView.ViewHolder {

        // the enclosing adapter, read by the click listener
        public final FacilityAdapter adapter = FacilityAdapter.this;

        public FacilityViewHolder(View itemView) {

            super(itemView);
        }
    }
}
