package app.medical.listeners;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategorySearchListener implements SearchView.m_2 {

    public final CategoryListActivity activity;

    public CategorySearchListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * A submitted query restarts paging from the first page (limit 8, offset 0, counter 0) with an
     * empty list before searching.
     */
    @Override
    public boolean b(String query) {
        this.activity.searchAdapter.clearItems();
        this.activity.pageLimit = 8;
        this.activity.pageOffset = 0;
        this.activity.initialFlag = true;
        this.activity.counter = 0;
        CategoryListActivity.searchOrganizations(this.activity, query);
        return true;
    }

    @Override
    public boolean a(String query) {
        return false;
    }
}
