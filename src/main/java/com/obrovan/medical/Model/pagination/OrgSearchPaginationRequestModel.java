package com.obrovan.medical.Model.pagination;

/**
 * Adds the organisation search text to the paging fields.
 */
public class OrgSearchPaginationRequestModel extends PaginationRequestModel {
    public String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
