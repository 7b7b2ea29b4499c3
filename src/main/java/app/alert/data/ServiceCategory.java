package app.alert.data;

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo.
 */
public enum ServiceCategory {
    Medical, Doctor, MedicalService, Medicine;
}
