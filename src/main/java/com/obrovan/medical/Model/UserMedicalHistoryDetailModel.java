/*
 * Holds one medical-history entry: its own id, the ids of the history and user detail it belongs
 * to, a title, a date code, a creation date and a list of image models. Each value is reachable
 * both as a public field and through a getter and setter pair, so writes made either way are seen
 * by both. No constructor is declared, so the ints start at 0 and the strings, date and list start
 * at null until set.
 */
package com.obrovan.medical.Model;

import java.util.Date;
import java.util.List;

public class UserMedicalHistoryDetailModel {
    public int MedicalHistoryDetailId;
    public int UserMedicalHistoryId;
    public int UserDetailId;
    public String Title;
    public String DateCode;
    public Date CreatedDate;

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getDateCode() {
        return DateCode;
    }

    /**
     * Returns the list reference held in HistoryImages itself, not a copy, so changes made through
     * it show up in this model.
     */
    public List<UserMedicalHistoryImageModel> getHistoryImages() {
        return HistoryImages;
    }

    public int getMedicalHistoryDetailId() {
        return MedicalHistoryDetailId;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public int getUserMedicalHistoryId() {
        return UserMedicalHistoryId;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setDateCode(String dateCode) {
        DateCode = dateCode;
    }

    /**
     * Stores the given list reference as is; a null argument leaves HistoryImages null.
     */
    public void setHistoryImages(List<UserMedicalHistoryImageModel> historyImages) {
        HistoryImages = historyImages;
    }

    public void setMedicalHistoryDetailId(int medicalHistoryDetailId) {
        MedicalHistoryDetailId = medicalHistoryDetailId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }

    public void setUserMedicalHistoryId(int userMedicalHistoryId) {
        UserMedicalHistoryId = userMedicalHistoryId;
    }

    public List<UserMedicalHistoryImageModel> HistoryImages;
}
