/*
 * Names five kinds of medical facility, from Hospital through Lab.
 */
package app.alert.data;

/**
 * FacilityType Enum
 */
public enum FacilityType {
    Hospital, Clinic, Diagnosis, Pharmacy, Lab
}
