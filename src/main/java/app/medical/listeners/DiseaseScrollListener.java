/*
 * Loads the next page of diseases once the list has been scrolled to its end.
 */
package app.medical.listeners;

import android.widget.AbsListView;

import com.obrovan.medical.Activities.DiseaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseScrollListener implements AbsListView.OnScrollListener {
  public final DiseaseActivity activity;

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // A null view fails at once with an argument check.
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }

    // The first visible index plus the visible count equals the total only at the bottom; for
    // example, 10 plus 10 equals 20 items. No load happens during the initial load or when no more
    // pages exist.
    if (activity.hasMore && !activity.initialLoad
        && firstVisibleItem + visibleItemCount == totalItemCount) {
      activity.loadDiseases();
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
  }

  public DiseaseScrollListener(DiseaseActivity activity) {
    this.activity = activity;
  }
}
