/*
 * Extends PaginationRequestModel with a search type string, a search id and a district id, each as
 * a public field plus getter and setter. The ints default to 0 and searchType to null when left
 * unset.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationRequestDoctorsSuggestions extends PaginationRequestModel {
    public String searchType;
    public int searchId;
    public int districtId;

    public int getDistrictId() {
        return districtId;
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

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
