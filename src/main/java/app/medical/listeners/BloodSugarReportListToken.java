package app.medical.listeners;

import com.obrovan.medical.Model.BloodSugarReportModel;

import e.f.c.f0.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@link List} of {@link BloodSugarReportModel}
 */

public final class BloodSugarReportListToken extends TypeToken<List<? extends BloodSugarReportModel>> {
}
