/*
 * Loads the next page of medicine results in MedicalSearchBottomSheet when its scroll view is
 * scrolled down to the bottom.
 */
package app.medical.ui2;

import androidx.core.widget.NestedScrollView;

public class ScrollEndListener2 implements NestedScrollView.OnScrollChangeListener {

    public final MedicalSearchBottomSheet fragment;

    public ScrollEndListener2(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if(v.getChildAt(v.getChildCount() - 1) != null) {
            // The bottom is reached when scrollY is at least child height minus viewport height,
            // e.g. 3000 - 1000 = 2000; the scrollY > oldScrollY check ignores upward moves.
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                    && scrollY > oldScrollY) {

                // Asks for more only when hasMoreMedicine is set and the list holds exactly limit
                // + offset items, e.g. 20 + 40 = 60.
                if (fragment.hasMoreMedicine
                        && fragment.medicineListAdapter.getItemCount()==
                        fragment.medicineLimit+ fragment.medicineOffset
                        ) {
                    MedicalSearchBottomSheet.searchMedicine(fragment, fragment.selectedMedicine,true);
                }
            }
        }
    }


}
