package app.medical.listeners;

import com.obrovan.medical.Model.DrugOrgDetailSpModel;

import e.f.c.f0.a;

import java.util.ArrayList;

/**
 * Subclass that captures ArrayList<DrugOrgDetailSpModel> as a runtime type.
 */
public final class DrugOrgDetailListType extends a<ArrayList<DrugOrgDetailSpModel>> {
}
