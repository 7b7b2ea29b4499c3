/*
 * Extends PaginationRequestModel with a search type, a search id, a district id and a drug generic
 * id. The fields match the doctor suggestion request apart from drugGenericId. Each is public with
 * a getter and setter, and unset ints stay 0 while searchType stays null.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationRequestMedicalSuggestions extends PaginationRequestModel {
    public String searchType;
    public int searchId;
    public int districtId;
    public int drugGenericId;

    public int getDistrictId() {
        return districtId;
    }

    public int getDrugGenericId() {
        return drugGenericId;
    }

    public int getSearchId() {
        return searchId;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setDrugGenericId(int drugGenericId) {
        this.drugGenericId = drugGenericId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
