/*
 * Expands the medicine search field and gives it focus when clicked, so the user can type straight
 * away.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.AllMedicineListing;
import com.obrovan.medical.Utilities.EmptySubmitSearchView;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AllMedicineSearchClickListener implements android.view.View.OnClickListener {
    public final AllMedicineListing listing;

    public AllMedicineSearchClickListener(AllMedicineListing listing) {
        this.listing = listing;
    }

    @Override
    public final void onClick(View view) {
        ((EmptySubmitSearchView) this.listing.getCachedView(ViewIds.search_medicine)).setIconifiedByDefault(true);
        EmptySubmitSearchView search_medicine = (EmptySubmitSearchView) this.listing.getCachedView(ViewIds.search_medicine);
        Intrinsics.checkNotNullExpressionValue(search_medicine, "search_medicine");
        search_medicine.setIconified(false);
        ((EmptySubmitSearchView) this.listing.getCachedView(ViewIds.search_medicine)).requestFocus();

    }

}
