/*
 * Opens DiseaseActivity on click, building the Intent from the host fragment's activity and
 * starting it through the fragment, which must still be attached.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.DiseaseActivity;

public final class DiseaseClickListener implements View.OnClickListener {
    public final AboutUsFragment host;

    public DiseaseClickListener(AboutUsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(host.getActivity(), DiseaseActivity.class);
        host.startActivity(intent);
    }
}
