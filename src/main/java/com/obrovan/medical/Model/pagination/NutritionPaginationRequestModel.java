package com.obrovan.medical.Model.pagination;

/**
 * Adds the food type filter and the active flag to the paging fields.
 */
public class NutritionPaginationRequestModel extends PaginationRequestModel {
    public boolean active;
    public int foodTypeId;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getFoodTypeId() {
        return foodTypeId;
    }

    public void setFoodTypeId(int foodTypeId) {
        this.foodTypeId = foodTypeId;
    }
}
