/*
 * Describes a district entry with its id, name, description, a count, a nearby flag, a
 * selected-tab string, a raw Value string, an attached facility and a last-load Date. Most
 * accessors store and return fields unchanged. getProvinceId is the exception: it derives its
 * result by parsing Value rather than by reading the provinceId field.
 */
package com.obrovan.medical.Model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

public class MedicalOrgByDistrictSpModel implements Serializable {
    public int ConfigDistrictId;
    public String DistrictDescription;
    public String DistrictName;
    public int FutsalCount;
    public boolean IsNearBy;
    public String TabSelected;
    public String Value;
    public MedicalFacilitiesSpModel facilitiesSpModel;
    /**
     * This field is written by setProvinceId, but getProvinceId does not read it.
     */
    public int provinceId;
    /**
     * setLastLoadDate stores the caller's Date reference, not a copy.
     */
    public Date lastLoadDate;

    public int getConfigDistrictId() {
        return ConfigDistrictId;
    }

    public String getDistrictDescription() {
        return DistrictDescription;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public MedicalFacilitiesSpModel getFacilitiesSpModel() {
        return facilitiesSpModel;
    }

    public int getFutsalCount() {
        return FutsalCount;
    }

    public boolean isNearBy() {
        return IsNearBy;
    }

    public Date getLastLoadDate() {
        return lastLoadDate;
    }

    /**
     * Parses Value as a decimal int: a Value of "3" gives 3, and null or "" gives -1.
     * TextUtils.isEmpty already treats null as empty, so the explicit null test only repeats that
     * guard. A non-numeric Value such as "abc" makes Integer.parseInt throw NumberFormatException,
     * which this method does not catch.
     */
    public int getProvinceId() {
        if(Value != null && !TextUtils.isEmpty(Value)){
            return Integer.parseInt(Value);
        }
        return -1;
    }

    public String getTabSelected() {
        return TabSelected;
    }

    public String getValue() {
        return Value;
    }

    public void setConfigDistrictId(int configDistrictId) {
        ConfigDistrictId = configDistrictId;
    }

    public void setDistrictDescription(String districtDescription) {
        DistrictDescription = districtDescription;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setFacilitiesSpModel(MedicalFacilitiesSpModel facilitiesSpModel) {
        this.facilitiesSpModel = facilitiesSpModel;
    }

    public void setFutsalCount(int futsalCount) {
        FutsalCount = futsalCount;
    }

    public void setNearBy(boolean nearBy) {
        IsNearBy = nearBy;
    }

    public void setLastLoadDate(Date lastLoadDate) {
        this.lastLoadDate = lastLoadDate;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setTabSelected(String tabSelected) {
        TabSelected = tabSelected;
    }

    public void setValue(String value) {
        Value = value;
    }
}
