/*
 * Data holder pairing an int id and a text field with a MedicalCount number; each getter and
 * setter just reads or writes its public field.
 */
package com.obrovan.medical.Model;

public class DocSpecializationSpModel {
    public int ConfigSpecialistId;
    public String DocSpecialization;
    /**
     * Defaults to 0 when never set, like the id field.
     */
    public int MedicalCount;

    public int getConfigSpecialistId() {
        return ConfigSpecialistId;
    }

    public String getDocSpecialization() {
        return DocSpecialization;
    }

    public int getMedicalCount() {
        return MedicalCount;
    }

    public void setConfigSpecialistId(int configSpecialistId) {
        ConfigSpecialistId = configSpecialistId;
    }

    public void setDocSpecialization(String docSpecialization) {
        DocSpecialization = docSpecialization;
    }

    public void setMedicalCount(int medicalCount) {
        MedicalCount = medicalCount;
    }
}
