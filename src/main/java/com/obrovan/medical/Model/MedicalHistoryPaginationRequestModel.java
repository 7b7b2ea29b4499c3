/*
 * Adds one int, UserMedicalHistoryId, to the paging fields inherited from PaginationRequestModel,
 * so a paged request carries that id as well. The id defaults to 0 until it is set.
 */
package com.obrovan.medical.Model;

import com.obrovan.medical.Model.pagination.PaginationRequestModel;

public class MedicalHistoryPaginationRequestModel extends PaginationRequestModel {

    public int UserMedicalHistoryId;

    public int getUserMedicalHistoryId() {
        return UserMedicalHistoryId;
    }

    public void setUserMedicalHistoryId(int userMedicalHistoryId) {
        UserMedicalHistoryId = userMedicalHistoryId;
    }
}
