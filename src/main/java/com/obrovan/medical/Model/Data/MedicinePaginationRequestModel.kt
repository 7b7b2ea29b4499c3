/*
 * Pagination request that adds organization id and medicine name filters.
 */
package com.obrovan.medical.Model.Data

import com.obrovan.medical.Model.pagination.PaginationRequestModel

data class MedicinePaginationRequestModel(
    var medOrgId:Int=0,
    var medName:String=""
):PaginationRequestModel()
