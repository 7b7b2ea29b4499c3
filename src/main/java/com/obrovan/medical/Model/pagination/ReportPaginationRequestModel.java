/*
 * Extends PaginationRequestModel with a from date and a to date kept as strings. They are not
 * parsed or compared, so an empty range or a from date after the to date is not rejected here.
 */
package com.obrovan.medical.Model.pagination;

public final class ReportPaginationRequestModel extends PaginationRequestModel {
    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public final void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public final String getFromDate() {
        return this.fromDate;
    }

    public final String getToDate() {
        return this.toDate;
    }

    public String fromDate;
    public String toDate;
}
