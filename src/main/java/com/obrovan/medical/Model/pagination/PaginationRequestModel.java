package com.obrovan.medical.Model.pagination;

/**
 * The paging fields shared by every list request: offset and limit of the page, an optional
 * search text and the user the list belongs to.
 */
public class PaginationRequestModel {
    public int offset;
    public int limit;
    public String search;
    public int userDetailId;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getUserDetailId() {
        return userDetailId;
    }

    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }
}
