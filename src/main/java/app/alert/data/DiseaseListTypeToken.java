/*
 * A TypeToken subclass whose superclass type argument, List<DiseaseSpModel>, Gson reads at runtime
 * to deserialize lists.
 */
package app.alert.data;

import com.obrovan.medical.Model.DiseaseSpModel;

import java.util.List;

public class DiseaseListTypeToken extends com.google.gson.reflect.TypeToken<List<DiseaseSpModel>> {
    public DiseaseListTypeToken(AppPreferences preferences) {
    }
}
