/*
 * Extends PaginationRequestModel with a medical organisation id and a medicine name, each public
 * with a getter and setter.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationRequestMedicines extends PaginationRequestModel {
    public int medOrgId;
    public String medName;

    public String getMedName() {
        return medName;
    }

    public int getMedOrgId() {
        return medOrgId;
    }

    public void setMedName(String medName) {
        this.medName = medName;
    }

    public void setMedOrgId(int medOrgId) {
        this.medOrgId = medOrgId;
    }
}
