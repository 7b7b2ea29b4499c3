/*
 * Extends PaginationRequestModel with a medical organisation id and a doctor name, each public
 * with a getter and setter.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationRequestMedicalDoctors extends PaginationRequestModel {
    public int medOrgId;
    public String docName;

    public String getDocName() {
        return docName;
    }

    public int getMedOrgId() {
        return medOrgId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setMedOrgId(int medOrgId) {
        this.medOrgId = medOrgId;
    }
}
