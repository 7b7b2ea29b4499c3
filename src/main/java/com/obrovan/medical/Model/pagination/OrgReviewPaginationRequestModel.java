/*
 * Adds an organisation id to the request fields inherited from PaginationRequestModel.
 */
package com.obrovan.medical.Model.pagination;

public class OrgReviewPaginationRequestModel extends PaginationRequestModel {
    public int orgId;

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
