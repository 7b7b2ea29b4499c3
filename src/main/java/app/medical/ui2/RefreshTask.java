/*
 * Timer task that tells the observer's fragment to load doctors again on each run; it runs on the
 * Timer's background thread, not the main thread.
 */
package app.medical.ui2;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
  public final RequestStateObserver owner;

  public RefreshTask(RequestStateObserver observer) {
    owner = observer;
  }

  @Override
  public void run() {
    owner.fragment.loadDoctors();
  }
}
