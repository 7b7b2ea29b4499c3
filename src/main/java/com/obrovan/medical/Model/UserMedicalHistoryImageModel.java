/*
 * Describes one image attached to a medical-history detail record: its own id, the detail and user
 * detail ids it links to, a display image string, a file name, a URL and a creation date. Every
 * field is public and also has a plain getter and setter, so either route reads and writes the
 * same state. With no constructor, the ints default to 0 and the strings and date to null until
 * something sets them.
 */
package com.obrovan.medical.Model;

import java.util.Date;

public class UserMedicalHistoryImageModel {
    public int UserMedicalHistoryDetailImageId;
    public String DisplayImage;
    /**
     * Link back to the owning detail record; nothing in this class checks that it matches a real
     * record.
     */
    public int UserMedicalHistoryDetailId;
    public int UserDetailId;
    public String ImageName;
    public String ImageUrl;
    public Date CreatedDate;

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getDisplayImage() {
        return DisplayImage;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public int getUserMedicalHistoryDetailId() {
        return UserMedicalHistoryDetailId;
    }

    public int getUserMedicalHistoryDetailImageId() {
        return UserMedicalHistoryDetailImageId;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * Stores the string unchanged; no format check is made on it here.
     */
    public void setDisplayImage(String displayImage) {
        DisplayImage = displayImage;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }

    public void setUserMedicalHistoryDetailId(int userMedicalHistoryDetailId) {
        UserMedicalHistoryDetailId = userMedicalHistoryDetailId;
    }

    public void setUserMedicalHistoryDetailImageId(int userMedicalHistoryDetailImageId) {
        UserMedicalHistoryDetailImageId = userMedicalHistoryDetailImageId;
    }
}
