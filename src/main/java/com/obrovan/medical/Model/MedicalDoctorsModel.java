/*
 * Describes a doctor, with ids tying the doctor to a user detail, an organization and a
 * specialization, plus display text and a list of DocSpecializationSpModel entries. String fields
 * start empty and their setters reject null, while the int ids default to 0 and accept any value.
 * The Specializations list has no default: it stays null until setSpecializations runs, and
 * getSpecializations throws rather than returning null, so callers must set the list before
 * reading it.
 */
package com.obrovan.medical.Model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalDoctorsModel {

    public int MedicalDoctorId;
    public int UserDetailId;

    public String DoctorName = "";

    public String Education = "";

    public String NmcNo = "";

    public String AvailableTime = "";

    public String AssociatedWith = "";

    /**
     * MedicalOrgDoctorId, SpecializationId and MedicalOrgId are kept separately from
     * MedicalDoctorId, and nothing here checks that they refer to each other.
     */
    public int MedicalOrgDoctorId;
    public int SpecializationId;
    public int MedicalOrgId;


    /**
     * The field is declared with a wildcard, so a list of any subtype of DocSpecializationSpModel
     * can be stored.
     */
    public List<? extends DocSpecializationSpModel> Specializations;

    public final String getDoctorName() {
        return this.DoctorName;
    }

    /**
     * A null argument goes to Kotlin's checkNotNullParameter, which throws before the assignment.
     * The Education, NmcNo, AvailableTime and AssociatedWith setters use the same guard.
     */
    public final void setDoctorName(String doctorName) {
        if (doctorName == null) {
            Intrinsics.checkNotNullParameter(doctorName, "<set-?>");
            throw null;
        }
        this.DoctorName = doctorName;
    }

    public final String getEducation() {
        return this.Education;
    }

    public final void setEducation(String education) {
        if (education == null) {
            Intrinsics.checkNotNullParameter(education, "<set-?>");
            throw null;
        }
        this.Education = education;
    }

    public final String getNmcNo() {
        return this.NmcNo;
    }

    public final void setNmcNo(String nmcNo) {
        if (nmcNo == null) {
            Intrinsics.checkNotNullParameter(nmcNo, "<set-?>");
            throw null;
        }
        this.NmcNo = nmcNo;
    }

    public final String getAvailableTime() {
        return this.AvailableTime;
    }

    public final void setAvailableTime(String availableTime) {
        if (availableTime == null) {
            Intrinsics.checkNotNullParameter(availableTime, "<set-?>");
            throw null;
        }
        this.AvailableTime = availableTime;
    }

    public final String getAssociatedWith() {
        return this.AssociatedWith;
    }

    public final void setAssociatedWith(String associatedWith) {
        if (associatedWith == null) {
            Intrinsics.checkNotNullParameter(associatedWith, "<set-?>");
            throw null;
        }
        this.AssociatedWith = associatedWith;
    }

    public final int getMedicalDoctorId() {
        return this.MedicalDoctorId;
    }

    public final int getMedicalOrgDoctorId() {
        return this.MedicalOrgDoctorId;
    }

    public final int getSpecializationId() {
        return this.SpecializationId;
    }

    public final int getMedicalOrgId() {
        return this.MedicalOrgId;
    }

    /**
     * If the field is still null, Kotlin's throwUninitializedPropertyAccessException throws with
     * the property name. Otherwise the stored list is returned unchanged under a narrower element
     * type, and the cast neither copies nor checks the elements.
     */
    public final List<DocSpecializationSpModel> getSpecializations() {
        List<? extends DocSpecializationSpModel> list = this.Specializations;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Specializations");
            throw null;
        }

        return (List<DocSpecializationSpModel>) list;
    }

    /**
     * This setter rejects null, so once the list is set, the field can become null again only
     * through direct assignment to the public field.
     */
    public final void setSpecializations(List<? extends DocSpecializationSpModel> specializations) {
        if (specializations == null) {
            Intrinsics.checkNotNullParameter(specializations, "<set-?>");
            throw null;
        }
        this.Specializations = specializations;
    }

    public final int getUserDetailId() {
        return this.UserDetailId;
    }

    public final void setMedicalDoctorId(int medicalDoctorId) {
        this.MedicalDoctorId = medicalDoctorId;
    }

    public final void setUserDetailId(int userDetailId) {
        this.UserDetailId = userDetailId;
    }

    public final void setMedicalOrgDoctorId(int medicalOrgDoctorId) {
        this.MedicalOrgDoctorId = medicalOrgDoctorId;
    }

    public final void setSpecializationId(int specializationId) {
        this.SpecializationId = specializationId;
    }

    public final void setMedicalOrgId(int medicalOrgId) {
        this.MedicalOrgId = medicalOrgId;
    }
}
