/*
 * Shows the fragment's license dialog when clicked; if that dialog was never assigned, Kotlin's
 * uninitialized-property exception is thrown naming licenseDialog, so the fragment must set it
 * before any click.
 */
package app.medical.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = fragment.licenseDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("licenseDialog");
            throw null;
        }
    }
}
