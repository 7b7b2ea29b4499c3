/*
 * Stands in for the in-app browser builder that DiseaseBottomSheet names e.k.b.a (an outside
 * library no registry serves under that name). It keeps the callers' name and the members they
 * call: new a(activity), a(int) and a(String). The address is opened with an ACTION_VIEW intent.
 */
package e.k.b;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a {
    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callers pass 0; the option has no effect on an ACTION_VIEW launch.
     */
    public a a(int option) {
        return this;
    }

    public void a(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
