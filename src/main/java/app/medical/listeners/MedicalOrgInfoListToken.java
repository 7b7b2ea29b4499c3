package app.medical.listeners;

import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@link List} of {@link MedicalOrgInfoSpModel}
 *
 * @see MedicalSearchCallback
 */

public final class MedicalOrgInfoListToken
		extends TypeToken<List<? extends MedicalOrgInfoSpModel>> {
}
