/*
 * Gson type token whose getType() carries the full generic List type for deserialising
 * MedicalOrgInfoSpModel items.
 */
package app.medical.listeners;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

import java.util.List;

public final class MedicalOrgInfoListType extends TypeToken<List<? extends MedicalOrgInfoSpModel>> {}
