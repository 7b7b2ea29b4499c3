/*
 * Debounces typing in the facility search box. A change not made by the fragment itself, and not
 * made by applying a completion, cancels any pending message 10 and schedules a new one 50 ms
 * later.
 */
package app.medical.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public class FacilitySearchTextWatcher implements TextWatcher {
    public final FacilitySearchFragment fragment;

    public FacilitySearchTextWatcher(FacilitySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!fragment.suppressSearch && !fragment.searchInput.isPerformingCompletion()) {
            fragment.searchHandler.removeMessages(10);
            fragment.searchHandler.sendEmptyMessageDelayed(10, 50);
        }
        // The suppress flag covers only one change, so it is reset here every time.
        fragment.suppressSearch = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
