/*
 * Holds one stored blood pressure record: integer ids, systolic, diastolic and pulse as doubles,
 * and the recorded date as a String.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureRecordModel {
    public int BloodPressureRecordId;

    public final int getBloodPressureRecordId()
    {
        return this.BloodPressureRecordId;
    }

    public final void setBloodPressureRecordId(int bloodPressureRecordId)
    {
        this.BloodPressureRecordId = bloodPressureRecordId;
    }

    public int UserDetailId;

    public final int getUserDetailId()
    {
        return this.UserDetailId;
    }

    public final void setUserDetailId(int userDetailId)
    {
        this.UserDetailId = userDetailId;
    }

    /**
     * The readings are doubles that default to 0.0, so an unset reading reads as zero rather than
     * as missing.
     */
    public double Systolic;

    public final double getSystolic()
    {
        return this.Systolic;
    }

    public final void setSystolic(double systolic)
    {
        this.Systolic = systolic;
    }

    public double Diastolic;

    public final double getDiastolic()
    {
        return this.Diastolic;
    }

    public final void setDiastolic(double diastolic)
    {
        this.Diastolic = diastolic;
    }

    public double Pulse;

    public final double getPulse()
    {
        return this.Pulse;
    }

    public final void setPulse(double pulse)
    {
        this.Pulse = pulse;
    }

    /**
     * Starts null, unlike the other fields, which all have usable defaults.
     */
    public String RecordedDate;

    public final String getRecordedDate()
    {
        String recordedDate = this.RecordedDate;
        // Reading before setRecordedDate throws through throwUninitializedPropertyAccessException,
        // so the setter has to be called first.
        if (recordedDate == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("RecordedDate");
        }

        return recordedDate;
    }

    public final void setRecordedDate(String recordedDate)
    {
        // Null is passed to checkNotNullParameter, which throws, so once set through this setter
        // the field stays non-null.
        if (recordedDate == null)
        {
            Intrinsics.checkNotNullParameter(recordedDate, "<set-?>");
        }
        this.RecordedDate = recordedDate;
    }
}
