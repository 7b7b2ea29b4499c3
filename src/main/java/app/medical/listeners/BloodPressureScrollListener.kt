/*
 * Triggers loading of the next page of blood pressure records once the list's last row is fully
 * visible, skipping the check while a load runs or when the activity reports no more pages.
 */
package app.medical.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.BloodPressureRecordActivity

/**
 * Pagination for the blood pressure records: when the last row is reached,
 * ask the activity to load the next page.
 */
class BloodPressureScrollListener(private val activity: BloodPressureRecordActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.loading || !activity.hasMorePages) return

        val totalItemCount = recyclerView.layoutManager?.itemCount

        activity.findViewById<RecyclerView>(ViewIds.recycler_view_bp_records).apply {
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // Positions are zero-based, so with 20 items and position 19 fully shown, 19 + 1 = 20
            // matches; an empty list reports -1, giving 0, which also matches.
            val lastItemPosition = lastVisibleItemPosition + 1
            if (totalItemCount != null && totalItemCount == lastItemPosition)
                activity.loadRecords()
        }
    }
}
