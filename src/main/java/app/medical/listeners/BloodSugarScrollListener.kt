/*
 * Asks the blood sugar activity for its next page of reports when scrolling changes state and the
 * final row is completely on screen, unless a load is running or no pages remain.
 */
package app.medical.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.BloodSugarRecordActivity

/**
 * Pagination for the blood sugar records: when the last row is reached,
 * ask the activity to load the next page.
 */
class BloodSugarScrollListener(private val activity: BloodSugarRecordActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.loading || !activity.hasMorePages) return

        val totalItemCount = recyclerView.layoutManager?.itemCount

        activity.findViewById<RecyclerView>(ViewIds.recycler_view_sugar_records).apply {
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // With 15 items the call fires only when position 14 is fully visible; if no row is
            // fully visible the position is -1, so only an empty list matches.
            val lastItemPosition = lastVisibleItemPosition + 1
            if (totalItemCount != null && totalItemCount == lastItemPosition)
                activity.loadReports()
        }
    }
}
