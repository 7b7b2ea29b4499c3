package app.network.api;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.OrgSearchPaginationRequestModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;

import p.Call;
import p.k0.Body;
import p.k0.l_2;

public interface MedicalOrgApi {

    /**
     * Sends no request body.
     */
    @l_2("MedicalOrg/GetMedicalByDistrict")
    Call<ReturnModel> getMedicalByDistrict();

    @l_2("MedicalOrg/GetAllMedicalInDistrict")
    Call<ReturnModel> getAllMedicalInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    /**
     * These two paths sit under FutsalOrg, though the other calls in this interface use
     * MedicalOrg.
     */
    @l_2("FutsalOrg/GetFutsalSearchList")
    Call<ReturnModel> getFutsalSearchList(@Body OrgSearchPaginationRequestModel value);

    /**
     * The bare int id is the whole request body.
     */
    @l_2("FutsalOrg/UpdateOrgView")
    Call<ReturnModel> updateOrgView(@Body int id);

}
