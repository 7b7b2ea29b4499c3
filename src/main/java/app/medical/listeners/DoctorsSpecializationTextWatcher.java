/*
 * Debounces specialization searches. Each edit of the autocomplete field removes any pending
 * SEARCH_LIMIT message from the activity's handler and posts a new one after
 * DEFAULT_DEBOUNCE_MILLIS. The search message is therefore delivered only after typing pauses, and
 * the handler decides what to do with it.
 */
package app.medical.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.MultiAutoCompleteTextView;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Schedule a delayed specialization search while the user types
 *
 * @see DoctorsAddUpdateActivity
 */

public final class DoctorsSpecializationTextWatcher implements TextWatcher {

	public final DoctorsAddUpdateActivity activity;

	public DoctorsSpecializationTextWatcher(DoctorsAddUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}

		MultiAutoCompleteTextView autocomplete_specialization =
				(MultiAutoCompleteTextView) activity.findCachedView(ViewIds.autocomplete_specialization);
		Intrinsics.checkExpressionValueIsNotNull(autocomplete_specialization, "autocomplete_specialization");
		// Text the view inserts while completing a chosen suggestion is skipped, so picking an
		// item does not schedule another search.
		if (!autocomplete_specialization.isPerformingCompletion()) {
			DoctorsAddUpdateActivity activity = this.activity;
			Handler handler = activity.handler;
			if (handler != null) {
				// Removing the pending message restarts the delay. If keystrokes arrive faster
				// than the delay, each earlier message is dropped and only the one after the last
				// keystroke is delivered.
				handler.removeMessages(activity.SEARCH_LIMIT);
			}

			activity = this.activity;
			handler = activity.handler;
			// A null handler skips scheduling without error.
			if (handler != null) {
				handler.sendEmptyMessageDelayed(activity.SEARCH_LIMIT, activity.DEFAULT_DEBOUNCE_MILLIS);
			}
		}

	}
}
