/*
 * Clears the specialization search field of DoctorsAddUpdateActivity and hides the close button.
 * Both views come from the activity's cached view lookup, and each lookup result is checked for
 * null before use.
 */
package app.medical.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reset speciality search field
 *
 * @see ViewIds#img_btn_close
 */

public final class DoctorsClearSearchClickListener implements View.OnClickListener {

	public final DoctorsAddUpdateActivity activity;

	public DoctorsClearSearchClickListener(DoctorsAddUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MultiAutoCompleteTextView autocomplete_specialization =
				(MultiAutoCompleteTextView) activity.findCachedView(ViewIds.autocomplete_specialization);
		Intrinsics.checkExpressionValueIsNotNull(autocomplete_specialization, "autocomplete_specialization");
		Editable editable = autocomplete_specialization.getText();
		// Clearing the Editable in place empties the field through the text object the view holds,
		// so text watchers attached to the field are notified of the change.
		editable.clear();
		ImageButton img_btn_close = (ImageButton) activity.findCachedView(ViewIds.img_btn_close);
		Intrinsics.checkExpressionValueIsNotNull(img_btn_close, "img_btn_close");
		// The close button is hidden because the field it clears is now empty.
		ViewUtils.hide(img_btn_close);
	}
}
