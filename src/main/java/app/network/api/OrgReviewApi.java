/*
 * Retrofit calls to read and save organisation reviews and to fetch an organisation's mapped
 * facilities. getMappedFacilities sends the bare orgId int as its whole body.
 */
package app.network.api;

import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.OrgReviewPaginationRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrgReviewApi {

    @POST("OrgReview/GetOrgReviews")
    Call<ReturnModel> getOrgReviews(@Body OrgReviewPaginationRequestModel organizationModel);

    @POST("OrgReview/SaveOrgReview")
    Call<ReturnModel> saveOrgReview(@Body OrgReviewSpModel organizationModel);

    @POST("Facilities/GetMappedFacilities")
    Call<ReturnModel> getMappedFacilities(@Body int orgId);

}
