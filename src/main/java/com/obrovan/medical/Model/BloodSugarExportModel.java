/*
 * Holds one blood sugar reading as text: the level, the measure type description and the recorded
 * date, each a String starting as "".
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class BloodSugarExportModel {
    public String SugarLevel = "";

    public final String getSugarLevel()
    {
        return this.SugarLevel;
    }

    public final void setSugarLevel(String sugarLevel)
    {
        // A null argument reaches checkNotNullParameter, which throws, so each of the three
        // setters keeps its field non-null.
        if (sugarLevel == null)
        {
            Intrinsics.checkNotNullParameter(sugarLevel, "<set-?>");
        }
        this.SugarLevel = sugarLevel;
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

    public String RecordedDate = "";

    public final String getRecordedDate()
    {
        return this.RecordedDate;
    }

    public final void setRecordedDate(String recordedDate)
    {
        if (recordedDate == null)
        {
            Intrinsics.checkNotNullParameter(recordedDate, "<set-?>");
        }
        this.RecordedDate = recordedDate;
    }
}
