package app.medical.ui;

import android.view.View;

import app.medical.ui2.DrugListBottomSheet;

import com.obrovan.medical.Model.DrugGenericBrandModel;

import h.l.d.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a bottom sheet listing the brands of the clicked generic drug.
 */
public final class DrugBrandClickListener implements View.OnClickListener {
    public final DrugGenericAdapter.GenericViewHolder holder;
    public final DrugGenericBrandModel model;

    public DrugBrandClickListener(DrugGenericAdapter.GenericViewHolder holder, DrugGenericBrandModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        final e_2 activity = this.holder.adapter.activity;
        final DrugGenericBrandModel model = this.model;

        // A null activity or model ends in throw null, which raises NullPointerException, and no
        // sheet is shown.
        if (activity == null) {
            throw null;
        } else if (model != null) {
            final DrugListBottomSheet sheet = new DrugListBottomSheet();
            // The brands are set before the sheet is handed on to be shown.
            sheet.drugBrands = model.getDrugBrands();
            sheet.a(activity.f(), sheet.B);

        } else {
            Intrinsics.a("model");
            throw null;
        }
    }
}
