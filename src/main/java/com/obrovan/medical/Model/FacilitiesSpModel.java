/*
 * Serializable data holder carrying organization and facility ids, a description, an organization
 * name and two further int ids; FutsalOrgInfoSpModel keeps a list of these. Getters and setters
 * only read or write the public fields.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization as part of
 * FutsalOrgInfoSpModel, whose FacilitiesList holds this type.
 */
public class FacilitiesSpModel implements Serializable {
    public int OrganizationId;
    public int FacilitiesId;
    /**
     * String fields start null; ints start at 0.
     */
    public String Description;
    public String OrganizationName;
    public int OrgFacilitiesId;
    public int UserDetailId;

    public String getDescription() {
        return Description;
    }

    public int getFacilitiesId() {
        return FacilitiesId;
    }

    public int getOrgFacilitiesId() {
        return OrgFacilitiesId;
    }

    public int getOrganizationId() {
        return OrganizationId;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFacilitiesId(int facilitiesId) {
        FacilitiesId = facilitiesId;
    }

    public void setOrgFacilitiesId(int orgFacilitiesId) {
        OrgFacilitiesId = orgFacilitiesId;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }
}
