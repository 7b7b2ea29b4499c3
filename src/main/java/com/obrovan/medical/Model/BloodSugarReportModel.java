/*
 * Holds one stored blood sugar report: integer ids, a numeric sugar level, the measure type as a
 * code, a description and a numeric id, a recorded date string and a created Date. The String
 * setters reject null through Kotlin's checks, and RecordedDate must be set before it is read.
 */
package com.obrovan.medical.Model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BloodSugarReportModel {
    public int BloodSugarReportId;

    public final int getBloodSugarReportId()
    {
        return this.BloodSugarReportId;
    }

    public final void setBloodSugarReportId(int bloodSugarReportId)
    {
        this.BloodSugarReportId = bloodSugarReportId;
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
     * Defaults to 0.0, so an unset level cannot be told apart from a level of zero.
     */
    public double SugarLevel;

    public final double getSugarLevel()
    {
        return this.SugarLevel;
    }

    public final void setSugarLevel(double sugarLevel)
    {
        this.SugarLevel = sugarLevel;
    }

    /**
     * MeasureType and MeasureTypeDescription start as "", unlike RecordedDate, so their getters
     * return empty text rather than failing when unset.
     */
    public String MeasureType = "";

    public final String getMeasureType()
    {
        return this.MeasureType;
    }

    public final void setMeasureType(String measureType)
    {
        if (measureType == null)
        {
            Intrinsics.checkNotNullParameter(measureType, "<set-?>");
        }
        this.MeasureType = measureType;
    }

    public String MeasureTypeDescription = "";

    public final String getMeasureTypeDescription()
    {
        return this.MeasureTypeDescription;
    }

    public final void setMeasureTypeDescription(String measureTypeDescription)
    {
        if (measureTypeDescription == null)
        {
            Intrinsics.checkNotNullParameter(measureTypeDescription, "<set-?>");
        }
        this.MeasureTypeDescription = measureTypeDescription;
    }

    public int ConfigMeasureTypeId;

    public final int getConfigMeasureTypeId()
    {
        return this.ConfigMeasureTypeId;
    }

    public final void setConfigMeasureTypeId(int configMeasureTypeId)
    {
        this.ConfigMeasureTypeId = configMeasureTypeId;
    }

    /**
     * Starts null; getRecordedDate throws through throwUninitializedPropertyAccessException if it
     * is called before setRecordedDate.
     */
    public String RecordedDate;

    public final String getRecordedDate()
    {
        String recordedDate = this.RecordedDate;
        if (recordedDate == null)
            Intrinsics.throwUninitializedPropertyAccessException("RecordedDate");

        return recordedDate;
    }

    public final void setRecordedDate(String recordedDate)
    {
        if (recordedDate == null)
        {
            Intrinsics.checkNotNullParameter(recordedDate, "<set-?>");
        }
        this.RecordedDate = recordedDate;
    }

    /**
     * Unlike the String fields, CreatedDate has no null check in either accessor, so it may be
     * null and callers must allow for that.
     */
    public Date CreatedDate;

    public final Date getCreatedDate()
    {
        return this.CreatedDate;
    }

    public final void setCreatedDate(Date createdDate)
    {
        this.CreatedDate = createdDate;
    }
}
