/*
 * Handles taps on the emergency form's submit button. When the owning fragment's form validates,
 * it reads title, description, level, location text, phone number, coordinates and token from that
 * fragment and builds an EmergencyMsgModel. It then runs an EmergencyRequestCoroutine on the IO
 * dispatcher through a liveData builder, and a RequestStateObserver watches the result for the
 * fragment's view lifecycle.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.EmergencyMsgModel;

import app.alert.data.EmergencyLevel;
import app.medical.viewmodel.DoctorViewModel;
import app.medical.viewmodel.EmergencyRequestCoroutine;
import app.resource.ids.ViewIds;
import app.util.ViewUtils;

import androidx.lifecycle.CoroutineLiveDataKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencySubmitListener implements View.OnClickListener {
    public final EmergencyRequestFragment owner;

    public EmergencySubmitListener(EmergencyRequestFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.validateForm()) {
            String address;
            double longitude;
            double latitude;
            String phoneNo;
            String btnLocationText;
            String level;
            String description;
            String title;


            description = ViewUtils.textOf((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_description));
            title = ViewUtils.textOf((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_title));
            // A checked urgent radio button sends Urgent. Anything else, including nothing
            // checked, sends Emergency.
            level = ((RadioButton) owner.findCachedView(ViewIds.radio_urgent)).isChecked() ? EmergencyLevel.Urgent.toString() : EmergencyLevel.Emergency.toString();
            // The location button's current label is sent as the location text.
            btnLocationText = ((MaterialButton) owner.findCachedView(ViewIds.btn_get_my_location)).getText().toString();
            phoneNo = ViewUtils.textOf((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_phone_no));
            latitude = owner.latitude;
            longitude = owner.longitude;
            // address carries the messaging token, which the request sends as its FToken.
            address = owner.fcmToken;

            // 1900 is the mask of the constructor parameters left at their default values
            EmergencyMsgModel msgModel = new EmergencyMsgModel(title, description, "", new java.util.Date(), btnLocationText, "", 0,
                    level, 1, 0, new java.util.Date(), phoneNo, latitude, longitude, address);

            DoctorViewModel viewModel = owner.getViewModel();
            // Without a view model the click stops with an uninitialized-property exception before
            // any request is started.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emergencyMsgViewModel");
                throw null;
            }
            // The 5000 ms timeout keeps the liveData block running for that long after its last
            // active observer goes away, so a brief loss of observers does not cancel the request.
            CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), 5000L, new EmergencyRequestCoroutine(viewModel, msgModel))
                    .observe(owner.getViewLifecycleOwner(), new RequestStateObserver(owner));
        }
    }
}
