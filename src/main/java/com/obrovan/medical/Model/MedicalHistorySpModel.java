/*
 * Holds one medical history entry: its id, the owning user detail id, the TitleDate text, a
 * description and image data. All are plain fields whose accessors store and return values
 * unchanged.
 */
package com.obrovan.medical.Model;

public class MedicalHistorySpModel {
    public int MedicalHistoryId;
    public int UserDetailId;
    public String TitleDate;
    public String Description;
    /**
     * ImageData is a String, and this class does no encoding or decoding, so whatever format the
     * producer used passes through as is.
     */
    public String ImageData;

    public String getDescription() {
        return Description;
    }

    public String getImageData() {
        return ImageData;
    }

    public int getMedicalHistoryId() {
        return MedicalHistoryId;
    }

    public String getTitleDate() {
        return TitleDate;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }

    public void setMedicalHistoryId(int medicalHistoryId) {
        MedicalHistoryId = medicalHistoryId;
    }

    public void setTitleDate(String titleDate) {
        TitleDate = titleDate;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }
}
