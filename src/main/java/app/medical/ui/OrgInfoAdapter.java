/*
 * Lists medical organisations in a search bottom sheet and opens OrgDetailActivity for a tapped
 * row. Rows show the same content as the map list: rating, title, address, rating and view counts,
 * doctor and medicine counts, and an optional distance. Clicks are handled by an inline lambda
 * that passes the model as "medicalDetail", where the map list uses a separate listener class.
 */
package app.medical.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.List;

public class OrgInfoAdapter extends RecyclerView.Adapter {
    public List<MedicalOrgInfoSpModel> orgs;
    public Activity activity;
    public HashMap seen = new HashMap();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mapdetail_bottom_sheet_search_listitem_doctors,parent,false);
        OrgInfoAdapter.OrgInfoViewHolder holder = new OrgInfoAdapter.OrgInfoViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrgInfoAdapter.OrgInfoViewHolder holder = (OrgInfoAdapter.OrgInfoViewHolder) viewHolder;
        MedicalOrgInfoSpModel model = orgs.get(position);
        // getRating feeds both the rating bar and the rated-users text below, so the two agree.
        holder.ratingBar.setRating(model.getRating());
        holder.name.setText(model.getTitle());
        holder.address.setText(model.getAddress());
        // For example, rating 4.5 with 12 rated users reads "( 4.5 of 12 users )", and 30 visitors
        // reads "( 30 ) views".
        holder.ratedUsers.setText(new StringBuilder("( ").append(model.getRating()).append(" of ").append(model.getNoOfRatedUsers()).append(" users )").toString());
        holder.views.setText(new StringBuilder("( ").append(model.getNoOfVisitors()).append(" ) views").toString());
        // A count of zero or less falls back to "Not listed".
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
        // -1 means no distance was set; any other value is shown to two decimals, so 0.5 becomes
        // "(0.50 km away)".
        if(model.getNearDistance() != -1){
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(String.format("(%.2f km away)",model.getNearDistance()));
        } else {
            holder.distance.setVisibility(View.GONE);
        }

        // The lambda is recreated on every bind and captures this position's model, so a recycled
        // row opens the organisation it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, OrgDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("medicalDetail", model);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }

    /**
     * Keeps the caller's list, so getItemCount reflects any changes the caller makes to it.
     */
    public OrgInfoAdapter(List<MedicalOrgInfoSpModel> orgs, Activity activity) {
        this.orgs = orgs;
        this.activity = activity;
    }

    /**
     * Finds every row view once per holder, using the same view ids as the map list's holder.
     */
    public class OrgInfoViewHolder extends RecyclerView.ViewHolder{
        public TextView name, address, views, ratedUsers, distance;
        public RatingBar ratingBar;
        public MaterialButton medicinesButton, doctorsButton;

        public OrgInfoViewHolder(View itemView) {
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
}
