/*
 * Opens a DrugInfoBottomSheet for the tapped drug brand, reaching the hosting DrugpediaActivity
 * through the holder's reference to its adapter.
 */
package app.medical.ui;

import android.view.View;

import com.obrovan.medical.Model.DrugBrandSpModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.medical.ui2.DrugInfoBottomSheet;

public final class DrugBrandClickListener implements View.OnClickListener {
    public final DrugBrandAdapter.DrugBrandViewHolder holder;
    public final DrugBrandSpModel model;

    @Override
    public final void onClick(View v) {
        // The activity is read on each click through holder.adapter rather than stored in this
        // listener.
        FragmentActivity drugpediaActivity = this.holder.adapter.activity;
        DrugBrandSpModel drugBrandSpModel = this.model;
        if (drugpediaActivity == null) {
            throw null;
        }
        if (drugBrandSpModel == null) {
            Intrinsics.checkNotNullParameter(drugBrandSpModel, "model");
            throw null;
        }
        // The brand is assigned to the sheet's field before show is called, and the sheet's own
        // tag is used as its fragment tag.
        DrugInfoBottomSheet sheet = new DrugInfoBottomSheet();
        sheet.drugBrand = drugBrandSpModel;
        sheet.show(drugpediaActivity.getSupportFragmentManager(), sheet.getTag());
    }

    public DrugBrandClickListener(DrugBrandAdapter.DrugBrandViewHolder holder, DrugBrandSpModel model) {
        this.holder = holder;
        this.model = model;
    }
}
