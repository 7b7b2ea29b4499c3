/*
 * Holds one blood pressure reading as text: systolic, diastolic, pulse and recorded date, each a
 * String that starts as "" rather than null.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureExportModel {
    /**
     * Starting at "" means a getter returns empty text, not null, before its setter runs.
     */
    public String Systolic = "";

    public final String getSystolic()
    {
        return this.Systolic;
    }

    public final void setSystolic(String systolic)
    {
        // A null argument goes to Kotlin's checkNotNullParameter, which throws, so the assignment
        // below runs only with a non-null value; the same guard is in all four setters.
        if (systolic == null)
        {
            Intrinsics.checkNotNullParameter(systolic, "<set-?>");
        }
        this.Systolic = systolic;
    }

    public String Diastolic = "";

    public final String getDiastolic()
    {
        return this.Diastolic;
    }

    public final void setDiastolic(String diastolic)
    {
        if (diastolic == null)
        {
            Intrinsics.checkNotNullParameter(diastolic, "<set-?>");
        }
        this.Diastolic = diastolic;
    }

    public String Pulse = "";

    public final String getPulse()
    {
        return this.Pulse;
    }

    public final void setPulse(String pulse)
    {
        if (pulse == null)
        {
            Intrinsics.checkNotNullParameter(pulse, "<set-?>");
        }
        this.Pulse = pulse;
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
