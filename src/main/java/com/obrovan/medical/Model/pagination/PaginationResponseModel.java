/*
 * Pairs a page payload held as one string with an int total; nothing here ties Total to what Data
 * contains.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationResponseModel {
    public String Data;
    public int Total;

    public String getData() {
        return Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
