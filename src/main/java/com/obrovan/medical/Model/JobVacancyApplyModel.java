/*
 * Holds one job application: a vacancy id plus the applicant's email, phone, display name and
 * resume path. String fields start as empty strings and each String setter rejects null before
 * assigning, so code reading through the getters sees a non-null value unless one of the public
 * fields is assigned null directly.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class JobVacancyApplyModel {

    /**
     * This is a primitive int, so an instance that never calls setJobVacancyId carries 0.
     */
    public int JobVacancyId;

    public String UserEmailId = "";

    public String UserPhoneNo = "";

    public String UserDisplayName = "";

    public String ResumePath = "";

    /**
     * A null argument goes to Kotlin's checkNotNullParameter, which throws, so the field keeps its
     * previous value. The phone, display-name and resume-path setters below use the same guard.
     */
    public final void setUserEmailId(String userEmailId) {
        if (userEmailId == null) {
            Intrinsics.checkNotNullParameter(userEmailId, "<set-?>");
            throw null;
        }
        this.UserEmailId = userEmailId;
    }

    public final void setUserPhoneNo(String userPhoneNo) {
        if (userPhoneNo == null) {
            Intrinsics.checkNotNullParameter(userPhoneNo, "<set-?>");
            throw null;
        }
        this.UserPhoneNo = userPhoneNo;
    }

    public final void setUserDisplayName(String userDisplayName) {
        if (userDisplayName == null) {
            Intrinsics.checkNotNullParameter(userDisplayName, "<set-?>");
            throw null;
        }
        this.UserDisplayName = userDisplayName;
    }

    public final void setResumePath(String resumePath) {
        if (resumePath == null) {
            Intrinsics.checkNotNullParameter(resumePath, "<set-?>");
            throw null;
        }
        this.ResumePath = resumePath;
    }

    public final int getJobVacancyId() {
        return this.JobVacancyId;
    }

    public final void setJobVacancyId(int jobVacancyId) {
        this.JobVacancyId = jobVacancyId;
    }

    public final String getUserEmailId() {
        return this.UserEmailId;
    }

    public final String getUserPhoneNo() {
        return this.UserPhoneNo;
    }

    public final String getUserDisplayName() {
        return this.UserDisplayName;
    }

    public final String getResumePath() {
        return this.ResumePath;
    }
}
