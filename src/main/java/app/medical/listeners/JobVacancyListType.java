package app.medical.listeners;

import com.obrovan.medical.Model.JobVacancySpModel;

import e.f.c.f0.a;

import java.util.List;

/**
 * Subclass that captures List<? extends JobVacancySpModel> as a runtime type.
 */
public final class JobVacancyListType extends a<List<? extends JobVacancySpModel>> {
}
