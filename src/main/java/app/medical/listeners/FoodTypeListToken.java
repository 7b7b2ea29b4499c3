/*
 * Gson TypeToken that captures the generic type List of ConfigChoiceModel, which
 * NutritionFoodTypeCallback uses to parse food types.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.ConfigChoiceModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FoodTypeListToken extends TypeToken<List<? extends ConfigChoiceModel>> {
}
