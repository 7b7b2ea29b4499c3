/*
 * Loads the next page of the nutrition list by calling fetchNutrition once the end of the list is
 * in view.
 */
package app.medical.listeners;

import android.widget.AbsListView;

import com.obrovan.medical.Activities.NutritionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load more nutrition items if {@link NutritionActivity#hasMoreData} is true
 *
 * @see NutritionActivity#fetchNutrition()
 */

public final class NutritionScrollListener implements AbsListView.OnScrollListener {

	public final NutritionActivity activity;

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}

		NutritionActivity nutritionActivity = this.activity;
		// A fetch starts only when more data exists, no fetch is running and the visible window
		// reaches the end. For example, first item 20 plus 10 visible against a total of 30
		// triggers a fetch, while a total of 31 does not. An empty list also matches (0 + 0 = 0).
		// Checking isLoading skips repeat fetches while onScroll keeps firing.
		if (nutritionActivity.hasMoreData && !nutritionActivity.isLoading
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			this.activity.fetchNutrition();
		}

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}

	}

	public NutritionScrollListener(NutritionActivity activity) {
		this.activity = activity;
	}
}
