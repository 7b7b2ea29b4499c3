/*
 * Handles the apply action on a job vacancy row by first requesting the call phone permission. The
 * JobVacancyCallPermissionCallback receives the activity and the vacancy, so whatever follows the
 * permission result is decided there.
 */
package app.medical.ui;

import android.view.View;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;

import app.medical.listeners.JobVacancyCallPermissionCallback;
import app.alert.data.Permission;
import app.alert.data.PermissionManager;

public final class JobVacancyApplyClickListener implements View.OnClickListener {
    public final JobVacancyAdapter.JobVacancyViewHolder parent;
    public final JobVacancySpModel model;

    public JobVacancyApplyClickListener(JobVacancyAdapter.JobVacancyViewHolder jobVacancyViewHolder, JobVacancySpModel jobVacancySpModel) {
        this.parent = jobVacancyViewHolder;
        this.model = jobVacancySpModel;
    }

    @Override
    public final void onClick(View view) {
        JobVacancyActivity activity = this.parent.adapter.activity;
        JobVacancySpModel jobVacancySpModel = this.model;
        // Each click makes a new PermissionManager and also stores it on the activity, so the
        // activity's field always refers to the manager of the latest request.
        PermissionManager permissionManager = new PermissionManager(activity);
        activity.permissionManager = permissionManager;
        Permission.CallPhonePermission callPhonePermission = Permission.CallPhonePermission.INSTANCE;
        JobVacancyCallPermissionCallback jobVacancyCallPermissionCallback =
                new JobVacancyCallPermissionCallback(activity, jobVacancySpModel);
        permissionManager.requestPermission(activity, callPhonePermission, jobVacancyCallPermissionCallback);
    }
}
