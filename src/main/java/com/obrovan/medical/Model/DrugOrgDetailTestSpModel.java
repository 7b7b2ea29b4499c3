/*
 * Data holder with the same kinds of values as DrugOrgDetailSpModel but in lower-case field names,
 * and with prescriptionRequired held as a String that starts as "" instead of a boolean. Each
 * String setter throws through Intrinsics.checkNotNullParameter on null before assigning, while
 * the int and boolean setters and all getters just write or read their public field.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class DrugOrgDetailTestSpModel {
    /**
     * Int ids and totalRows default to 0; no setter checks their range.
     */
    public int drugOrgDetailId;
    public int userDetailId;
    public int medicalOrgId;
    public int organizationId;
    public int drugBrandId;
    public String dose = "";
    public String doseForm = "";
    public String drugGeneralName = "";
    public String drugBrandName = "";
    public int totalRows;
    /**
     * isLinked and isVerified default to false and are reached through isLinked()/setLinked and
     * isVerified()/setVerified, the boolean naming style, rather than get/set plus the field name.
     */
    public boolean isLinked;
    public boolean isVerified;
    /**
     * Being text, this value can hold anything a caller passes, including ""; nothing here maps it
     * to true or false.
     */
    public String prescriptionRequired = "";

    public final String getDose() {
        return this.dose;
    }

    public final void setDose(String dose) {
        // On null the check throws first, so dose keeps its previous value.
        if (dose == null) {
            Intrinsics.checkNotNullParameter(dose, "<set-?>");
            throw null;
        }
        this.dose = dose;
    }

    public final String getDoseForm() {
        return this.doseForm;
    }

    public final void setDoseForm(String doseForm) {
        if (doseForm == null) {
            Intrinsics.checkNotNullParameter(doseForm, "<set-?>");
            throw null;
        }
        this.doseForm = doseForm;
    }

    public final int getDrugBrandId() {
        return this.drugBrandId;
    }

    public final void setDrugBrandId(int drugBrandId) {
        this.drugBrandId = drugBrandId;
    }

    public final String getDrugBrandName() {
        return this.drugBrandName;
    }

    public final void setDrugBrandName(String drugBrandName) {
        if (drugBrandName == null) {
            Intrinsics.checkNotNullParameter(drugBrandName, "<set-?>");
            throw null;
        }
        this.drugBrandName = drugBrandName;
    }

    public final String getDrugGeneralName() {
        return this.drugGeneralName;
    }

    public final void setDrugGeneralName(String drugGeneralName) {
        if (drugGeneralName == null) {
            Intrinsics.checkNotNullParameter(drugGeneralName, "<set-?>");
            throw null;
        }
        this.drugGeneralName = drugGeneralName;
    }

    public final int getDrugOrgDetailId() {
        return this.drugOrgDetailId;
    }

    public final void setDrugOrgDetailId(int drugOrgDetailId) {
        this.drugOrgDetailId = drugOrgDetailId;
    }

    public final int getMedicalOrgId() {
        return this.medicalOrgId;
    }

    public final void setMedicalOrgId(int medicalOrgId) {
        this.medicalOrgId = medicalOrgId;
    }

    public final int getOrganizationId() {
        return this.organizationId;
    }

    public final void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Returns the stored text unchanged; a new object yields "".
     */
    public final String getPrescriptionRequired() {
        return this.prescriptionRequired;
    }

    public final void setPrescriptionRequired(String prescriptionRequired) {
        // Same null rejection as setDose; an empty string passes.
        if (prescriptionRequired == null) {
            Intrinsics.checkNotNullParameter(prescriptionRequired, "<set-?>");
            throw null;
        }
        this.prescriptionRequired = prescriptionRequired;
    }

    public final int getTotalRows() {
        return this.totalRows;
    }

    public final void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public final int getUserDetailId() {
        return this.userDetailId;
    }

    public final void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    /**
     * Reads the field that shares this method's name; Java keeps fields and methods in separate
     * namespaces, so both can exist.
     */
    public final boolean isLinked() {
        return this.isLinked;
    }

    public final void setLinked(boolean isLinked) {
        this.isLinked = isLinked;
    }

    public final boolean isVerified() {
        return this.isVerified;
    }

    public final void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }
}
