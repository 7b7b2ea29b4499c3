/*
 * A TimerTask that MainActivity schedules every 2000 ms. Each run posts work to the UI-thread
 * handler, which calls MainActivity.ensureInitialized and returns when that throws.
 */
package app.medical.listeners;

import android.os.Handler;

import java.util.TimerTask;

public class PeriodicUiTask extends TimerTask {

    public final MainActivity mainActivity;
    public final Handler uiHandler;

    public PeriodicUiTask(MainActivity mainActivity, Handler handler) {
        this.mainActivity = mainActivity;
        this.uiHandler = handler;
    }

    @Override
    public void run() {
        this.uiHandler.post(() -> {
            try {
                MainActivity.ensureInitialized(mainActivity);
            } catch (Exception ex) {
                return;
            }
            throw null;
        });
    }
}
