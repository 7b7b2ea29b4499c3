/*
 * Loads more search results when the nested scroll view is scrolled down to its bottom, repeating
 * the current query through MedicalSearchBottomSheet.searchMedical.
 */
package app.medical.ui2;

import androidx.core.widget.NestedScrollView;

public class SearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MedicalSearchBottomSheet fragment;

    public SearchScrollListener(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY covers the last child's height minus the viewport: a
        // child of 2000 and a view of 800 give 1200. Upward scrolls never load.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) && scrollY > oldScrollY && fragment.hasMoreDoctors) {
            // Exact equality is required, so a count short of medicineLimit + medicineOffset
            // starts no search.
            if (fragment.medicineListAdapter.getItemCount() == fragment.medicineLimit + fragment.medicineOffset) {
                MedicalSearchBottomSheet.searchMedical(fragment, fragment.clinicDoctorSearchView.getQuery().toString());
            }
        }
    }
}
