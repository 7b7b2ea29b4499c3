/*
 * Runs a medical organization search when a query is submitted in MedicalOrgFragment. It fills the
 * fragment's shared pagination request, shows the progress bar, and enqueues the search with a
 * MedicalSearchCallback.
 */
package app.medical.ui2;

import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;

import app.resource.ids.ViewIds;
import app.network.api.FacilityApi;
import app.alert.data.MedicalCategory;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
    public final MedicalOrgFragment screen;

    public SearchQueryListener2(MedicalOrgFragment f) {
        this.screen = f;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        MedicalOrgFragment medicalOrgFragment = this.screen;
        PaginationRequestMedicalSuggestions requestModel = medicalOrgFragment.paginationRequest;
        if (requestModel != null) {
            // Search type Medical and district 0 are set on every submit, overwriting earlier
            // values in the shared request.
            requestModel.setSearch(query);
            requestModel.setSearchType(MedicalCategory.Medical.name());
            requestModel.setDistrictId(0);
            ProgressBar progressBar = (ProgressBar) medicalOrgFragment.findViewCached(ViewIds.my_progressBar);
            ViewUtils.show(progressBar);
            FacilityApi medicalOrgApiInterface = medicalOrgFragment.medicalOrgApi;
            if (medicalOrgApiInterface == null) {
                // A null API field throws UninitializedPropertyAccessException naming
                // medicalOrgApiInterface, so the search is not sent.
                Intrinsics.throwUninitializedPropertyAccessException("medicalOrgApiInterface");
            }
            PaginationRequestMedicalSuggestions paginationReqModel = medicalOrgFragment.paginationRequest;
            if (paginationReqModel != null) {
                Call<ReturnModel> medicalSearch = medicalOrgApiInterface.getMedicalSearch(paginationReqModel);
                // The call is kept on the fragment through setPopularServicesCall before it is
                // enqueued.
                medicalOrgFragment.setPopularServicesCall(medicalSearch);
                medicalSearch.enqueue(new MedicalSearchCallback(medicalOrgFragment));
                // false lets the SearchView do its default submit handling as well.
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
            throw null;
        }
        // Reached when paginationRequest is null; the Intrinsics call throws, so the following
        // throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
        throw null;
    }
}
