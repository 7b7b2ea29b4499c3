/*
 * Gson type token that keeps List<MedicalOrgInfoSpModel> as the element type at runtime.
 */
package app.medical.ui2

import com.google.gson.reflect.TypeToken
import com.obrovan.medical.Model.MedicalOrgInfoSpModel

class MedicalOrgListToken: TypeToken<List<MedicalOrgInfoSpModel>>()
