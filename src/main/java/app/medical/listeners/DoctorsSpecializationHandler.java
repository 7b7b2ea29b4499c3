/*
 * Handles messages for the specialization search on the doctor add/update screen. Only a message
 * whose what equals the activity's SEARCH_LIMIT has an effect, and other messages are ignored. For
 * a matching message, it reads the autocomplete text and shows or hides the close button. For new
 * text longer than two characters, it also calls searchDoctors with that text.
 */
package app.medical.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorsSpecializationHandler implements Handler.Callback {
    public final DoctorsAddUpdateActivity activity;

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            throw null;
        } else {
            if (msg.what == this.activity.SEARCH_LIMIT) {
                String query= ((MultiAutoCompleteTextView)
                        this.activity.findCachedView(ViewIds.autocomplete_specialization)).getText().toString();
                // If the text equals searchText, the close button is only shown and no new search
                // runs. Empty text that differs from searchText hides the button. Empty text with
                // an empty searchText shows it.
                if (TextUtils.isEmpty(query) || Intrinsics.areEqual((Object) this.activity.searchText, (Object) query)) {
                    if (Intrinsics.areEqual((Object) this.activity.searchText, (Object) query)) {
                        ImageButton closeButton = (ImageButton) this.activity
                                .findCachedView(ViewIds.img_btn_close);
                        Intrinsics.checkNotNullExpressionValue(closeButton, "img_btn_close");
                        ViewUtils.show(closeButton);
                    } else {
                        ImageButton closeButton = (ImageButton) this.activity
                                .findCachedView(ViewIds.img_btn_close);
                        Intrinsics.checkNotNullExpressionValue(closeButton, "img_btn_close");
                        ViewUtils.hide(closeButton);
                    }
                } else {
                    ImageButton closeButton = (ImageButton) this.activity
                            .findCachedView(ViewIds.img_btn_close);
                    Intrinsics.checkNotNullExpressionValue(closeButton, "img_btn_close");
                    ViewUtils.show(closeButton);
                    // Only new text of three or more characters starts a search. For example,
                    // "car" searches, while "ca" only shows the close button.
                    if (query.length() > 2) {
                        DoctorsAddUpdateActivity.searchDoctors(this.activity, query);
                    }
                }
            }
            // Returning false lets the Handler also pass the message on to its own handleMessage.
            return false;
        }

    }

    public DoctorsSpecializationHandler(DoctorsAddUpdateActivity activity) {
        this.activity = activity;
    }
}
