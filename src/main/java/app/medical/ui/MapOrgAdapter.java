/*
 * Lists medical organisations in a map bottom sheet and opens their detail screen through
 * OrgClickListener when a row is tapped. addOrgs appends only organisations whose id is not yet in
 * the seen map. It gives each one its distance from ViewUtils.lastLocation, or -1 when no location
 * is known. Binding reads that stored distance to show or hide the distance label. clear empties
 * the seen map and the list together, so ids from earlier results do not block later additions.
 */
package app.medical.ui;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import android.view.LayoutInflater;
import app.util.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class MapOrgAdapter extends RecyclerView.Adapter {
    public List<MedicalOrgInfoSpModel> orgs;
    public Activity activity;
    /**
     * Keys are ids of organisations already added; it has to be cleared together with orgs, as
     * clear does.
     */
    public HashMap seen = new HashMap();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mapdetail_bottom_sheet_medical_list_item,parent,false);
        MapOrgAdapter.MapOrgViewHolder holder = new MapOrgAdapter.MapOrgViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MapOrgViewHolder holder = (MapOrgViewHolder) viewHolder;

        MedicalOrgInfoSpModel model = orgs.get(position);
        holder.ratingBar.setRating(model.getRating());
        holder.name.setText(model.getTitle());
        holder.address.setText(model.getAddress());
        // For example, rating 4.5 with 12 rated users reads "( 4.5 of 12 users )".
        holder.ratedUsers.setText(new StringBuilder("( ").append(model.getRating()).append(" of ").append(model.getNoOfRatedUsers()).append(" users )").toString());
        holder.views.setText(new StringBuilder("( ").append(model.getNoOfVisitors()).append(" ) views").toString());
        // A zero or negative count shows "Not listed".
        if(model.getDoctorsCount() > 0){
            holder.doctorsButton.setText(model.getDoctorsCount()+" (Doctors)");
        } else {
            holder.doctorsButton.setText("Not listed");
        }

        if(model.getMedicineCount() > 0){
            holder.medicinesButton.setText(model.getMedicineCount()+" (Medicines)");
        } else {
            holder.medicinesButton.setText("Not listed");
        }
        // -1 is the value addOrgs sets when there is no last location; any other value is shown to
        // two decimals, so 2.3456 becomes "(2.35 km away)".
        if(model.getNearDistance() != -1){
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(String.format("(%.2f km away)",model.getNearDistance()));
        } else {
            holder.distance.setVisibility(View.GONE);
        }

        // A new OrgClickListener is created on each bind and carries this position's model.
        holder.itemView.setOnClickListener(new OrgClickListener(this, model));
    }

    public void clear(){
        seen.clear();
        orgs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }

    public MapOrgAdapter(List<MedicalOrgInfoSpModel> orgs, Activity activity) {
        this.orgs = orgs;
        this.activity = activity;
    }

    public class MapOrgViewHolder extends RecyclerView.ViewHolder{
        public TextView name, address, views, ratedUsers, distance;
        public RatingBar ratingBar;
        public MaterialButton medicinesButton, doctorsButton;

        public MapOrgViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txt_futsalName);
            address = itemView.findViewById(R.id.txt_futsalAddress);
            ratingBar = itemView.findViewById(R.id.ratingBar_org);
            views = itemView.findViewById(R.id.txt_futsalViews);
            ratedUsers = itemView.findViewById(R.id.txt_ratedUser);
            medicinesButton = itemView.findViewById(R.id.btn_total_medicines);
            doctorsButton = itemView.findViewById(R.id.btn_total_doctors);
            distance = itemView.findViewById(R.id.txt_org_distance);
        }
    }

    /**
     * No change notification is sent here; the list only redraws once something notifies the
     * adapter.
     */
    public void addOrgs(List<MedicalOrgInfoSpModel> orgList){
        for (MedicalOrgInfoSpModel org: orgList) {
            // Duplicates are skipped by org id, whether they repeat within this batch or come from
            // an earlier one.
            if(seen.containsKey(org.getMedicalOrgId())) continue;

            Location location = ViewUtils.lastLocation;
            // Stays -1 when lastLocation is null, and binding treats that as an unknown distance.
            double distanceKm = -1;
            if(location != null) {
                distanceKm = ViewUtils.distance(location.getLatitude(), org.getLatLocation(), ViewUtils.lastLocation.getLongitude(), org.getLonLocation(), 0, 0);
            }
            org.setNearDistance(distanceKm);

            seen.put(org.getMedicalOrgId(), org.getMedicalOrgId());
            orgs.add(org);
        }
    }
}
