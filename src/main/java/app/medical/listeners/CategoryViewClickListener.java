/*
 * Click listener that asks CategoryListActivity to highlight its doctorButton through the static
 * highlightButton helper, passing the activity and the button.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategoryViewClickListener implements View.OnClickListener {

    public final CategoryListActivity activity;

    public CategoryViewClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CategoryListActivity.highlightButton(this.activity, this.activity.doctorButton);
    }
}
