/*
 * Base activity that hides the soft keyboard on any touch while some view has focus, then passes
 * the touch on as usual.
 */
package app.medical.listeners;

import android.view.MotionEvent;

import app.alert.data.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardDismissActivity extends AppCompatActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            AppUtils.hideKeyboard(this);
        }

        // Calling super keeps normal touch delivery; hiding the keyboard does not consume the
        // event.
        return super.dispatchTouchEvent( ev );
    }
}
