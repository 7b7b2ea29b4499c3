/*
 * Click handler that opens NutritionActivity from AboutUsFragment.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.NutritionActivity;

public final class NutritionClickListener2 implements View.OnClickListener {

    public final AboutUsFragment fragment;

    public NutritionClickListener2(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( View it) {
        // getActivity() is the Intent's context, so this relies on the fragment being attached
        // when clicked.
        Intent intent = new Intent(this.fragment.getActivity(), NutritionActivity.class);
        this.fragment.startActivity(intent);
    }
}
