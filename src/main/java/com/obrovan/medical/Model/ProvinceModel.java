/*
 * Holds one province's id, name, an int provinceImage, a district count and a default flag, with
 * accessors that store and return values unchanged. Unlike most models here, its fields use
 * lower-case names.
 */
package com.obrovan.medical.Model;

public class ProvinceModel {
    public int provinceId;
    public String provinceName;
    public int provinceImage;
    public int provinceTotalDistrict;
    /**
     * The explicit false is the same value Java gives an unset boolean, and setDefault is the only
     * method that changes it.
     */
    public boolean isDefault = false;

    public int getProvinceId() {
        return provinceId;
    }

    public int getProvinceImage() {
        return provinceImage;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getProvinceTotalDistrict() {
        return provinceTotalDistrict;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceImage(int provinceImage) {
        this.provinceImage = provinceImage;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceTotalDistrict(int provinceTotalDistrict) {
        this.provinceTotalDistrict = provinceTotalDistrict;
    }
}
