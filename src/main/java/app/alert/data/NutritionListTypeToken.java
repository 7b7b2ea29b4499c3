/*
 * A TypeToken subclass carrying List<NutritionSpModel> as its superclass type argument, which Gson
 * reads at runtime.
 */
package app.alert.data;

import com.obrovan.medical.Model.NutritionSpModel;

import java.util.List;

public class NutritionListTypeToken extends com.google.gson.reflect.TypeToken<List<NutritionSpModel>> {
    public NutritionListTypeToken(AppPreferences preferences) {
    }
}
