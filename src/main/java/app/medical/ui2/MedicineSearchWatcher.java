/*
 * Debounces text changes of the bottom sheet's autocomplete into message 100 on its handler.
 */
package app.medical.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public class MedicineSearchWatcher implements TextWatcher {
    public final MedicalSearchBottomSheet fragment;

    public MedicineSearchWatcher(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int startIndex, int matchCount, int lineCount) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int startIndex, int matchCount, int lineCount) {
        // debounce typed text; changes made by the fragment itself are skipped once
        if (!this.fragment.pendingReset && !this.fragment.searchAutoComplete.isPerformingCompletion()) {
            // Removing the queued message first restarts the 300 ms wait, so a burst of keystrokes
            // yields one search after the last one.
            this.fragment.handler.removeMessages(100);
            this.fragment.handler.sendEmptyMessageDelayed(100, 300);
        }
        // Reset outside the if, so the flag never outlives the change it was raised for.
        this.fragment.pendingReset = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
