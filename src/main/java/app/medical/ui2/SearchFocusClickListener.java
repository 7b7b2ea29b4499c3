/*
 * Expands the drug-brand search view and gives it focus when the view is clicked.
 */
package app.medical.ui2;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.resource.ids.ViewIds;

public final class SearchFocusClickListener implements View.OnClickListener {
    public final DrugBrandFragment fragment;

    public SearchFocusClickListener(DrugBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchView searchView = (SearchView) this.fragment.findCachedViewById(ViewIds.search_medical);
        // Setting iconifiedByDefault and then setIconified(false) opens the field from its icon
        // state, so requestFocus can put the cursor in it.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.requestFocus();
    }
}
