/*
 * Holds one facility as an int id and a name, with plain accessors. Being Serializable lets
 * MedicalOrgByDistrictSpModel carry it through Java serialization.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;

public class MedicalFacilitiesSpModel implements Serializable {

    public int FacilitiesId;
    public String FacilityName;

    public int getFacilitiesId() {
        return FacilitiesId;
    }

    public String getFacilityName() {
        return FacilityName;
    }

    public void setFacilitiesId(int facilitiesId) {
        FacilitiesId = facilitiesId;
    }

    public void setFacilityName(String facilityName) {
        FacilityName = facilityName;
    }
}
