/*
 * Gson type token whose getType() carries the full generic List type for deserialising
 * DocSpecializationSpModel items.
 */
package app.medical.listeners;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.DocSpecializationSpModel;

import java.util.List;

public final class DocSpecializationListType extends TypeToken<List<? extends DocSpecializationSpModel>> {}
