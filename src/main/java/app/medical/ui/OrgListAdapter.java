/*
 * Shows medical organizations in a RecyclerView. Each row shows the name, address, rating, rating
 * and visitor counts, doctor and medicine counts, and the distance when one is known. Tapping a
 * row opens its detail screen through OrgDetailClickListener, which uses this adapter's activity.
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

import java.util.HashMap;
import java.util.List;

public class OrgListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<MedicalOrgInfoSpModel> orgs;
    public HashMap selectedMap = new HashMap();

    public class OrgViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;
        public TextView distanceText;
        public MaterialButton doctorsButton;
        public MaterialButton medicinesButton;
        public TextView nameText;
        public RatingBar ratingBar;
        public TextView ratedUsersText;
        public TextView viewsText;

        public OrgViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txt_futsalName);
            addressText = (TextView) view.findViewById(R.id.txt_futsalAddress);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar_org);
            viewsText = (TextView) view.findViewById(R.id.txt_futsalViews);
            ratedUsersText = (TextView) view.findViewById(R.id.txt_ratedUser);
            medicinesButton = (MaterialButton) view.findViewById(R.id.btn_total_medicines);
            doctorsButton = (MaterialButton) view.findViewById(R.id.btn_total_doctors);
            distanceText = (TextView) view.findViewById(R.id.txt_org_distance);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrgViewHolder viewHolder = (OrgViewHolder) holder;
        MedicalOrgInfoSpModel model = orgs.get(position);
        viewHolder.ratingBar.setRating(model.getRating());
        viewHolder.nameText.setText(model.getTitle());
        viewHolder.addressText.setText(model.getAddress());
        // For example, a rating of 4.5 from 10 users gives "( 4.5 of 10 users )".
        viewHolder.ratedUsersText.setText(new StringBuilder("( ").append(model.getRating()).append(" of ").append(model.getNoOfRatedUsers()).append(" users )").toString());
        viewHolder.viewsText.setText(new StringBuilder("( ").append(model.getNoOfVisitors()).append(" ) views").toString());

        // The same "Not listed" fallback serves both buttons. str is overwritten only after the
        // doctors button is set, and only when there are medicines.
        String str = "Not listed";
        if (model.getDoctorsCount() > 0) {
            viewHolder.doctorsButton.setText(model.getDoctorsCount() + " (Doctors)");
        } else {
            viewHolder.doctorsButton.setText(str);
        }

        MaterialButton button = viewHolder.medicinesButton;
        // For example, a doctors count of 3 and a medicine count of 0 give "3 (Doctors)" and "Not
        // listed".
        if (model.getMedicineCount() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(model.getMedicineCount());
            sb.append(" (Medicines)");
            str = sb.toString();
        }
        button.setText(str);

        // A distance of -1.0 means no distance, and the text is hidden. Otherwise it shows two
        // decimals in the default locale, so 1.234 becomes "(1.23 km away)". Both branches set
        // visibility because holders are recycled.
        if (model.getNearDistance() != -1.0) {
            viewHolder.distanceText.setText(String.format("(%.2f km away)", Double.valueOf(model.getNearDistance())));
            viewHolder.distanceText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.distanceText.setVisibility(8);
        }
        // A new listener is attached on every bind, so recycled rows open the organization now
        // bound to them.
        viewHolder.itemView.setOnClickListener(new OrgDetailClickListener(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated against the parent for layout params but are not attached, since
        // RecyclerView attaches them.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mapdetail_bottom_sheet_search_listitem_doctors, viewGroup, false);
        return new OrgViewHolder(inflate);
    }

    public OrgListAdapter(List<MedicalOrgInfoSpModel> orgList, Activity act) {
        orgs = orgList;
        activity = act;
    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }
}
