/*
 * Holds one medical type constant, Medical.
 */
package app.alert.data;

public enum MedicalType {
    Medical
}
