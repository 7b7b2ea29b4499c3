/*
 * Holds one medicine search result: brand and generic ids, brand and general names, composition
 * and dose form, with accessors that store and return values unchanged. It shares the name,
 * composition and dose-form fields with MedicineOrgSpModel, but it carries drug ids instead of
 * organization or verification data. No code here converts between the two classes.
 */
package com.obrovan.medical.Model;

public class MedicineSearchSpModel {
    public int DrugBrandId;
    public int DrugGenericId;
    public String MedBrandName;
    public String MedGeneralName;
    public String Composition;
    public String DoseForm;

    public String getComposition() {
        return Composition;
    }

    public String getDoseForm() {
        return DoseForm;
    }

    public int getDrugBrandId() {
        return DrugBrandId;
    }

    public int getDrugGenericId() {
        return DrugGenericId;
    }

    public String getMedBrandName() {
        return MedBrandName;
    }

    public String getMedGeneralName() {
        return MedGeneralName;
    }

    public void setComposition(String composition) {
        Composition = composition;
    }

    public void setDoseForm(String doseForm) {
        DoseForm = doseForm;
    }

    public void setDrugBrandId(int drugBrandId) {
        DrugBrandId = drugBrandId;
    }

    public void setDrugGenericId(int drugGenericId) {
        DrugGenericId = drugGenericId;
    }

    public void setMedBrandName(String medBrandName) {
        MedBrandName = medBrandName;
    }

    public void setMedGeneralName(String medGeneralName) {
        MedGeneralName = medGeneralName;
    }
}
