/*
 * Pairs an int specialist id with a title. The title starts as an empty string, and its setter
 * rejects null through Kotlin's checkNotNullParameter, which throws before the field changes. The
 * id accepts any int and defaults to 0.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalSpecialistModel {
    public int SpecialistId;

    public String SpecialistTitle = "";

    public final void setSpecialistTitle(String specialistTitle) {
        if (specialistTitle == null) {
            Intrinsics.checkNotNullParameter(specialistTitle, "<set-?>");
            throw null;
        }
        this.SpecialistTitle = specialistTitle;
    }

    public final int getSpecialistId() {
        return this.SpecialistId;
    }

    public final String getSpecialistTitle() {
        return this.SpecialistTitle;
    }

    public final void setSpecialistId(int specialistId) {
        this.SpecialistId = specialistId;
    }
}
