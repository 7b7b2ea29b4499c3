/*
 * Runs a paged drug search when the user submits a query of at least three characters. On submit
 * it resets the fragment's shared pagination request to the first page, empties the list adapter
 * and observes a fresh coroutine-backed LiveData that queries the view model on the IO dispatcher.
 * The fragment's paginationReqModel, drugGenericListAdapter and viewModel must already be set; if
 * one is missing, Kotlin's uninitialized-property exception is raised. Each submit detaches the
 * observers of the previous result LiveData before it attaches DrugGenericObserver to the new one.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.medical.ui.DrugGenericAdapter;
import app.medical.viewmodel.DrugGenericContinuation;
import app.medical.viewmodel.FacilitiesViewModel;
import app.resource.ids.ViewIds;
import app.util.ViewUtils;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class DrugSearchListener implements SearchView.OnQueryTextListener {
    public final DrugGenericFragment fragment;
    public final View view;
    /**
     * Latest search result LiveData, kept only so the next submit can remove the fragment's
     * observers from it.
     */
    private LiveData<?> lastResults;

    public DrugSearchListener(DrugGenericFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Non-null text returns false so the SearchView handles it, which means typing never searches
     * and only a submit does. A null argument fails Kotlin's not-null parameter check.
     */
    @Override
    public boolean onQueryTextChange(String str) {
        if (str != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(str, "newText");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        if (str != null) {
            // Queries shorter than three characters show the inline error and are not sent: "ab"
            // shows the error, while "abc" searches.
            if (str.length() < 3) {
                TextView textView = (TextView) this.view.findViewById(ViewIds.txt_search_generic_error);
                Intrinsics.checkNotNullExpressionValue(textView, "view.txt_search_generic_error");
                ViewUtils.show(textView);
                return false;
            }
            TextView textView2 = (TextView) this.view.findViewById(ViewIds.txt_search_generic_error);
            Intrinsics.checkNotNullExpressionValue(textView2, "view.txt_search_generic_error");
            ViewUtils.hide(textView2);
            DrugGenericFragment drugGenericFragment = this.fragment;
            PaginationRequestModel paginationRequestModel = drugGenericFragment.paginationReqModel;
            if (paginationRequestModel != null) {
                // The search restarts at offset 0 with the fragment's page size, so a new term
                // never continues the paging of the previous one.
                paginationRequestModel.setLimit(drugGenericFragment.pageSize);
                paginationRequestModel.setOffset(0);
                paginationRequestModel.setSearch(str);
                DrugGenericAdapter drugGenericAdapter = this.fragment.drugGenericListAdapter;
                if (drugGenericAdapter != null) {
                    // Stops the previous search's LiveData from delivering into the list before
                    // the list is cleared; without this, an older and slower result could refill
                    // it.
                    if (this.lastResults != null) {
                        this.lastResults.removeObservers(this.fragment);
                        this.lastResults = null;
                    }
                    drugGenericAdapter.drugBrands.clear();
                    drugGenericAdapter.notifyDataSetChanged();
                    FacilitiesViewModel viewModel = this.fragment.viewModel;
                    if (viewModel != null) {
                        PaginationRequestModel paginationRequestModel2 = this.fragment.paginationReqModel;
                        if (paginationRequestModel2 != null) {
                            // liveData runs DrugGenericContinuation on the IO dispatcher. The 5000
                            // ms timeout is how long the block keeps running after the last
                            // observer goes inactive before it is cancelled. Observing with the
                            // fragment as LifecycleOwner ties delivery to the fragment's
                            // lifecycle.
                            track(CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), 5000L, new DrugGenericContinuation(viewModel, paginationRequestModel2))).observe(this.fragment, new DrugGenericObserver(this.fragment));
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drugGenericListAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(str, "query");
        throw null;
    }

    /**
     * Stores the LiveData as lastResults and returns it unchanged, so tracking fits inline in the
     * observe chain.
     */
    private <T> LiveData<T> track(LiveData<T> data) {
        this.lastResults = data;
        return data;
    }
}
