package app.network.api;

import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.OrgReviewPaginationRequestModel;

import p.Call;
import p.k0.Body;
import p.k0.l_2;

public interface OrgReviewApi {

    /**
     * Reviews are read paged and saved one at a time, with no Authorization header.
     */
    @l_2("OrgReview/GetOrgReviews")
    Call<ReturnModel> getOrgReviews(@Body OrgReviewPaginationRequestModel organizationModel);

    @l_2("OrgReview/SaveOrgReview")
    Call<ReturnModel> saveOrgReview(@Body OrgReviewSpModel organizationModel);

    /**
     * A Facilities path in the review interface; its body is only the org id as an int.
     */
    @l_2("Facilities/GetMappedFacilities")
    Call<ReturnModel> getMappedFacilities(@Body int orgId);

}
