/*
 * Scroll listener that asks a DoctorsInDistrictSheet for the next page of specializations once the
 * list is scrolled to its last item.
 */
package app.medical.ui2;

import android.widget.AbsListView;

public class ListScrollListener2 implements AbsListView.OnScrollListener {
  public final DoctorsInDistrictSheet owner;

  public ListScrollListener2(DoctorsInDistrictSheet sheet) {
    owner = sheet;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // Fires only when the last item is visible and more pages are expected. A pageCount of 0 is
    // skipped, so this listener never loads the first page.
    if (owner.hasMore && firstVisibleItem + visibleItemCount == totalItemCount) {
      if (owner.hasMore && owner.pageCount != 0) {
        owner.loadSpecializations();
      }
    }
  }
}
