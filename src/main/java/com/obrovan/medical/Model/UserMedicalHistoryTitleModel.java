/*
 * Describes a medical-history heading for a user: the history id, a config choice id, the user
 * detail id, a title, a creation date and a record count. Each value is a public field with its
 * own getter and setter, so both routes share one copy of the state. Ints start at 0 and the title
 * and date start at null until set.
 */
package com.obrovan.medical.Model;

import java.util.Date;

public class UserMedicalHistoryTitleModel {
    public int UserMedicalHistoryId;
    public int ConfigChoiceMedHistoryId;
    public int UserDetailId;
    /**
     * Plain stored count, written only through the field or its setter; nothing here derives it
     * from any list of records.
     */
    public int TotalHistoryRecords;
    public String MedHistoryTitle;
    public Date CreatedDate;

    public int getConfigChoiceMedHistoryId() {
        return ConfigChoiceMedHistoryId;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getMedHistoryTitle() {
        return MedHistoryTitle;
    }

    public int getTotalHistoryRecords() {
        return TotalHistoryRecords;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public int getUserMedicalHistoryId() {
        return UserMedicalHistoryId;
    }

    public void setConfigChoiceMedHistoryId(int configChoiceMedHistoryId) {
        ConfigChoiceMedHistoryId = configChoiceMedHistoryId;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setMedHistoryTitle(String medHistoryTitle) {
        MedHistoryTitle = medHistoryTitle;
    }

    public void setTotalHistoryRecords(int totalHistoryRecords) {
        TotalHistoryRecords = totalHistoryRecords;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }

    public void setUserMedicalHistoryId(int userMedicalHistoryId) {
        UserMedicalHistoryId = userMedicalHistoryId;
    }
}
