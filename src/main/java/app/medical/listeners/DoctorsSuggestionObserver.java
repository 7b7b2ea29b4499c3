/*
 * Observes the result of a doctor specialization search on the add/update screen. A successful
 * result has its return data parsed as a list of specialization models, which is handed to the
 * activity for display. Errors show a message chosen by network state, loading does nothing, and a
 * result that needs authentication starts a token refresh.
 */
package app.medical.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.Resource;

import app.util.ViewUtils;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorsSuggestionObserver<T> implements Observer {

    public final DoctorsAddUpdateActivity activity;
    public final String query;

    public DoctorsSuggestionObserver(DoctorsAddUpdateActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onChanged(Object o) {
        Resource refresh = (Resource) o;
        List<DocSpecializationSpModel> medSearchSuggestions;
        if (refresh != null) {
            // status ordinals: 0 success, 1 error, 2 loading, 3 authentication required
            switch (refresh.status.ordinal()) {
                case 0: {
                    ReturnModel data = (ReturnModel) refresh.data;
                    // Missing data or a null success flag throws through throwNpe. A false flag
                    // skips showSpecializations, so the suggestions on screen stay as they are.
                    Boolean isSuccess = data != null ? data.isSuccess() : null;
                    if (isSuccess == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (isSuccess) {
                        // The type token supplies the full generic List type, which Gson needs
                        // because a plain List class loses its element type at runtime.
                        medSearchSuggestions = AppUtils.fromJsonList(new DocSpecializationListType().getType(), ((ReturnModel) refresh.data).getReturnData());
                        DoctorsAddUpdateActivity docAddActivity = activity;
                        Intrinsics.checkNotNullExpressionValue(medSearchSuggestions, "medSearchSuggestions");
                        DoctorsAddUpdateActivity.showSpecializations(docAddActivity, medSearchSuggestions);
                    }
                }
                    break;
                case 1: {
                    String msg;
                    // The same choice as in the save observer: no connectivity gives the
                    // no-internet text, otherwise the server-unavailable text.
                    if (!ViewUtils.isNetworkAvailable((Context) activity)) {
                        msg = activity.getString(R.string.no_internet);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.no_internet)");
                    } else {
                        msg = activity.getString(R.string.error_server_not_available);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.error_server_not_available)");
                    }
                    ViewUtils.showMessage(msg, activity, false, 1);
                }
                    break;
                // Loading has no visible effect here, unlike the save flow, which shows a progress
                // bar.
                case 2:
                    break;
                case 3: {
                    // Hands this observer, with its activity and query, to the refresh callback.
                    AppUtils.refreshToken(activity, null, new DoctorsAddUpdateCallback(this));

                }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
 }
