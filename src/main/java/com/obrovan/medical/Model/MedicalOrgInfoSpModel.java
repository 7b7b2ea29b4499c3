/*
 * Extends FutsalOrgInfoSpModel with fields for a medical organization: counts of medicines and
 * doctors, availability flags for doctors, discounts and delivery, discount details, suggested
 * brand text, a type id and a distance. Accessors store and return values without checks.
 * NearDistance and isNearDistanceComputed form a pair that callers update separately: the distance
 * starts at -1 and the flag at false, and setting one never changes the other.
 */
package com.obrovan.medical.Model;

public class MedicalOrgInfoSpModel extends FutsalOrgInfoSpModel {
    public int MedicalOrgId;
    public int MedicineCount;
    public boolean IsDoctorsAvailable;
    public int DoctorsCount;
    public String SuggestedMedBrands;
    public boolean IsDiscountAvailable;
    /**
     * DiscountPercent and DiscountCode are stored independently of IsDiscountAvailable. Nothing
     * here clears them when the flag is false or requires them when it is true.
     */
    public float DiscountPercent;
    public String DiscountCode;
    public boolean IsDeliveryAvailable;
    /**
     * The initial value of -1 stays in place until setNearDistance is first called.
     */
    public double NearDistance = -1;
    public String DeliveryNote;
    public int ConfigMedTypeId;
    /**
     * This field and the isNearDistanceComputed() getter share one name. Java keeps field and
     * method names in separate namespaces, so both compile.
     */
    public boolean isNearDistanceComputed;

    public int getConfigMedTypeId() {
        return ConfigMedTypeId;
    }

    public String getDeliveryNote() {
        return DeliveryNote;
    }

    public String getDiscountCode() {
        return DiscountCode;
    }

    public float getDiscountPercent() {
        return DiscountPercent;
    }

    public int getDoctorsCount() {
        return DoctorsCount;
    }

    public int getMedicalOrgId() {
        return MedicalOrgId;
    }

    public int getMedicineCount() {
        return MedicineCount;
    }

    public double getNearDistance() {
        return NearDistance;
    }

    public String getSuggestedMedBrands() {
        return SuggestedMedBrands;
    }

    public boolean isDeliveryAvailable() {
        return IsDeliveryAvailable;
    }

    public boolean isDiscountAvailable() {
        return IsDiscountAvailable;
    }

    public boolean isDoctorsAvailable() {
        return IsDoctorsAvailable;
    }

    public boolean isNearDistanceComputed() {
        return isNearDistanceComputed;
    }

    public void setConfigMedTypeId(int configMedTypeId) {
        ConfigMedTypeId = configMedTypeId;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        IsDeliveryAvailable = deliveryAvailable;
    }

    public void setDeliveryNote(String deliveryNote) {
        DeliveryNote = deliveryNote;
    }

    public void setDiscountAvailable(boolean discountAvailable) {
        IsDiscountAvailable = discountAvailable;
    }

    public void setDiscountCode(String discountCode) {
        DiscountCode = discountCode;
    }

    public void setDiscountPercent(float discountPercent) {
        DiscountPercent = discountPercent;
    }

    public void setDoctorsAvailable(boolean doctorsAvailable) {
        IsDoctorsAvailable = doctorsAvailable;
    }

    public void setDoctorsCount(int doctorsCount) {
        DoctorsCount = doctorsCount;
    }

    public void setMedicalOrgId(int medicalOrgId) {
        MedicalOrgId = medicalOrgId;
    }

    public void setMedicineCount(int medicineCount) {
        MedicineCount = medicineCount;
    }

    public void setNearDistance(double nearDistance) {
        NearDistance = nearDistance;
    }

    public void setNearDistanceComputed(boolean nearDistanceComputed) {
        isNearDistanceComputed = nearDistanceComputed;
    }

    public void setSuggestedMedBrands(String suggestedMedBrands) {
        SuggestedMedBrands = suggestedMedBrands;
    }
}
