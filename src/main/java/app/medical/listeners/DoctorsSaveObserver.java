/*
 * Observes the result of saving a doctor and drives the add/update screen from it. Loading shows
 * the progress bar, and both error and success hide it again. An error shows a message chosen by
 * network state, and success with a positive server flag sets the activity result and closes the
 * screen. A result that needs authentication starts a token refresh whose callback retries the
 * save.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.Resource;
import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

final public class DoctorsSaveObserver<T> implements Observer {

    final public DoctorsAddUpdateActivity activity;

    public DoctorsSaveObserver(DoctorsAddUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Resource refresh = (Resource) o;
        // A null emission is ignored and leaves the screen unchanged.
        if (refresh != null) {
            // status ordinals: 0 success, 1 error, 2 loading, 3 authentication required
            switch (refresh.status.ordinal()) {
                case 1: {
                    ProgressBar my_progressBar1 = (ProgressBar) this.activity.findCachedView(ViewIds.my_progressBar);
                    Intrinsics.checkNotNullExpressionValue(my_progressBar1, "my_progressBar");
                    ViewUtils.hide(my_progressBar1);
                    String msg;
                    // The message depends on connectivity when the error arrives: no network gives
                    // the no-internet text, otherwise the server-unavailable text.
                    if (!ViewUtils.isNetworkAvailable((Context) this.activity)) {
                        msg = this.activity.getString(R.string.no_internet);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.no_internet)");
                    } else {
                        msg = this.activity.getString(R.string.error_server_not_available);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.error_server_not_available)");
                    }
                    ViewUtils.showMessage(msg, this.activity, false, 1);
                }
                    return;
                case 2: {
                    ProgressBar my_progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.my_progressBar);
                    Intrinsics.checkNotNullExpressionValue(my_progressBar, "my_progressBar");
                    ViewUtils.show(my_progressBar);

                    return;
                }
                case 0: {
                    ProgressBar my_progressBar2 = (ProgressBar) this.activity.findCachedView(ViewIds.my_progressBar);
                    Intrinsics.checkNotNullExpressionValue(my_progressBar2, "my_progressBar");
                    ViewUtils.hide(my_progressBar2);
                    ReturnModel data = (ReturnModel) refresh.data;
                    // A success status with no data, or with a null success flag, throws a
                    // NullPointerException through throwNpe.
                    Boolean isSuccess = data != null ? data.isSuccess() : null;
                    if (isSuccess == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (isSuccess) {
                        // isDataLoaded makes sure the result is set only once, even if success is
                        // delivered again. -1 is RESULT_OK, and isDirty=true is passed back to the
                        // caller.
                        if (!this.activity.isDataLoaded) {
                            Intent intent = new Intent();
                            intent.putExtra("isDirty", true);
                            this.activity.setResult(-1, intent);
                            this.activity.isDataLoaded = true;
                        }

                        // finish() only schedules closing, so the server message below is still
                        // shown for both outcomes.
                        this.activity.finish();
                    }
                    String message = ((ReturnModel) refresh.data).getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "resource.data.message");
                    ViewUtils.showMessage(message, this.activity, ((ReturnModel) refresh.data).isSuccess(), 1);
                    return;
                }
                case 3: {
                    // Passes this observer so the callback can reach the activity and retry
                    // saveDoctor after the refresh.
                    AppUtils.refreshToken(this.activity, null, new DoctorsAddUpdateDialogListener(this));
                    return;
                }
                default:
                    // Any status ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

}
