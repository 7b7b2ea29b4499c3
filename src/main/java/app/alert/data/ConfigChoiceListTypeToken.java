/*
 * Subclassing Gson's TypeToken keeps List<ConfigChoiceModel> in the superclass signature, so Gson
 * can read it at runtime.
 */
package app.alert.data;

import com.obrovan.medical.Model.ConfigChoiceModel;

import java.util.List;

/**
 * Captures the List&lt;ConfigChoiceModel&gt; type.
 */
public class ConfigChoiceListTypeToken extends com.google.gson.reflect.TypeToken<List<ConfigChoiceModel>> {
    public ConfigChoiceListTypeToken(AppPreferences preferences) {
    }
}
