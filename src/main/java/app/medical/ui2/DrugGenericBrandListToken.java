/*
 * Gson type token that keeps the generic list type of DrugGenericBrandModel for deserialization.
 */
package app.medical.ui2;

import com.obrovan.medical.Model.DrugGenericBrandModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DrugGenericBrandListToken extends TypeToken<List<? extends DrugGenericBrandModel>> {
}
