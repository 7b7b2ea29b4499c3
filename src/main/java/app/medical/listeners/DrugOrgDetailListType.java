/*
 * Captures the generic type ArrayList<DrugOrgDetailSpModel> so Gson can deserialise JSON into that
 * exact list type.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.DrugOrgDetailSpModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DrugOrgDetailListType extends TypeToken<ArrayList<DrugOrgDetailSpModel>> {
}
