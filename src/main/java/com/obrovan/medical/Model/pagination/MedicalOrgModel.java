/*
 * Serializable holder for a medical organisation entry with two ids and two string payloads. Data
 * and DataElement start as empty strings rather than null, but their setters store whatever they
 * are given, so null can still be set. All accessors are final and the class is final, so
 * subclasses cannot override them.
 */
package com.obrovan.medical.Model.pagination;

import java.io.Serializable;

public final class MedicalOrgModel implements Serializable {
    public String Data = "";

    public final void setData(String data) {
        this.Data = data;
    }

    public final String getData() {
        return this.Data;
    }

    public final int getMedicalOrgId() {
        return this.MedicalOrgId;
    }

    public final void setMedicalOrgId(int medicalOrgId) {
        this.MedicalOrgId = medicalOrgId;
    }

    public final int getUserDetailId() {
        return this.UserDetailId;
    }

    public final void setUserDetailId(int userDetailId) {
        this.UserDetailId = userDetailId;
    }

    /**
     * Both ids default to 0 until set.
     */
    public int MedicalOrgId;
    public int UserDetailId;
    public String DataElement = "";

    public final void setDataElement(String dataElement) {
        this.DataElement = dataElement;
    }

    public final String getDataElement() {
        return this.DataElement;
    }
}
