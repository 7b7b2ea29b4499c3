package app.medical.ui2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces typing in the district search box by reposting message 10 to the fragment's handler.
 * SearchDelayHandler then reads the box and decides whether to search.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchInDistrictFragment host;

    public SearchTextWatcher(SearchInDistrictFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, final int start, final int before, final int count) {
        // debounce typed input before the handler runs the search
        if (!(host.searchPending || host.searchInput.isPerformingCompletion())) {
            // Removing the pending message first means that only the last change within 50 ms
            // starts a search.
            host.handler.removeMessages(10);
            host.handler.sendEmptyMessageDelayed(10, 50);
        }
        // Cleared after every change, so the flag skips exactly one change: the text set
        // programmatically after a list pick.
        host.searchPending = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
