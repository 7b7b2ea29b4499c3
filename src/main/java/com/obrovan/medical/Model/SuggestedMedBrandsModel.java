/*
 * Pairs a brand id with a medicine name. The id is a String, unlike the int DrugBrandId in
 * MedicineSearchSpModel, so a caller linking the two has to convert it.
 */
package com.obrovan.medical.Model;

public class SuggestedMedBrandsModel {
    public String drugBrandId;
    public String medName;

    public String getDrugBrandId() {
        return drugBrandId;
    }

    public String getMedName() {
        return medName;
    }

    public void setDrugBrandId(String drugBrandId) {
        this.drugBrandId = drugBrandId;
    }

    public void setMedName(String medName) {
        this.medName = medName;
    }
}
