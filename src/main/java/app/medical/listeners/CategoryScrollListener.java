/*
 * Drives paging for the category list: as the list scrolls, it asks the activity to run its
 * organisation search again with the current query once the final row is visible and the last page
 * came back full.
 */
package app.medical.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {

    public final CategoryListActivity activity;

    public CategoryScrollListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast throws ClassCastException if the RecyclerView uses any other layout manager; a
        // missing manager just skips the check.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        // load the next page once the last item is visible and the current page is full
        if (activity.initialFlag && layoutManager != null && layoutManager.findLastVisibleItemPosition() == activity.searchAdapter.getItemCount() - 1
                && activity.searchAdapter.getItemCount() == activity.pageLimit + activity.pageOffset && activity.counter != 0) {

            CategoryListActivity.searchOrganizations( activity, activity.searchView.getQuery().toString());
        }

    }
}
