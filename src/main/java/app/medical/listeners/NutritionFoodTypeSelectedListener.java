/*
 * Applies a food type picked in NutritionActivity's spinner. The chosen ConfigChoiceModel's id
 * becomes foodTypeId, the row's expander icon is collapsed and its label highlighted, then
 * pagination is reset and nutrition data is fetched for the new type. foodTypeSpinnerAdapter must
 * be set before any selection.
 */
package app.medical.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrovan.medical.Activities.NutritionActivity;
import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.medical.ui.ConfigChoiceSpinnerAdapter;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Select food type
 *
 * @see NutritionActivity
 * @see ConfigChoiceSpinnerAdapter
 */

public final class NutritionFoodTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	public final NutritionActivity activity;

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The selected row view is needed to reach the expander and the label, so a null view
		// throws here.
		if (view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}

		NutritionActivity activity = this.activity;
		if (activity.foodTypeSpinnerAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("foodTypeSpinnerAdapter");
			throw null;
		}

		// position indexes the adapter's items list directly, so that list must follow the
		// spinner's order.
		ConfigChoiceModel data = activity.foodTypeSpinnerAdapter.items.get(position);
		activity = this.activity;
		Intrinsics.checkExpressionValueIsNotNull(data, "data");
		activity.foodTypeId = data.getConfigChoiceId();
		// The expander and the label are looked up inside the selected row view, not in the
		// activity layout.
		View expander = view.findViewById(R.id.img_spinner_foodType_expander);
		Intrinsics.checkExpressionValueIsNotNull(expander, "view.findViewById<ImageV\u2026pinner_foodType_expander)");
		ViewUtils.collapse(expander);
		TextView foodType = (TextView) view.findViewById(R.id.txt_food_type);

		Intrinsics.checkExpressionValueIsNotNull(foodType, "foodType");
		ViewUtils.highlight(foodType);
		activity = this.activity;
		if (activity.foodTypeSpinnerAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("foodTypeSpinnerAdapter");
			throw null;
		}

		// Pagination is reset before fetchNutrition so that data for the new type starts from the
		// first page.
		NutritionActivity.resetPagination(activity);
		this.activity.fetchNutrition();
		((Spinner) this.activity.findViewCached(ViewIds.spinner_foodType)).setSelection(position);
	}

	/**
	 * When the selection is cleared, foodTypeId and the loaded data stay as they were.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

	public NutritionFoodTypeSelectedListener(NutritionActivity activity) {
		this.activity = activity;
	}
}
