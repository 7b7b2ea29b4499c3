package com.obrovan.medical.Activities;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.DiseaseSpModel;

import java.util.List;

// Type of a disease list for Gson
public final class DiseaseListTypeToken extends TypeToken<List<? extends DiseaseSpModel>> {
}
