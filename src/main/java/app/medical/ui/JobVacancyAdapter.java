/*
 * Shows job vacancies in a RecyclerView. Each row gets a title, address, salary, apply-before
 * date, number of openings and an expandable description, plus three action buttons. Binding fills
 * the views by looking each one up from the row view and attaches fresh listeners that capture the
 * holder and the current vacancy. Those listeners can reach this adapter and its activity through
 * the holder's adapter field.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import app.resource.ids.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class JobVacancyAdapter extends RecyclerView.Adapter {

    /**
     * Not used in binding here. Button listeners can reach it through
     * JobVacancyViewHolder.adapter.
     */
    public final JobVacancyActivity activity;
    public final ArrayList<JobVacancySpModel> jobVacancies;

        public JobVacancyAdapter(ArrayList<JobVacancySpModel> jobVacancieModels, JobVacancyActivity activity) {

        super();

        if (jobVacancieModels == null) {
            Intrinsics.checkNotNullParameter(jobVacancieModels, "jobVacancyModels");
            throw null;
        }
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }

        this.jobVacancies = jobVacancieModels;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobVacancyViewHolder viewHolder = (JobVacancyViewHolder) holder;
            if (viewHolder == null) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                throw null;
            }

        // Read by position on every bind, and getItemCount returns the list size, so positions
        // stay inside it.
        Object get = this.jobVacancies.get(position);
        Intrinsics.checkExpressionValueIsNotNull(get, "jobVacancyModels[position]");
        JobVacancySpModel jobVacancySpModel = (JobVacancySpModel)get;
        View itemView = viewHolder.itemView;
        TextView textView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_job_medical_name");
            textView.setText(jobVacancySpModel.getTitle());
            textView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_address);
            Intrinsics.checkExpressionValueIsNotNull(textView, "txt_job_medical_address");
            textView.setText(jobVacancySpModel.getAddress());
        textView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_salary);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_job_medical_salary");
        // "Salary : " is joined with getSalary first, so String.valueOf only receives an already
        // built string.
        textView.setText((CharSequence)String.valueOf("Salary : "+jobVacancySpModel.getSalary()));
            // A new formatter is created on each bind. The pattern yields year-month-day, and the
            // fixed English locale keeps the output independent of the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String date = sdf.format(jobVacancySpModel.getApplyBefore());
        TextView infoView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_applybefore);
        Intrinsics.checkExpressionValueIsNotNull(infoView, "txt_job_medical_applybefore");

        infoView.setText((CharSequence)("Apply before : "+date));
            infoView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_noOfOpenings);
            Intrinsics.checkExpressionValueIsNotNull(infoView, "txt_job_medical_noOfOpenings");
            infoView.setText((CharSequence)("No of Openings : "+jobVacancySpModel.getNoOfOpenings()));


        // The description view is a ShowMoreTextView. It is looked up again before each cast call
        // and collapsed to 3 visible lines, with show more / show less links.
        infoView = (ShowMoreTextView)itemView.findViewById(ViewIds.txt_job_medical_description);
        Intrinsics.checkExpressionValueIsNotNull(infoView, "txt_job_medical_description");
        infoView.setText((CharSequence)jobVacancySpModel.getJobDescription());
        infoView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_description);
            ((ShowMoreTextView)infoView).setShowingLine(3);
            infoView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_description);
            ((ShowMoreTextView)infoView).setShowMoreColor(R.color.green);
            infoView = (TextView)itemView.findViewById(ViewIds.txt_job_medical_description);
            ((ShowMoreTextView)infoView).setShowLessTextColor(R.color.green);


        // Each of the three buttons gets a new listener holding this holder and the current
        // vacancy. After recycling, the buttons therefore act on the vacancy the row now shows.
        MaterialButton button = (MaterialButton)itemView.findViewById(ViewIds.btn_job_apply);
        button.setOnClickListener((View.OnClickListener)(new JobVacancyClickListener(viewHolder, jobVacancySpModel)));
         button = (MaterialButton)itemView.findViewById(ViewIds.btn_job_medical_direction);
       button.setOnClickListener((View.OnClickListener)(new MapsNavigateClickListener(viewHolder, jobVacancySpModel)));
            button = (MaterialButton)itemView.findViewById(ViewIds.btn_job_medical_call);
            button.setOnClickListener((View.OnClickListener)(new JobVacancyApplyClickListener(viewHolder, jobVacancySpModel)));
    }

    public final class JobVacancyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets button listeners get from a holder to the adapter and its activity.
         */
        public final JobVacancyAdapter adapter = JobVacancyAdapter.this;

        public JobVacancyViewHolder(View itemView) {
            super(itemView);

                if(itemView == null) {
                    Intrinsics.checkNotNullParameter(itemView, "itemView");
                    throw null;
                }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(parent == null) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                throw null;
            }
         // Inflated against the parent for layout params but not attached, since RecyclerView
         // attaches rows itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_vacancy_listitem, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_listitem, parent, false)");
        return (RecyclerView.ViewHolder)(new JobVacancyViewHolder(view));
    }

    @Override
    public int getItemCount() {
        // Row count follows the vacancy list size, so an empty list shows no rows.
        return this.jobVacancies.size();
    }


}
