/*
 * Expands the category search view and gives it focus when the attached view is clicked.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategorySearchClickListener implements View.OnClickListener {

    public final CategoryListActivity activity;

    public CategorySearchClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchView.setIconifiedByDefault(true);
        // setIconified(false) opens the search field, and requestFocus then makes it the target
        // for typing.
        activity.searchView.setIconified(false);
        activity.searchView.requestFocus();
    }
}
