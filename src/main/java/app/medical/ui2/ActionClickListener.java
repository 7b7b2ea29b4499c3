/*
 * Forwards a click on its view to the fragment's login-screen routine.
 */
package app.medical.ui2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MedicalOrgFragment fragment;

    public ActionClickListener(MedicalOrgFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openLoginScreen();
    }
}
