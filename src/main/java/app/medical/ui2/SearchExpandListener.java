/*
 * Click handler that opens DoctorsInDistrictSheet's search view and gives it focus.
 */
package app.medical.ui2;

import android.view.View;

public class SearchExpandListener  implements View.OnClickListener {

    public final DoctorsInDistrictSheet fragment;

    public SearchExpandListener(DoctorsInDistrictSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchView.setIconifiedByDefault(true);
        // setIconified(false) expands the field, and requestFocus then moves input focus into it.
        fragment.searchView.setIconified(false);
        fragment.searchView.requestFocus();
    }
}
