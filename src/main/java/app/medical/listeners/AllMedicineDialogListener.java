/*
 * Reacts to the outcome of a refresh for the all-medicines dialog. On success it completes the add
 * using the medicine and view kept in the dialog state. On failure it closes the screen and goes
 * to login.
 */
package app.medical.listeners;

import app.alert.data.RefreshCallback;

import com.obrovan.medical.Activities.AllMedicineListing.AllMedicineDialogState;

import app.util.ViewUtils;

public final class AllMedicineDialogListener implements RefreshCallback {

    public final AllMedicineDialogState host;

    public AllMedicineDialogListener(AllMedicineDialogState host) {
        this.host = host;
    }

    @Override
    public void onRefreshSucceeded() {
        host.getActivity().markMedicineAdded(host.getMedicine(), host.getView());
    }

    @Override
    public void onRefreshFailed() {
        // The activity is finished before login opens, which removes it from the back stack.
        host.getActivity().finish();
        ViewUtils.redirectToLogin(host.getActivity());
    }
}
