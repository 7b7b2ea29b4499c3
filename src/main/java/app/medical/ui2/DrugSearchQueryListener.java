/*
 * Reacts to the drug-brand search box: short queries show an inline error, and longer ones restart
 * the brand list from empty. A submitted query is written into the fragment's pagination request.
 * The adapter's items are cleared, and a coroutine LiveData built from the fragment's view model
 * and that request is observed by a DrugListObserver tied to the fragment's lifecycle. The most
 * recent LiveData is kept, so the next submit can detach it before starting another.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.medical.ui.DrugBrandAdapter;
import app.medical.viewmodel.DrugBrandContinuation;
import app.medical.viewmodel.FacilitiesViewModel;
import app.resource.ids.ViewIds;
import app.util.ViewUtils;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class DrugSearchQueryListener implements SearchView.OnQueryTextListener {
    public final View view;
    public final DrugBrandFragment fragment;
    /**
     * The LiveData of the latest submitted search, held so that a new submit can drop its
     * observers and results of an older query no longer reach the list.
     */
    private LiveData<?> lastResults;

    public DrugSearchQueryListener(DrugBrandFragment drugBrandFragment, View view) {
        this.fragment = drugBrandFragment;
        this.view = view;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String newText) {
        if (newText != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(newText, "newText");
        throw null;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        if (query == null) {
            Intrinsics.checkNotNullParameter(query, "query");
            throw null;
        } else if (query.length() < 3) {
            TextView textView = (TextView) this.view.findViewById(ViewIds.txt_search_brand_error);
            Intrinsics.checkNotNullExpressionValue((Object) textView, "view.txt_search_brand_error");
            ViewUtils.show(textView);
            return false;
        } else {
            TextView textView2 = (TextView) this.view.findViewById(ViewIds.txt_search_brand_error);
            Intrinsics.checkNotNullExpressionValue((Object) textView2, "view.txt_search_brand_error");
            ViewUtils.hide(textView2);
            // Each of the fragment's lateinit properties is checked before use, and a missing one
            // throws an uninitialized-property exception naming it.
            PaginationRequestModel paginationReqModel = this.fragment.paginationRequest;
            if (paginationReqModel != null) {
                paginationReqModel.setSearch(query);
                DrugBrandFragment drugBrandFragment = this.fragment;
                DrugBrandAdapter drugBrandListAdapter = drugBrandFragment.drugBrandListAdapter;
                if (drugBrandListAdapter != null) {
                    // The old observers are detached before the list is cleared, so late results
                    // from the previous query cannot refill it.
                    if (this.lastResults != null) {
                        this.lastResults.removeObservers(drugBrandFragment);
                        this.lastResults = null;
                    }
                    drugBrandListAdapter.drugs.clear();
                    drugBrandListAdapter.notifyDataSetChanged();
                    FacilitiesViewModel drugpediaViewModel = drugBrandFragment.drugBrandViewModel;
                    if (drugpediaViewModel != null) {
                        PaginationRequestModel paginationReqModel2 = drugBrandFragment.paginationRequest;
                        if (paginationReqModel2 != null) {
                            // The block runs on the IO dispatcher, and the 5000 ms timeout keeps
                            // it alive that long after its last observer goes away. Returning true
                            // marks the submit as handled.
                            track(CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new DrugBrandContinuation(drugpediaViewModel, paginationReqModel2))).observe(drugBrandFragment, new DrugListObserver(drugBrandFragment));
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paginationRequest");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("drugBrandViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drugBrandListAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paginationRequest");
            throw null;
        }
    }

    /**
     * Records the LiveData as the current search and returns it unchanged, so it can be wrapped
     * inline around the observe call.
     */
    private <T> LiveData<T> track(LiveData<T> data) {
        this.lastResults = data;
        return data;
    }
}
