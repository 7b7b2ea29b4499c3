/*
 * Click listener that closes the EditUserNoteSheet it was built with by calling its dismiss() on
 * every click.
 */
package app.medical.ui2;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final EditUserNoteSheet searchFragment;

    public ClearClickListener(EditUserNoteSheet searchFragment) {
        this.searchFragment = searchFragment;
    }

    public final void onClick(View view) {
        this.searchFragment.dismiss();
    }
}
