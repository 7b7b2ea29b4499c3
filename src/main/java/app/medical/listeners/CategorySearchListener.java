/*
 * When a query is submitted, resets the activity's paging state and starts a fresh organization
 * search. Text changes that are not submitted are ignored.
 */
package app.medical.listeners;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategorySearchListener implements SearchView.OnQueryTextListener {

    public final CategoryListActivity activity;

    public CategorySearchListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Clearing the results and setting offset 0, counter 0 and initialFlag true makes
        // CategoryListCallback treat the next response as the first page.
        this.activity.searchAdapter.clear();
        this.activity.pageLimit = 8;
        this.activity.pageOffset = 0;
        this.activity.initialFlag = true;
        this.activity.counter = 0;
        CategoryListActivity.searchOrganizations(this.activity, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }
}
