/*
 * Shows medical organisations in a RecyclerView with rating, address, views, doctor and medicine
 * counts and, when known, the distance from the user's last location. addOrgs appends only
 * organisations whose id has not been seen before and works out each one's distance as it is
 * added. onBindViewHolder then shows or hides the distance based on that stored value. Tapping a
 * row goes through OrgDetailClickListener2 to open the detail screen.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;
import app.util.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class OrgListAdapter2 extends RecyclerView.Adapter {
    public List<MedicalOrgInfoSpModel> orgs;
    public Activity activity;

    /**
     * Holds each medical org id added through addOrgs, as both key and value, so later batches
     * skip ids already present; entries passed to the constructor are not recorded here.
     */
    public HashMap addedIds = new HashMap<>();

    public OrgListAdapter2(List<MedicalOrgInfoSpModel> orgs, Activity activity) {
        this.orgs = orgs;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrgViewHolder medicalOrgViewHolder = (OrgViewHolder) holder;
        MedicalOrgInfoSpModel medicalOrgInfoSpModel = orgs.get(position);

        medicalOrgViewHolder.ratingBar.setRating(medicalOrgInfoSpModel.getRating());
        medicalOrgViewHolder.name.setText(medicalOrgInfoSpModel.getTitle());
        medicalOrgViewHolder.address.setText(medicalOrgInfoSpModel.getAddress());
        // For example, a rating of 4.5 with 12 rated users reads "( 4.5 of 12 users )".
        medicalOrgViewHolder.ratedUsers.setText("( " + medicalOrgInfoSpModel.getRating() + " of " + medicalOrgInfoSpModel.getNoOfRatedUsers() + " users" + " )");
        medicalOrgViewHolder.views.setText("( " + medicalOrgInfoSpModel.getNoOfVisitors() + " ) views");

        // A count of zero or less shows "Not listed" instead of a number, and the medicines button
        // follows the same rule.
        if (medicalOrgInfoSpModel.getDoctorsCount() > 0) {
            medicalOrgViewHolder.doctorsButton.setText(medicalOrgInfoSpModel.getDoctorsCount() + " (Doctors)");
        } else medicalOrgViewHolder.doctorsButton.setText("Not listed");

        if (medicalOrgInfoSpModel.getMedicineCount() > 0) {
            medicalOrgViewHolder.medicinesButton.setText(medicalOrgInfoSpModel.getMedicineCount() + " (Medicines)");
        } else medicalOrgViewHolder.medicinesButton.setText("Not listed");

        // -1 is the marker addOrgs stores when no location was known; any other value is shown
        // with two decimals, so 3.456 becomes "(3.46 km away)".
        if (medicalOrgInfoSpModel.getNearDistance() != -1) {
            medicalOrgViewHolder.distance.setText(String.format("(%.2f km away)", medicalOrgInfoSpModel.getNearDistance()));
            medicalOrgViewHolder.distance.setVisibility(View.VISIBLE);
        } else {
            medicalOrgViewHolder.distance.setVisibility(View.GONE);
        }

        // The listener gets this adapter so it can start the detail screen from the adapter's
        // activity.
        holder.itemView.setOnClickListener(new OrgDetailClickListener2(this, medicalOrgInfoSpModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View medialOrg = LayoutInflater.from(parent.getContext()).inflate(R.layout.mapdetail_bottom_sheet_search_listitem_medicine, parent, false);
        return new OrgViewHolder(medialOrg);
    }


    @Override
    public int getItemCount() {
        return orgs.size();
    }

    /**
     * Appends new entries to the displayed list in input order; an id repeated within one batch is
     * kept only once, because it is recorded before the next entry is checked.
     */
    public void addOrgs(List<MedicalOrgInfoSpModel> orgs) {
        for (MedicalOrgInfoSpModel info : orgs) {
            if (!addedIds.containsKey(info.getMedicalOrgId())) {
                double distance = -1d;
                // The distance stays -1 when ViewUtils.lastLocation is null.
                if (ViewUtils.lastLocation != null)
                    distance = ViewUtils.distance(
                            ViewUtils.lastLocation.getLatitude(),
                            info.getLatLocation(),
                            ViewUtils.lastLocation.getLongitude(),
                            info.getLonLocation(), 0, 0);

                // Stored on the model so onBindViewHolder can read it without working it out
                // again; entries from the constructor keep whatever distance they already carry.
                info.setNearDistance(distance);
                addedIds.put(info.getMedicalOrgId(), info.getMedicalOrgId());
                this.orgs.add(info);
            }
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binding only has to set values.
     */
    public class OrgViewHolder extends RecyclerView.ViewHolder {
        public TextView name, address, views, ratedUsers, distance;
        public RatingBar ratingBar;
        public MaterialButton doctorsButton, medicinesButton;

        public OrgViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_futsalName);
            address = view.findViewById(R.id.txt_futsalAddress);
            ratingBar = view.findViewById(R.id.ratingBar_org);
            views = view.findViewById(R.id.txt_futsalViews);
            ratedUsers = view.findViewById(R.id.txt_ratedUser);
            doctorsButton = view.findViewById(R.id.btn_total_doctors);
            medicinesButton = view.findViewById(R.id.btn_total_medicines);
            distance = view.findViewById(R.id.txt_org_distance);
        }
    }
}
