package app.medical.listeners;

import com.obrovan.medical.Model.BloodSugarReportModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@link List} of {@link BloodSugarReportModel}
 */

public final class BloodSugarReportListToken extends TypeToken<List<? extends BloodSugarReportModel>> {
}
