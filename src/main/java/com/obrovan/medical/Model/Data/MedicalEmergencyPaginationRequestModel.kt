/*
 * Pagination request that adds an emergency type filter, defaulting to 0.
 */
package com.obrovan.medical.Model.Data

import com.obrovan.medical.Model.pagination.PaginationRequestModel

data class MedicalEmergencyPaginationRequestModel(var emergencyTypeId:Int=0

) : PaginationRequestModel()
