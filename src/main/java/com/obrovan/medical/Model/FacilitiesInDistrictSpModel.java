/*
 * Data holder for a facility id, its name and a MedicalCount number, read and written through
 * public fields or plain getters and setters.
 */
package com.obrovan.medical.Model;

public class FacilitiesInDistrictSpModel {
    public int FacilitiesId;
    /**
     * FacilityName starts null until set.
     */
    public String FacilityName;
    public int MedicalCount;

    public int getFacilitiesId() {
        return FacilitiesId;
    }

    public String getFacilityName() {
        return FacilityName;
    }

    public int getMedicalCount() {
        return MedicalCount;
    }

    public void setFacilitiesId(int facilitiesId) {
        FacilitiesId = facilitiesId;
    }

    public void setFacilityName(String facilityName) {
        FacilityName = facilityName;
    }

    public void setMedicalCount(int medicalCount) {
        MedicalCount = medicalCount;
    }
}
