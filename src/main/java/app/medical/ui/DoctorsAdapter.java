/*
 * Binds doctor records into RecyclerView rows inside a DoctorsFragment. When editing is allowed,
 * each row gets a popup with delete and edit actions. Delete shows the fragment's progress bar and
 * rebuilds login details from shared preferences. It then enqueues a delete request through the
 * fragment's API service, stores the call in the fragment's pendingCall field and sends the result
 * to a DoctorDeleteCallback. Edit starts DoctorsAddUpdateActivity from the fragment, passing the
 * row's model with request code 1, so the result returns to the fragment.
 */
package app.medical.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalDoctorSpModel;
import com.obrovan.medical.Model.MedicalDoctorsModel;
import com.obrovan.medical.R;

import app.medical.ui2.DoctorDeleteCallback;
import app.medical.ui2.DoctorsFragment;
import android.view.LayoutInflater;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public class DoctorsAdapter extends RecyclerView.Adapter {
    public DoctorsFragment fragment;
    public List<MedicalDoctorSpModel> doctors;
    /**
     * Fixed for the whole adapter at construction; every bind shows or hides the row's edit button
     * from it.
     */
    public boolean allowEdit = false;

    public DoctorsAdapter(List<MedicalDoctorSpModel> doctors, DoctorsFragment fragment, boolean allowEdit) {
        this.doctors = doctors;
        this.fragment = fragment;
        this.allowEdit = allowEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgdetail_search_bottomsheet_listitem_doctor,parent,false);
        DoctorsAdapter.DoctorViewHolder holder = new DoctorsAdapter.DoctorViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DoctorsAdapter.DoctorViewHolder holder = (DoctorsAdapter.DoctorViewHolder) viewHolder;

        MedicalDoctorSpModel model = doctors.get(position);
        holder.name.setText(model.getName());
        // Label and value are joined with no space between them, so "X" reads "Associated to :X".
        holder.associatedWith.setText(new StringBuilder("Associated to :").append(model.getAssociatedWith()).toString());
        holder.emailContact.setText(model.getEmailId());
        holder.education.setText(model.getEducation());
        // A null or empty schedule shows a fixed placeholder message instead of a blank line.
        if(model.getAvailableTime() != null && !TextUtils.isEmpty(model.getAvailableTime())) {
            holder.schedule.setText(model.getAvailableTime());
        } else {
            holder.schedule.setText("Schedule not available.");
        }

        // Visibility depends on the raw specializations value, but the text shown comes from
        // getDisplaySpecializations.
        if(!TextUtils.isEmpty(model.getSpecializations())) {
            holder.specialist.setVisibility(View.VISIBLE);
            holder.specialist.setText(model.getDisplaySpecializations());
        } else {
            holder.specialist.setVisibility(View.GONE);
        }

        if(allowEdit) {
            holder.editButton.setVisibility(View.VISIBLE);
            // The click listener is set again on every bind, replacing the one left by a recycled
            // row, and it closes over this position's model.
            holder.editButton.setOnClickListener(v -> {
                // The popup is anchored to the edit button and shown before its item listener is
                // attached; the listener is in place by the time an item can be tapped.
                PopupMenu popup = new PopupMenu(fragment.getContext(), holder.editButton);
                popup.getMenuInflater().inflate(R.menu.doctor_edit_popup, popup.getMenu());
                popup.show();

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()){
                        case R.id.delete: {
                            // Nothing here hides the progress bar again; the request's outcome
                            // goes to DoctorDeleteCallback, which receives the fragment and this
                            // model.
                            fragment.progressBar.setVisibility(View.VISIBLE);
                            MedicalDoctorsModel doctorsModel = new MedicalDoctorsModel();
                            // The request body carries only the org doctor id of the row being
                            // deleted.
                            doctorsModel.setMedicalOrgDoctorId(model.getOrgMedicalDoctorId());
                            // Preferences file "lakhpati_login", opened in private mode (0).
                            // Missing keys default to null name and email, detail id 0, empty
                            // tokens and org id -1.
                            SharedPreferences preferences = fragment.getActivity().getSharedPreferences("lakhpati_login", 0);
                            String userName = preferences.getString("uName", null);
                            String emailId = preferences.getString("eId", null);
                            int userDetailId = preferences.getInt("uDetailId", 0);
                            String token = preferences.getString("token", "");
                            String refreshToken = preferences.getString("rToken", "");
                            int medicalOrgId = preferences.getInt("medicalOrgId", -1);
                            LoginModel loginModel = new LoginModel(emailId, userDetailId, userName, token, refreshToken);
                            // pendingCall is assigned before enqueue, so the fragment can reach
                            // the call while it is still in flight. The token argument is the
                            // stored "token" value, or an empty string if none was saved.
                            loginModel.setMedicalOrgId(medicalOrgId);
                            (fragment.pendingCall = fragment.apiService.deleteMedicalOrgDoctor(loginModel.getToken(), doctorsModel)).enqueue(new DoctorDeleteCallback(fragment, model));
                            break;
                        }
                        case R.id.edit: {
                            Fragment host = fragment;
                            Intent intent = new Intent(host.getActivity(), DoctorsAddUpdateActivity.class);
                            Bundle bundle = new Bundle();
                            // The row's model goes across as a Serializable extra under
                            // "medicalDoctor".
                            bundle.putSerializable("medicalDoctor", model);
                            intent.putExtras(bundle);
                            // Started from the fragment rather than its activity, so the
                            // fragment's onActivityResult receives the result for request code 1.
                            host.startActivityForResult(intent, 1);
                            break;
                        }
                    }
                    // Returns true for both items, and for any other id, marking the click as
                    // handled.
                    return true;
                });

            });
        } else {
            holder.editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so that binding only has to set
     * values.
     */
    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        public TextView name, education, specialist, associatedWith, emailContact, schedule;
        public ImageView editButton;
        public DoctorViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_doctor_name);
            education = itemView.findViewById(R.id.txt_doctor_education);
            specialist = itemView.findViewById(R.id.txt_doctor_specialist);
            associatedWith = itemView.findViewById(R.id.txt_doctor_associatedWith);
            emailContact = itemView.findViewById(R.id.txt_doctor_email_contact);
            schedule = itemView.findViewById(R.id.doctors_schedule);
            editButton = itemView.findViewById(R.id.btn_edit_option);
        }
    }
}
