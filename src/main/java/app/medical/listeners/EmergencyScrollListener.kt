/*
 * Requests more emergency messages when a scroll state change leaves the last row fully visible,
 * doing nothing while isLoading is true or hasLoadedItems is false.
 */
package app.medical.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.EmergencyUrgentActivity

/**
 * Pagination for the emergency list: when the last row is reached,
 * ask the activity to load the next page.
 */
class EmergencyScrollListener(private val activity: EmergencyUrgentActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.isLoading || !activity.hasLoadedItems) return

        val totalItemCount = recyclerView.layoutManager?.itemCount

        activity.findViewById<RecyclerView>(ViewIds.recycler_view_emergency).apply {
            // The cast requires this RecyclerView to use a LinearLayoutManager; any other layout
            // manager throws here.
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // With 8 messages, position 7 fully shown gives 8 and triggers a load; -1, meaning no
            // fully visible row, matches only an empty list.
            val lastItemPosition = lastVisibleItemPosition + 1
            if (totalItemCount != null && totalItemCount == lastItemPosition) {
                activity.loadEmergencyMessages()
            }
        }
    }
}
