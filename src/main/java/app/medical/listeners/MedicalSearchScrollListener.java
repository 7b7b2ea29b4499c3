/*
 * Loads more medical search results when the recycler view is scrolled to its last item. It
 * re-runs the activity's search with the query currently in the search field.
 */
package app.medical.listeners;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.MedicalSearchActivity;

import app.medical.ui.MapOrgAdapter;
import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalSearchScrollListener extends RecyclerView.OnScrollListener {
    public final MedicalSearchActivity activity;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only enforces a non-null view; scroll state changes trigger nothing.
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }

        // The cast assumes a LinearLayoutManager; a null manager just skips loading.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        MedicalSearchActivity medicalSearchActivity = this.activity;
        // Paging is skipped while a new search is in progress, when no more data exists, or when
        // there is no layout manager.
        if (!(medicalSearchActivity.isNewSearch || !medicalSearchActivity.hasMoreData || linearLayoutManager == null)) {
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            MapOrgAdapter mapOrgAdapter = this.activity.medicalSearchViewAdapter;
            if (mapOrgAdapter != null) {
                // Loads only when the last visible position is the final adapter position, e.g.
                // position 19 with 20 items; any other position returns.
                if (lastVisibleItem != mapOrgAdapter.getItemCount() - 1) {
                    return;
                }
                SearchView search_medical = (SearchView) this.activity.findCachedView(ViewIds.search_medical);
                Intrinsics.checkNotNullExpressionValue(search_medical, "search_medical");
                // The query is read from the field at scroll time, so any text edited since the
                // last search is what gets sent.
                String query = search_medical.getQuery().toString();
                MedicalSearchActivity.runSearch(this.activity, query);
                return;
            }
            // Reached only when the adapter is null, which throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("medicalSearchViewAdapter");
            throw null;
        }
    }

    public MedicalSearchScrollListener(MedicalSearchActivity activity) {
        this.activity = activity;
    }
}
