/*
 * Carries one doctor record as plain public fields with matching getters and setters. No accessor
 * validates, converts or defaults anything, so each getter returns exactly what was last stored:
 * null for an unset reference field and 0 for an unset int. The class is Serializable, and its
 * only non-String reference field, CreatedDate, is a java.util.Date, which is Serializable too, so
 * a whole instance can be written through Java serialization.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;
import java.util.Date;

public class MedicalDoctorSpModel implements Serializable
{
    /**
     * MedicalDoctorId and OrgMedicalDoctorId are independent ints, and nothing here links one to
     * the other or checks either for a positive value.
     */
    public int MedicalDoctorId;
    public String Name;
    public String Address;
    public String ContactNo;
    public String EmailId;
    public String Education;
    public String AvailableTime;
    /**
     * Specializations and DisplaySpecializations are separate Strings, and setting one never
     * updates the other. A caller that changes one has to set the other itself if it wants them to
     * agree.
     */
    public String Specializations;

    public int OrgMedicalDoctorId;
    public Date CreatedDate;
    public String Description;
    public String GovVerifiedCode;
    public String AssociatedWith;
    public String DisplaySpecializations;
    /**
     * TotalRows is stored like any other field. This class never computes it from the data it
     * holds, so it holds whatever the producer of the record put there.
     */
    public int TotalRows;

    public String getAddress() {
        return Address;
    }

    public String getAssociatedWith() {
        return AssociatedWith;
    }

    public String getAvailableTime() {
        return AvailableTime;
    }

    public String getContactNo() {
        return ContactNo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this record.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getDisplaySpecializations() {
        return DisplaySpecializations;
    }

    public String getEducation() {
        return Education;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getGovVerifiedCode() {
        return GovVerifiedCode;
    }

    public int getMedicalDoctorId() {
        return MedicalDoctorId;
    }

    public String getName() {
        return Name;
    }

    public int getOrgMedicalDoctorId() {
        return OrgMedicalDoctorId;
    }

    public String getSpecializations() {
        return Specializations;
    }

    public int getTotalRows() {
        return TotalRows;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAssociatedWith(String associatedWith) {
        AssociatedWith = associatedWith;
    }

    public void setAvailableTime(String availableTime) {
        AvailableTime = availableTime;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplaySpecializations(String displaySpecializations) {
        DisplaySpecializations = displaySpecializations;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setGovVerifiedCode(String govVerifiedCode) {
        GovVerifiedCode = govVerifiedCode;
    }

    public void setMedicalDoctorId(int medicalDoctorId) {
        MedicalDoctorId = medicalDoctorId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrgMedicalDoctorId(int orgMedicalDoctorId) {
        OrgMedicalDoctorId = orgMedicalDoctorId;
    }

    public void setSpecializations(String specializations) {
        Specializations = specializations;
    }

    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }
}
