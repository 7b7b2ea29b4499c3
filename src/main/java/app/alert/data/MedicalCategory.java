package app.alert.data;

/**
 * Medical Category Enum
 */
public enum MedicalCategory {
    /**
     * The order of the constants fixes their ordinal() values, so reordering changes them.
     */
    Medicine, Doctor, MedicalServices, Facilities, Medical
}
