/*
 * Handles a tap on an emergency message row by running SupportEmergencyCoroutine against the
 * activity's DoctorViewModel and sending the result to EmergencySupportObserver.
 */
package app.medical.ui;

import android.view.View;

import app.medical.listeners.EmergencySupportObserver;
import app.medical.viewmodel.DoctorViewModel;
import app.medical.viewmodel.SupportEmergencyCoroutine;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;

import androidx.lifecycle.CoroutineLiveDataKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyMsgClickListener implements View.OnClickListener {
    public final EmergencyListAdapter.EmergencyViewHolder holder;
    public final EmergencyMsgModel model;

    public EmergencyMsgClickListener(EmergencyListAdapter.EmergencyViewHolder holder, EmergencyMsgModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View o) {
        EmergencyUrgentActivity activity = holder.getAdapter().activity;
        EmergencyMsgModel model = this.model;

        // The model is checked before the view model is read, so a null model throws first.
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        // The activity's view model must be set before any click; if it is still unset, Kotlin's
        // uninitialized-property error is raised.
        DoctorViewModel emergencyMsgViewModel = activity.emergencyMsgViewModel;
        if (emergencyMsgViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emergencyMsgViewModel");
            throw null;
        }
        // Each click builds a fresh LiveData whose block runs on the IO dispatcher and stays alive
        // for 5000 ms after its last active observer goes away. Observing with the activity as
        // lifecycle owner stops delivery once the activity is destroyed.
        CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), 5000L, new SupportEmergencyCoroutine(emergencyMsgViewModel,model))
                .observe(activity, new EmergencySupportObserver(activity, model));
    }
}
