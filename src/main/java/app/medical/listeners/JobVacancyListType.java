/*
 * Captures the generic type of a list of JobVacancySpModel elements so Gson can deserialise JSON
 * into it.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.JobVacancySpModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JobVacancyListType extends TypeToken<List<? extends JobVacancySpModel>> {
}
