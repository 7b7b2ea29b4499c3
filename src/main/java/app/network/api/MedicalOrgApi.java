/*
 * Retrofit calls for listing medical organisations by district, searching futsal organisations and
 * updating an organisation's view. getMedicalByDistrict sends no body.
 */
package app.network.api;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.OrgSearchPaginationRequestModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MedicalOrgApi {

    @POST("MedicalOrg/GetMedicalByDistrict")
    Call<ReturnModel> getMedicalByDistrict();

    @POST("MedicalOrg/GetAllMedicalInDistrict")
    Call<ReturnModel> getAllMedicalInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    @POST("FutsalOrg/GetFutsalSearchList")
    Call<ReturnModel> getFutsalSearchList(@Body OrgSearchPaginationRequestModel value);

    /**
     * The organisation id alone forms the body, serialized by the configured converter.
     */
    @POST("FutsalOrg/UpdateOrgView")
    Call<ReturnModel> updateOrgView(@Body int id);

}
