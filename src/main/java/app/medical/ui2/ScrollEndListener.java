/*
 * Scroll listener that asks a DiseaseBottomSheet2 to load more diseases when its NestedScrollView
 * reaches the bottom.
 */
package app.medical.ui2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollEndListener implements NestedScrollView.OnScrollChangeListener {
  public final DiseaseBottomSheet2 owner;

  public ScrollEndListener(DiseaseBottomSheet2 sheet) {
    owner = sheet;
  }

  @Override
  public void onScrollChange(
      NestedScrollView nestedScrollView,
      int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
    if (view != null) {
      // The bottom is reached when scrollY covers the last child's height minus the viewport's;
      // for example, with a 2000 px child and an 800 px view it fires from 1200. Only downward
      // scrolls count, so scrolling back up does not load again.
      if (scrollY >= view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() &&
          scrollY > oldScrollY) {
        owner.loadDisease(true);
      }
    }
  }
}
