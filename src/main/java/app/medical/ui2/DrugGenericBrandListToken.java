package app.medical.ui2;

import com.obrovan.medical.Model.DrugGenericBrandModel;

import e.f.c.f0.TypeToken;

import java.util.List;

public final class DrugGenericBrandListToken extends TypeToken<List<? extends DrugGenericBrandModel>> {
}
