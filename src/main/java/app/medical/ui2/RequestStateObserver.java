/*
 * LiveData observer that mirrors an emergency request's Resource state in
 * EmergencyRequestFragment. It branches on the ordinal of the resource status: ordinal 2 shows the
 * progress bar and disables the request button, ordinals 0 and 1 hide the bar, re-enable the
 * button and show a message, and ordinal 3 changes nothing. Views come from the fragment's
 * findCachedView, and an approved request also schedules a RefreshTask.
 */
package app.medical.ui2;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.resource.ids.ViewIds;
import app.alert.data.Resource;

import java.util.Timer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RequestStateObserver<T> implements androidx.lifecycle.Observer {

    public final EmergencyRequestFragment fragment;

    public RequestStateObserver(EmergencyRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource it = (Resource) value;
        // A null value leaves the views as they are.
        if (it != null) {

            int ordinal = it.status.ordinal();
            // Ordinal 1 shows the generic request_error message and never reads data.
            if (ordinal == 1) {
                final ProgressBar my_progressBar = (ProgressBar)this.fragment.findCachedView(ViewIds.my_progressBar);
                Intrinsics.checkNotNullExpressionValue(my_progressBar, "my_progressBar");
                ViewUtils.hide(my_progressBar);
                final MaterialButton btn_emergency_request = (MaterialButton)fragment.findCachedView(ViewIds.btn_emergency_request);
                Intrinsics.checkNotNullExpressionValue(btn_emergency_request, "btn_emergency_request");
                ViewUtils.enable(btn_emergency_request);
                String string = this.fragment.getString(R.string.request_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.request_error)");
                ViewUtils.showMessage(string, this.fragment.getMyActivity(), true, 1);
            }
            else if (ordinal == 0) {
                // Ordinal 0 needs a ReturnModel in data; null data throws a NullPointerException
                // here.
                Object data = it.data;
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The server can still refuse: isSuccess picks between the approved message and
                // the server's own message.
                if (((ReturnModel)data).isSuccess()) {
                    final ProgressBar my_progressBar2 = (ProgressBar)fragment.findCachedView(ViewIds.my_progressBar);
                    Intrinsics.checkNotNullExpressionValue(my_progressBar2, "my_progressBar");
                    ViewUtils.hide(my_progressBar2);
                    final MaterialButton btn_emergency_request2 = (MaterialButton)fragment.findCachedView(ViewIds.btn_emergency_request);
                    Intrinsics.checkNotNullExpressionValue(btn_emergency_request2, "btn_emergency_request");
                    ViewUtils.enable(btn_emergency_request2);
                    String string2 = fragment.getString(R.string.request_approved);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.request_approved)");
                    ViewUtils.showMessage(string2, fragment.getMyActivity(), true, 1);
                    // Runs RefreshTask once after 2500 ms (2.5 s); java.util.Timer runs it on the
                    // timer's background thread, not on the main thread.
                    new Timer().schedule(new RefreshTask(this), 2500L);
                }
                else {
                    final ProgressBar my_progressBar3 = (ProgressBar)fragment.findCachedView(ViewIds.my_progressBar);
                    Intrinsics.checkNotNullExpressionValue(my_progressBar3, "my_progressBar");
                    ViewUtils.hide(my_progressBar3);
                    final MaterialButton btn_emergency_request3 = (MaterialButton)fragment.findCachedView(ViewIds.btn_emergency_request);
                    Intrinsics.checkNotNullExpressionValue(btn_emergency_request3, "btn_emergency_request");
                    ViewUtils.enable(btn_emergency_request3);
                    String message = ((ReturnModel)it.data).getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "resource.data.message");
                    ViewUtils.showMessage(message, fragment.getMyActivity(), false, 1);
                }
            }
            else if (ordinal != 3) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                final ProgressBar my_progressBar4 = (ProgressBar)fragment.findCachedView(ViewIds.my_progressBar);
                Intrinsics.checkNotNullExpressionValue(my_progressBar4, "my_progressBar");
                // The button stays disabled while in progress, so the request cannot be sent again
                // until a result re-enables it.
                ViewUtils.show(my_progressBar4);
                final MaterialButton btn_emergency_request4 = (MaterialButton)fragment.findCachedView(ViewIds.btn_emergency_request);
                Intrinsics.checkNotNullExpressionValue(btn_emergency_request4, "btn_emergency_request");
                ViewUtils.disable(btn_emergency_request4);
            }
        }
    }
}
