/*
 * Data holder for one drug entry carrying several int ids, four text fields, a TotalRows count and
 * three boolean flags. The String setters throw through Intrinsics.checkNotNullParameter on null,
 * and every other setter and getter simply writes or reads its public field, so both access paths
 * share the same state.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class DrugOrgDetailSpModel {
    public int DrugOrgDetailId;
    public int UserDetailId;
    public int MedicalOrgId;
    public int OrganizationId;
    /**
     * DrugBrandId is held as an int alongside DrugBrandName text; this class does not keep the two
     * in step.
     */
    public int DrugBrandId;
    /**
     * Text fields start as "" so their getters return non-null values on a new object.
     */
    public String Dose = "";
    public String DoseForm = "";
    public String DrugGeneralName = "";
    public String DrugBrandName = "";
    /**
     * Set through setTotalRows and read back unchanged; nothing in this class computes it from
     * other rows.
     */
    public int TotalRows;
    /**
     * The three flags default to false until their setters run.
     */
    public boolean IsLinked;
    public boolean IsVerified;
    public boolean PrescriptionRequired;

    public final void setDose(String dose) {
        // A null argument throws before the assignment, leaving Dose at its previous value.
        if (dose == null) {
            Intrinsics.checkNotNullParameter(dose, "<set-?>");
            throw null;
        }
        this.Dose = dose;
    }

    public final void setDoseForm(String doseForm) {
        if (doseForm == null) {
            Intrinsics.checkNotNullParameter(doseForm, "<set-?>");
            throw null;
        }
        this.DoseForm = doseForm;
    }

    public final void setDrugBrandName(String drugBrandName) {
        if (drugBrandName == null) {
            Intrinsics.checkNotNullParameter(drugBrandName, "<set-?>");
            throw null;
        }
        this.DrugBrandName = drugBrandName;
    }

    public final void setDrugGeneralName(String drugGeneralName) {
        if (drugGeneralName == null) {
            Intrinsics.checkNotNullParameter(drugGeneralName, "<set-?>");
            throw null;
        }
        this.DrugGeneralName = drugGeneralName;
    }

    public final String getDose() {
        return this.Dose;
    }

    public final String getDoseForm() {
        return this.DoseForm;
    }

    public final int getDrugBrandId() {
        return this.DrugBrandId;
    }

    public final String getDrugBrandName() {
        return this.DrugBrandName;
    }

    public final String getDrugGeneralName() {
        return this.DrugGeneralName;
    }

    public final int getDrugOrgDetailId() {
        return this.DrugOrgDetailId;
    }

    /**
     * Named getIsLinked, mirroring the IsLinked field, whereas DrugOrgDetailTestSpModel uses
     * isLinked() for its flag of the same name.
     */
    public final boolean getIsLinked() {
        return this.IsLinked;
    }

    public final boolean getIsVerified() {
        return this.IsVerified;
    }

    public final int getMedicalOrgId() {
        return this.MedicalOrgId;
    }

    public final int getOrganizationId() {
        return this.OrganizationId;
    }

    /**
     * Returns a boolean here, while DrugOrgDetailTestSpModel keeps the same-named value as a
     * String.
     */
    public final boolean getPrescriptionRequired() {
        return this.PrescriptionRequired;
    }

    public final int getTotalRows() {
        return this.TotalRows;
    }

    public final int getUserDetailId() {
        return this.UserDetailId;
    }

    public final void setDrugBrandId(int drugBrandId) {
        this.DrugBrandId = drugBrandId;
    }

    public final void setDrugOrgDetailId(int drugOrgDetailId) {
        this.DrugOrgDetailId = drugOrgDetailId;
    }

    public final void setIsLinked(boolean isLinked) {
        this.IsLinked = isLinked;
    }

    public final void setIsVerified(boolean isVerified) {
        this.IsVerified = isVerified;
    }

    public final void setMedicalOrgId(int medicalOrgId) {
        this.MedicalOrgId = medicalOrgId;
    }

    public final void setOrganizationId(int organizationId) {
        this.OrganizationId = organizationId;
    }

    public final void setPrescriptionRequired(boolean prescriptionRequired) {
        this.PrescriptionRequired = prescriptionRequired;
    }

    /**
     * Any int is stored, including 0 and negatives.
     */
    public final void setTotalRows(int totalRows) {
        this.TotalRows = totalRows;
    }

    public final void setUserDetailId(int userDetailId) {
        this.UserDetailId = userDetailId;
    }
}
