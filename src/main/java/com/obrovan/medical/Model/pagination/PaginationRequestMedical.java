/*
 * Extends PaginationRequestModel with a medical type, a district id, a latitude and longitude pair
 * and a nearby flag. Each value is a public field with accessors, so setting either way changes
 * the same state. Unset coordinates default to 0.0 and the flag to false.
 */
package com.obrovan.medical.Model.pagination;

public class PaginationRequestMedical extends PaginationRequestModel {
    public String medicalType;
    public int districtId;
    public double lat;
    public double lon;
    /**
     * The field is named isNearBy while its accessors are isNearBy() and setNearBy(), so by
     * JavaBeans naming the accessor property is nearBy, not isNearBy.
     */
    public boolean isNearBy;

    public int getDistrictId() {
        return districtId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }
}
