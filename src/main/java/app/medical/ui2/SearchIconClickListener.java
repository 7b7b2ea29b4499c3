/*
 * Expands and focuses the owner sheet's SearchView when the attached icon is clicked.
 */
package app.medical.ui2;

import android.view.View;

public class SearchIconClickListener implements View.OnClickListener {
    public final ServicesInDistrictBottomSheet owner;

    @Override
    public void onClick(View view) {
        owner.searchView.setIconifiedByDefault(true);
        // setIconified(false) opens the collapsed SearchView, and requestFocus moves input focus
        // into it.
        owner.searchView.setIconified(false);

        owner.searchView.requestFocus();
    }

    public SearchIconClickListener(ServicesInDistrictBottomSheet servicesInDistrictBottomSheet) {
        owner = servicesInDistrictBottomSheet;
    }
}
