/*
 * Click handler that opens a system chooser for a file of any type on behalf of JobApplyFragment.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

public final class FilePickerClickListener implements View.OnClickListener {

    public final JobApplyFragment fragment;

    public FilePickerClickListener(JobApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent action = (new Intent("android.intent.action.GET_CONTENT")).setType("*/*");
        // The picked file comes back to the fragment's onActivityResult with request code 777,
        // which that handler has to match.
        this.fragment.startActivityForResult(Intent.createChooser(action, "Open folder"), 777);
    }
}
