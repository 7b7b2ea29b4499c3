/*
 * Data holder for a disease row carrying an id, title, description, creation Date and a TotalRows
 * count, exposed both as public fields and through pass-through getters and setters.
 */
package com.obrovan.medical.Model;

import java.util.Date;

public class DiseaseSpModel {
    public int DiseaseId;
    public String Title;
    public Date CreatedDate;
    public String Description;
    public int TotalRows;

    /**
     * Returns the stored Date object itself, and java.util.Date is mutable, so changing the
     * returned value changes this object's CreatedDate too.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getDescription() {
        return Description;
    }

    public int getDiseaseId() {
        return DiseaseId;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalRows() {
        return TotalRows;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiseaseId(int diseaseId) {
        DiseaseId = diseaseId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }
}
