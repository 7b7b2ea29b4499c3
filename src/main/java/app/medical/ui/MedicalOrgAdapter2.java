/*
 * Shows medical organisations in a RecyclerView, each row with a rating bar, name, address, rating
 * summary, view count and doctor and medicine counts. A tap on a row opens the organisation's
 * detail screen. The view holder finds its child views once when it is created, and
 * onBindViewHolder only fills them. Row taps go to MedicalOrgClickListener2, which starts the
 * detail activity from this adapter's activity field.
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

import java.util.List;

public class MedicalOrgAdapter2 extends RecyclerView.Adapter{

    /**
     * Public so that MedicalOrgClickListener2 can build its Intent and start the activity from it.
     */
    public Activity activity;
    public List<MedicalOrgInfoSpModel> organizations;

    public MedicalOrgAdapter2(List<MedicalOrgInfoSpModel> organizations, Activity activity) {
        this.organizations = organizations;
        this.activity = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mapdetail_bottom_sheet_search_listitem_services,parent,false);
        return new MedicalOrgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MedicalOrgViewHolder medicalOrgViewHolder = (MedicalOrgViewHolder) holder;
        MedicalOrgInfoSpModel organization = organizations.get(position);
        medicalOrgViewHolder.ratingBar.setRating(organization.getRating());
        medicalOrgViewHolder.nameView.setText(organization.getTitle());
        medicalOrgViewHolder.addressView.setText(organization.getAddress());
        // With a rating of 4.5 and 12 rated users this reads "( 4.5 of 12 users )". The rating
        // value is printed exactly as returned, without rounding.
        String ratedUsers = "( "+organization.getRating()+" of "+organization.getNoOfRatedUsers()+" users )";
        medicalOrgViewHolder.ratedUsersView.setText(ratedUsers);
        // A visitor count of 30 reads "( 30 ) views".
        String views = "( "+organization.getNoOfVisitors()+" ) views";
        medicalOrgViewHolder.viewsView.setText(views);
        // Only a positive count is shown, as in "3 (Doctors)". Zero or any smaller value shows
        // "Not listed", and the medicines button follows the same rule.
        if(organization.getDoctorsCount() > 0){
        medicalOrgViewHolder.doctorsButton.setText(organization.getDoctorsCount() + " (Doctors)");
        } else {
        medicalOrgViewHolder.doctorsButton.setText("Not listed");
        }
        if(organization.getMedicineCount() > 0){
        medicalOrgViewHolder.medicinesButton.setText(organization.getMedicineCount() + " (Medicines)");
        } else {
        medicalOrgViewHolder.medicinesButton.setText("Not listed");
        }

        // A new listener per bind captures the organisation currently in this row, so a recycled
        // row opens the right detail.
        medicalOrgViewHolder.itemView.setOnClickListener(new MedicalOrgClickListener2(MedicalOrgAdapter2.this,organization));
    }

    @Override
    public int getItemCount() {
        return organizations.size();
    }

    /**
     * Child views are looked up once per holder, so rebinding a recycled row only sets values and
     * does no further lookups.
     */
    public class MedicalOrgViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, addressView, viewsView, ratedUsersView;
        public RatingBar ratingBar;
        public MaterialButton medicinesButton, doctorsButton;
        public MedicalOrgViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_futsalName);
            addressView = itemView.findViewById(R.id.txt_futsalAddress);
            ratingBar = itemView.findViewById(R.id.ratingBar_org);
            viewsView = itemView.findViewById(R.id.txt_futsalViews);
            ratedUsersView = itemView.findViewById(R.id.txt_ratedUser);
            medicinesButton = itemView.findViewById(R.id.btn_total_medicines);
            doctorsButton = itemView.findViewById(R.id.btn_total_doctors);
        }
    }

}
