/*
 * Handles a tap on a generic-drug row by opening a DrugListBottomSheet that is given that
 * generic's brands.
 */
package app.medical.ui;

import android.view.View;

import app.medical.ui2.DrugListBottomSheet;

import com.obrovan.medical.Model.DrugGenericBrandModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrugGenericClickListener implements View.OnClickListener {
    public final DrugGenericAdapter.GenericViewHolder holder;
    public final DrugGenericBrandModel model;

    public DrugGenericClickListener(DrugGenericAdapter.GenericViewHolder holder, DrugGenericBrandModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // The activity is taken from the adapter that created the holder, so every row opens its
        // sheet over the same DrugpediaActivity.
        final FragmentActivity activity = this.holder.adapter.activity;
        final DrugGenericBrandModel model = this.model;

        if (activity == null) {
            throw null;
        } else if (model != null) {
            final DrugListBottomSheet sheet = new DrugListBottomSheet();
            // The brands are assigned before show is called, handing the sheet the list of the
            // tapped generic.
            sheet.DrugBrands = model.getDrugBrands();
            sheet.show(activity.getSupportFragmentManager(), sheet.getTag());

        } else {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
    }
}
