/*
 * Holds one medicine listing tied to an organization: brand and general names, a code,
 * composition, dose form, verification and prescription fields, and several ids. Every accessor
 * stores or returns its field unchanged, so an unset String reads as null, an int as 0 and
 * IsVerified as false. No accessor converts between the text fields and the ids.
 */
package com.obrovan.medical.Model;

public class MedicineOrgSpModel {
    public int UserDetailId;
    public String MedBrandName;
    public String MedGeneralName;
    public String MedicalCode;
    /**
     * OrganizationId and MedicalOrgId are two separate ints. This class keeps both and never
     * copies one into the other, so a caller must set whichever one its reader expects.
     */
    public int OrganizationId;
    public String Composition;
    public String DoseForm;
    public boolean IsVerified;
    public String ValidationType;
    /**
     * PrescriptionRequired is a String rather than a boolean, so it passes through as whatever
     * text the producer supplied.
     */
    public String PrescriptionRequired;
    public int MedicineOrgDetailId;
    public int MedicalOrgId;
    /**
     * TotalRows is stored like any other field and is never computed here from the listing's own
     * data.
     */
    public int TotalRows;

    public String getComposition() {
        return Composition;
    }

    public String getDoseForm() {
        return DoseForm;
    }

    public String getMedBrandName() {
        return MedBrandName;
    }

    public String getMedGeneralName() {
        return MedGeneralName;
    }

    public String getMedicalCode() {
        return MedicalCode;
    }

    public int getMedicalOrgId() {
        return MedicalOrgId;
    }

    public int getMedicineOrgDetailId() {
        return MedicineOrgDetailId;
    }

    public int getOrganizationId() {
        return OrganizationId;
    }

    public String getPrescriptionRequired() {
        return PrescriptionRequired;
    }

    public int getTotalRows() {
        return TotalRows;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public String getValidationType() {
        return ValidationType;
    }

    public boolean isVerified() {
        return IsVerified;
    }

    public void setComposition(String composition) {
        Composition = composition;
    }

    public void setDoseForm(String doseForm) {
        DoseForm = doseForm;
    }

    public void setMedBrandName(String medBrandName) {
        MedBrandName = medBrandName;
    }

    public void setMedGeneralName(String medGeneralName) {
        MedGeneralName = medGeneralName;
    }

    public void setMedicalCode(String medicalCode) {
        MedicalCode = medicalCode;
    }

    public void setMedicalOrgId(int medicalOrgId) {
        MedicalOrgId = medicalOrgId;
    }

    public void setMedicineOrgDetailId(int medicineOrgDetailId) {
        MedicineOrgDetailId = medicineOrgDetailId;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }

    public void setPrescriptionRequired(String prescriptionRequired) {
        PrescriptionRequired = prescriptionRequired;
    }

    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }

    public void setValidationType(String validationType) {
        ValidationType = validationType;
    }

    public void setVerified(boolean verified) {
        IsVerified = verified;
    }
}
