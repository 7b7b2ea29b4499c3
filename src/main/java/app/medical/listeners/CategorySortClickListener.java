/*
 * Click listener that asks CategoryListActivity to highlight its clinicButton through the static
 * highlightButton helper, passing the activity and the button.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategorySortClickListener implements View.OnClickListener {

    public final CategoryListActivity activity;

    public CategorySortClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CategoryListActivity.highlightButton(this.activity, this.activity.clinicButton);
    }
}
