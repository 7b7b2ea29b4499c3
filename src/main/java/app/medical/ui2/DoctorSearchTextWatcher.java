/*
 * Debounces typing in the doctor search box. Each change not made by the fragment itself, and not
 * made by applying a completion, restarts a 50 ms wait before message 10 reaches the fragment's
 * handler.
 */
package app.medical.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public class DoctorSearchTextWatcher implements TextWatcher {
    public final DoctorSearchFragment fragment;

    public DoctorSearchTextWatcher(DoctorSearchFragment outer) {
        fragment = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.suppressTextChange && !fragment.searchInput.isPerformingCompletion()) {
            fragment.handler.removeMessages(10);
            fragment.handler.sendEmptyMessageDelayed(10, 50);
        }
        // The suppress flag covers only one change, so it is cleared after every call.
        fragment.suppressTextChange = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
