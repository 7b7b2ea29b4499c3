package com.obrovan.medical.Utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * A SearchView that also submits an empty query, so clearing the text and pressing search lists
 * everything again.
 */
public class EmptySubmitSearchView extends SearchView {

    private OnQueryTextListener queryTextListener;

    public EmptySubmitSearchView(Context context) {
        super(context);
        init();
    }

    public EmptySubmitSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptySubmitSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TextView searchText = findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (TextUtils.isEmpty(getQuery()) && queryTextListener != null) {
                return queryTextListener.onQueryTextSubmit("");
            }
            // This listener replaces SearchView's own, so other text is submitted here as it would.
            setQuery(getQuery(), true);
            return true;
        });
    }

    @Override
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(listener);
        this.queryTextListener = listener;
    }
}
