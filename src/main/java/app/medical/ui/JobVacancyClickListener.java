/*
 * Opens a JobApplyFragment dialog for the tapped vacancy, reaching the JobVacancyActivity through
 * the row holder's adapter.
 */
package app.medical.ui;

import android.view.View;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;

import app.medical.ui2.JobApplyFragment;

public final class JobVacancyClickListener implements View.OnClickListener {
    public final JobVacancyAdapter.JobVacancyViewHolder parent;
    public final JobVacancySpModel model;

    public JobVacancyClickListener(JobVacancyAdapter.JobVacancyViewHolder jobVacancyViewHolder, JobVacancySpModel jobVacancySpModel) {
        this.parent = jobVacancyViewHolder;
        this.model = jobVacancySpModel;
    }

    @Override
    public final void onClick(View view) {
        JobVacancyActivity activity = this.parent.adapter.activity;
        JobVacancySpModel jobVacancySpModel = this.model;
        JobApplyFragment dialog = new JobApplyFragment();
        // The vacancy is set directly on the fragment's field before show, not passed through
        // fragment arguments.
        dialog.jobVacancy = jobVacancySpModel;
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }
}
