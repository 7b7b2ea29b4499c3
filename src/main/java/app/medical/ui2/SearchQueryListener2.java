package app.medical.ui2;

import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;

import app.resource.ids.ViewIds;
import app.network.api.FacilityApi;
import app.alert.data.MedicalCategory;

import e.f.a.c.y.u;

import m.r.c.Intrinsics;

import p.Call;

public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
    public final MedicalOrgFragment screen;

    public SearchQueryListener2(MedicalOrgFragment f) {
        this.screen = f;
    }

    @Override
    public boolean a(String newText) {
        return false;
    }

    @Override
    public boolean b(String query) {
        MedicalOrgFragment medicalOrgFragment = this.screen;
        PaginationRequestMedicalSuggestions requestModel = medicalOrgFragment.paginationReqModel;
        if (requestModel != null) {
            requestModel.setSearch(query);
            requestModel.setSearchType(MedicalCategory.Medical.name());
            requestModel.setDistrictId(0);
            ProgressBar progressBar = (ProgressBar) medicalOrgFragment.findViewCached(ViewIds.my_progressBar);
            u.e(progressBar);
            FacilityApi medicalOrgApiInterface = medicalOrgFragment.medicalOrgApiInterface;
            if (medicalOrgApiInterface == null) {
                Intrinsics.b("medicalOrgApiInterface");
            }
            PaginationRequestMedicalSuggestions paginationReqModel = medicalOrgFragment.paginationReqModel;
            if (paginationReqModel != null) {
                Call<ReturnModel> medicalSearch = medicalOrgApiInterface.getMedicalSearch(paginationReqModel);
                medicalOrgFragment.popularServicesCall = medicalSearch;
                medicalSearch.enqueue(new MedicalSearchCallback(medicalOrgFragment));
                return false;
            }
            Intrinsics.b("paginationReqModel");
            throw null;
        }
        Intrinsics.b("paginationReqModel");
        throw null;
    }
}
