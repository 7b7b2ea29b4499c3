/*
 * Data holder grouping one generic drug id and name with the list of DrugBrandSpModel rows under
 * it. GenericName and DrugBrands start null, so their getters throw until the matching setters
 * have stored a value.
 */
package com.obrovan.medical.Model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrugGenericBrandModel {
    public int DrugGenericId;
    public String GenericName;
    public List<DrugBrandSpModel> DrugBrands;

    public final void setDrugBrands(List<DrugBrandSpModel> drugBrands) {
        // A null list is rejected by throwing, so once this setter has succeeded DrugBrands stays
        // non-null unless the public field is assigned directly.
        if (drugBrands == null) {
            Intrinsics.checkNotNullParameter(drugBrands, "<set-?>");
            throw null;
        }
        this.DrugBrands = drugBrands;
    }

    public final void setGenericName(String genericName) {
        if (genericName == null) {
            Intrinsics.checkNotNullParameter(genericName, "<set-?>");
            throw null;
        }
        this.GenericName = genericName;
    }

    public final List<DrugBrandSpModel> getDrugBrands() {
        List<DrugBrandSpModel> drugBrands = this.DrugBrands;
        if (drugBrands == null) {
            // Throws while the field is still null, for example when getDrugBrands runs before
            // setDrugBrands on a new object.
            Intrinsics.throwUninitializedPropertyAccessException("DrugBrands");
            throw null;
        }

        return drugBrands;
    }

    public final int getDrugGenericId() {
        return this.DrugGenericId;
    }

    public final String getGenericName() {
        String genericName = this.GenericName;
        if (genericName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("GenericName");
            throw null;
        }

        return genericName;
    }

    public final void setDrugGenericId(int drugGenericId) {
        this.DrugGenericId = drugGenericId;
    }
}
