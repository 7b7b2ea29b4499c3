package app.medical.listeners;

import com.obrovan.medical.Model.ConfigChoiceModel;

import e.f.c.f0.a;

import java.util.List;

/**
 * Fixes List<? extends ConfigChoiceModel> in the superclass declaration, where reflection can read
 * it at run time.
 */
public final class FoodTypeListToken extends a<List<? extends ConfigChoiceModel>> {
}
