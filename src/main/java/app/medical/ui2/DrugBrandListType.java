/*
 * Gson type token for List<? extends DrugBrandSpModel>, as a named subclass.
 */
package app.medical.ui2;

import com.obrovan.medical.Model.DrugBrandSpModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DrugBrandListType extends TypeToken<List<? extends DrugBrandSpModel>> {

}
