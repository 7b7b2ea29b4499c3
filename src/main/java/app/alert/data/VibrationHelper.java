/*
 * Holds a context and a five-value pattern: 0, then 1000 and 100 twice.
 */
package app.alert.data;

import android.content.Context;

public final class VibrationHelper {
    public Context context;
    public long[] pattern;

    public VibrationHelper(Context context) {
        this.context = context;
        this.pattern = new long[]{0, 1000, 100, 1000, 100};
    }
}
