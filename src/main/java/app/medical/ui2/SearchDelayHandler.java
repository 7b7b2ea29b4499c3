package app.medical.ui2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

/**
 * Runs the debounced medicine search when message 10, posted by SearchTextWatcher, arrives.
 */
public class SearchDelayHandler implements Handler.Callback {
    public final SearchInDistrictFragment host;

    public SearchDelayHandler(SearchInDistrictFragment host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 10) {
            String query = host.searchInput.getText().toString();

            // A non-empty query that differs from lastQuery shows the close button. A search is
            // sent only from three characters: "asp" searches, "as" does not.
            if (!TextUtils.isEmpty(query) && !host.lastQuery.equals(query)) {
                host.closeButton.setVisibility(View.VISIBLE);
                if (query.length() > 2) {
                    host.clearResults();
                    // Old brand suggestions are removed before the request, so the list holds only
                    // results for the new text.
                    host.brandAdapter.brands.clear();
                    host.brandAdapter.notifyDataSetChanged();

                    String searchKey=host.searchInput.getText().toString();
                    host.brandRequest.setSearch(searchKey);
                    // Offset 0 restarts paging, because this is a new query.
                    host.brandRequest.setOffset(0);
                    host.brandRequest.setDistrictId(host.districtConfig.getConfigDistrictId());

                    host.apiService.getMedicalSuggestions(host.brandRequest).enqueue(new MedicineSearchCallback(host));
                }
            } else if (host.lastQuery.equals(query)) {
                host.closeButton.setVisibility(View.VISIBLE);
            } else {
                host.closeButton.setVisibility(View.GONE);
            }
        }

        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }
}
