/*
 * On click, passes the localized licenses string to the About Us fragment's license toggle, so the
 * fragment must be attached to resolve the resource.
 */
package app.medical.ui2;

import android.view.View;

import com.obrovan.medical.R;

public final class LicensesClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public LicensesClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.toggleLicenseView(this.fragment.getString(R.string.licenses));
    }
}
