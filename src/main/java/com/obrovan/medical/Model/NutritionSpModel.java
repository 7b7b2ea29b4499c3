/*
 * Holds one nutrition entry with an id, title, description, two image fields, a Nutritions text,
 * an active flag and a TotalRows count. Each accessor stores or returns its field unchanged, so an
 * unset String reads as null and IsActive as false.
 */
package com.obrovan.medical.Model;

public class NutritionSpModel {
    public int NutritionId;
    public String Title;
    public String ImageUrl;
    public String Description;
    /**
     * ImageUrl and DisplayImage are separate Strings, and neither setter touches the other, so the
     * two can hold different values.
     */
    public String DisplayImage;
    public String Nutritions;
    public boolean IsActive;
    public int TotalRows;

    public String getDescription() {
        return Description;
    }

    public String getDisplayImage() {
        return DisplayImage;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getNutritionId() {
        return NutritionId;
    }

    public String getNutritions() {
        return Nutritions;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalRows() {
        return TotalRows;
    }

    public boolean isActive() {
        return IsActive;
    }

    /**
     * Both accessors for IsActive drop the Is prefix: setActive writes the field and isActive
     * reads it.
     */
    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayImage(String displayImage) {
        DisplayImage = displayImage;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setNutritionId(int nutritionId) {
        NutritionId = nutritionId;
    }

    public void setNutritions(String nutritions) {
        Nutritions = nutritions;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }
}
