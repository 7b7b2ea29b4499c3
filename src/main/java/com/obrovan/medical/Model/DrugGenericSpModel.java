/*
 * Data holder for the details of one generic drug: an int id plus fifteen text fields covering
 * dosing, indications, interactions, pregnancy data and administration. Every text field starts as
 * an empty string and every String setter throws through Intrinsics.checkNotNullParameter on null,
 * so values read through the getters are non-null unless code assigns null to a public field
 * directly. The getters and the int setter only read or write their field.
 */
package com.obrovan.medical.Model;

import kotlin.jvm.internal.Intrinsics;

public final class DrugGenericSpModel {
    /**
     * Left at 0 until setDrugGenericId is called, since an int field has no null state and its
     * setter runs no check.
     */
    public int DrugGenericId;
    public String GenericName = "";
    public String Precautions = "";
    public String Indications = "";
    public String Contra_Indications = "";
    public String Dose = "";
    public String DoseType = "";
    public String SideEffects = "";
    /**
     * Held as a String, unlike the int id in this class, so it defaults to "" and is never parsed
     * here.
     */
    public String Pregnancy_CategoryId = "";
    public String ModeOfAction = "";
    public String Interaction = "";
    /**
     * Stored as independent text next to Pregnancy_CategoryId; the class keeps no link between the
     * two.
     */
    public String Pregnancy_CategoryNote = "";
    /**
     * AdultDose, ChildDose and RenalDose sit alongside the general Dose and DoseType fields;
     * nothing here derives one from another.
     */
    public String AdultDose = "";
    public String ChildDose = "";
    public String RenalDose = "";
    public String Administration = "";

    public final void setAdministration(String administration) {
        // The check throws on null before the assignment runs, so Administration keeps its earlier
        // value, which is "" on a new object.
        if (administration == null) {
            Intrinsics.checkNotNullParameter(administration, "<set-?>");
            throw null;
        }
        this.Administration = administration;
    }

    public final void setAdultDose(String adultDose) {
        if (adultDose == null) {
            Intrinsics.checkNotNullParameter(adultDose, "<set-?>");
            throw null;
        }
        this.AdultDose = adultDose;
    }

    public final void setChildDose(String childDose) {
        if (childDose == null) {
            Intrinsics.checkNotNullParameter(childDose, "<set-?>");
            throw null;
        }
        this.ChildDose = childDose;
    }

    public final void setContra_Indications(String contraIndications) {
        // The parameter name drops the underscore, but the value lands in the Contra_Indications
        // field read by getContra_Indications.
        if (contraIndications == null) {
            Intrinsics.checkNotNullParameter(contraIndications, "<set-?>");
            throw null;
        }
        this.Contra_Indications = contraIndications;
    }

    public final void setDose(String dose) {
        if (dose == null) {
            Intrinsics.checkNotNullParameter(dose, "<set-?>");
            throw null;
        }
        this.Dose = dose;
    }

    public final void setDoseType(String doseType) {
        if (doseType == null) {
            Intrinsics.checkNotNullParameter(doseType, "<set-?>");
            throw null;
        }
        this.DoseType = doseType;
    }

    public final void setGenericName(String genericName) {
        if (genericName == null) {
            Intrinsics.checkNotNullParameter(genericName, "<set-?>");
            throw null;
        }
        this.GenericName = genericName;
    }

    public final void setIndications(String indications) {
        if (indications == null) {
            Intrinsics.checkNotNullParameter(indications, "<set-?>");
            throw null;
        }
        this.Indications = indications;
    }

    public final void setInteraction(String interaction) {
        if (interaction == null) {
            Intrinsics.checkNotNullParameter(interaction, "<set-?>");
            throw null;
        }
        this.Interaction = interaction;
    }

    public final void setModeOfAction(String modeOfAction) {
        if (modeOfAction == null) {
            Intrinsics.checkNotNullParameter(modeOfAction, "<set-?>");
            throw null;
        }
        this.ModeOfAction = modeOfAction;
    }

    public final void setPrecautions(String precautions) {
        if (precautions == null) {
            Intrinsics.checkNotNullParameter(precautions, "<set-?>");
            throw null;
        }
        this.Precautions = precautions;
    }

    public final void setPregnancy_CategoryId(String pregnancyCategoryId) {
        // Same null rejection as the other setters; an empty string is accepted and stored as is.
        if (pregnancyCategoryId == null) {
            Intrinsics.checkNotNullParameter(pregnancyCategoryId, "<set-?>");
            throw null;
        }
        this.Pregnancy_CategoryId = pregnancyCategoryId;
    }

    public final void setPregnancy_CategoryNote(String pregnancyCategoryNote) {
        if (pregnancyCategoryNote == null) {
            Intrinsics.checkNotNullParameter(pregnancyCategoryNote, "<set-?>");
            throw null;
        }
        this.Pregnancy_CategoryNote = pregnancyCategoryNote;
    }

    public final void setRenalDose(String renalDose) {
        if (renalDose == null) {
            Intrinsics.checkNotNullParameter(renalDose, "<set-?>");
            throw null;
        }
        this.RenalDose = renalDose;
    }

    public final void setSideEffects(String sideEffects) {
        if (sideEffects == null) {
            Intrinsics.checkNotNullParameter(sideEffects, "<set-?>");
            throw null;
        }
        this.SideEffects = sideEffects;
    }

    /**
     * Returns the field directly with no check, so it yields "" on a new object and whatever the
     * last successful setter stored afterwards.
     */
    public final String getAdministration() {
        return this.Administration;
    }

    public final String getAdultDose() {
        return this.AdultDose;
    }

    public final String getChildDose() {
        return this.ChildDose;
    }

    public final String getContra_Indications() {
        return this.Contra_Indications;
    }

    public final String getDose() {
        return this.Dose;
    }

    public final String getDoseType() {
        return this.DoseType;
    }

    /**
     * Int getter with no guard; 0 means the id was never set or was set to 0.
     */
    public final int getDrugGenericId() {
        return this.DrugGenericId;
    }

    public final String getGenericName() {
        return this.GenericName;
    }

    public final String getIndications() {
        return this.Indications;
    }

    public final String getInteraction() {
        return this.Interaction;
    }

    public final String getModeOfAction() {
        return this.ModeOfAction;
    }

    public final String getPrecautions() {
        return this.Precautions;
    }

    /**
     * Returns text, so callers comparing it with a number must parse it themselves.
     */
    public final String getPregnancy_CategoryId() {
        return this.Pregnancy_CategoryId;
    }

    public final String getPregnancy_CategoryNote() {
        return this.Pregnancy_CategoryNote;
    }

    public final String getRenalDose() {
        return this.RenalDose;
    }

    public final String getSideEffects() {
        return this.SideEffects;
    }

    /**
     * Accepts any int, including negatives and 0, with no validation.
     */
    public final void setDrugGenericId(int drugGenericId) {
        this.DrugGenericId = drugGenericId;
    }
}
