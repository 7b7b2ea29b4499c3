/*
 * Watches the category bottom sheet and, when it reports state 8, clears focus from the search
 * view and hides the soft keyboard.
 */
package app.medical.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrovan.medical.Activities.CategoryListActivity;

import app.alert.data.AppUtils;

public class CategorySheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final CategoryListActivity activity;

    public CategorySheetCallback(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float v) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Every other state value, and every slide offset, is ignored.
        if (newState == 8) {
            // clear the search focus and hide the keyboard
            activity.searchView.clearFocus();
            AppUtils.hideKeyboard(activity);
        }
    }
}
