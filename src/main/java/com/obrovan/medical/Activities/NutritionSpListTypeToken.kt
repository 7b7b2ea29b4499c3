package com.obrovan.medical.Activities

import com.obrovan.medical.Model.NutritionSpModel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token used to deserialize a list of [NutritionSpModel].
 */
internal class NutritionSpListTypeToken  : TypeToken<List<NutritionSpModel>>()
