/*
 * Click listener that asks CategoryListActivity to highlight its medicineButton, passing the
 * activity and the button to the static highlightButton helper.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;

public class CategoryFilterClickListener implements View.OnClickListener {

    public final CategoryListActivity activity;

    public CategoryFilterClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CategoryListActivity.highlightButton(this.activity, this.activity.medicineButton);
    }
}
