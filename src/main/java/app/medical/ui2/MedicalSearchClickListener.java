/*
 * Opens the drug fragment's search field when clicked.
 */
package app.medical.ui2;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.resource.ids.ViewIds;

public final class MedicalSearchClickListener implements View.OnClickListener {

    public final DrugGenericFragment fragment;

    public MedicalSearchClickListener(DrugGenericFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = (SearchView) this.fragment.findCachedView(ViewIds.search_medical);
        // setIconifiedByDefault(true) followed by setIconified(false) expands the collapsed field,
        // and requestFocus puts the cursor in it.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.requestFocus();
    }
}
