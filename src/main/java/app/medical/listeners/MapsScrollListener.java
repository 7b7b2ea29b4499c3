/*
 * Pages in more medical organisations as the list on the map screen is scrolled.
 */
package app.medical.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.MapsActivity;

public class MapsScrollListener extends RecyclerView.OnScrollListener {
  public final MapsActivity activity;

  // Loads the next page once the last item has scrolled into view.
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // All conditions must hold: more pages exist, the last item is visible, the item count is at
    // most pageLimit plus pageOffset minus 15, and loadCount is non-zero. For example, with
    // pageLimit 20 and pageOffset 20 the cap is 25, so 25 rows still load and 26 do not.
    if (activity.hasMore
        && layoutManager != null
        && layoutManager.findLastVisibleItemPosition() == activity.orgAdapter.getItemCount() - 1
        && activity.orgAdapter.getItemCount()
            <= (activity.pageLimit + activity.pageOffset) - 15
        && activity.loadCount != 0) {
      activity.loadOrganizations();
    }
  }

  public MapsScrollListener(MapsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
