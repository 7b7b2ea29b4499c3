/*
 * Data holder for one drug brand row, with int ids and five text fields that start as empty
 * strings. Each String setter rejects null by throwing from the Kotlin runtime's
 * Intrinsics.checkNotNullParameter, while the int setters and every getter simply write or read
 * the public field.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class DrugBrandSpModel {
    public int DrugBrandId;
    /**
     * The empty-string defaults mean a new object's String getters return "" rather than null;
     * only a direct assignment of null to the public field can make them return null.
     */
    public String BrandName = "";
    public String DoseType = "";
    public String Dose = "";
    public int DrugGenericId;
    public String GenericName = "";
    public String CompanyName = "";

    public final void setBrandName(String brandName) {
        // On null the call throws before the assignment, so BrandName keeps its previous value;
        // the other String setters below follow the same pattern.
        if (brandName == null) {
            Intrinsics.checkNotNullParameter(brandName, "<set-?>");
            throw null;
        }
        this.BrandName = brandName;
    }

    public final void setCompanyName(String companyName) {
        if (companyName == null) {
            Intrinsics.checkNotNullParameter(companyName, "<set-?>");
            throw null;
        }
        this.CompanyName = companyName;
    }

    public final void setDose(String dose) {
        if (dose == null) {
            Intrinsics.checkNotNullParameter(dose, "<set-?>");
            throw null;
        }
        this.Dose = dose;
    }

    public final void setDoseType(String doseType) {
        if (doseType == null) {
            Intrinsics.checkNotNullParameter(doseType, "<set-?>");
            throw null;
        }
        this.DoseType = doseType;
    }

    public final void setGenericName(String genericName) {
        if (genericName == null) {
            Intrinsics.checkNotNullParameter(genericName, "<set-?>");
            throw null;
        }
        this.GenericName = genericName;
    }

    public final String getBrandName() {
        return this.BrandName;
    }

    public final String getCompanyName() {
        return this.CompanyName;
    }

    public final String getDose() {
        return this.Dose;
    }

    public final String getDoseType() {
        return this.DoseType;
    }

    public final int getDrugBrandId() {
        return this.DrugBrandId;
    }

    public final int getDrugGenericId() {
        return this.DrugGenericId;
    }

    public final String getGenericName() {
        return this.GenericName;
    }

    public final void setDrugBrandId(int drugBrandId) {
        this.DrugBrandId = drugBrandId;
    }

    public final void setDrugGenericId(int drugGenericId) {
        this.DrugGenericId = drugGenericId;
    }
}
