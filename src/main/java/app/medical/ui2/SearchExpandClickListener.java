/*
 * Expands the fragment's search view and focuses it on click. Iconified-by-default is set first,
 * then setIconified(false) opens the field before focus is requested.
 */
package app.medical.ui2;

import android.view.View;

public class SearchExpandClickListener implements View.OnClickListener {
    public final MedicalSearchBottomSheet fragment;

    public SearchExpandClickListener(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clinicDoctorSearchView.setIconifiedByDefault(true);
        fragment.clinicDoctorSearchView.setIconified(false);
        fragment.clinicDoctorSearchView.requestFocus();
    }
}
