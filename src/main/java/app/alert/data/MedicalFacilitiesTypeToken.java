/*
 * Gives Gson the ArrayList<MedicalFacilitiesSpModel> type, so deserialized JSON arrays come back
 * as an ArrayList.
 */
package app.alert.data;

import com.obrovan.medical.Model.MedicalFacilitiesSpModel;

import java.util.ArrayList;

public class MedicalFacilitiesTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<MedicalFacilitiesSpModel>> {
    public MedicalFacilitiesTypeToken(AppPreferences preferences) {
    }
}
