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
import e.f.a.c.y.u;

import g.a.a.a.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submit handler for EmergencyRequestFragment. Nothing is read or sent unless validateForm passes.
 */
public final class EmergencySubmitListener implements View.OnClickListener {
    public final EmergencyRequestFragment owner;

    public EmergencySubmitListener(EmergencyRequestFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (EmergencyRequestFragment.validateForm(owner)) {
            String address;
            double longitude;
            double latitude;
            String phoneNo;
            String btnLocationText;
            String level;
            String description;
            String title;


            description = u.b((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_description));
            title = u.b((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_title));
            // Any state other than radio_urgent being checked, including no choice at all, is sent
            // as Emergency.
            level = ((RadioButton) owner.findCachedView(ViewIds.radio_urgent)).isChecked() ? EmergencyLevel.Urgent.toString() : EmergencyLevel.Emergency.toString();
            // The location button's label at click time is sent as-is.
            btnLocationText = ((MaterialButton) owner.findCachedView(ViewIds.btn_get_my_location)).getText().toString();
            phoneNo = u.b((TextInputEditText) owner.findCachedView(ViewIds.txt_emergency_phone_no));
            latitude = owner.latitude;
            longitude = owner.longitude;
            address = owner.address;

            // 1900 is the mask of the constructor parameters left at their default values
            EmergencyMsgModel msgModel = new EmergencyMsgModel(title, description, null, null, btnLocationText, null, 0,
                    level, 0, 0, null, phoneNo, latitude, longitude, address, 1900, null);

            DoctorViewModel viewModel = owner.viewModel;
            // viewModel must be set before the first click. Otherwise this throws
            // UninitializedPropertyAccessException naming emergencyMsgViewModel, and throw null is
            // never reached.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emergencyMsgViewModel");
                throw null;
            }
            a.a(f.a.j0.b_3, 0L, new EmergencyRequestCoroutine(viewModel, msgModel, null), 2)
                    .a(owner.s(), new RequestStateObserver(owner));
        }
    }
}
