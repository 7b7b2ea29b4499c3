/*
 * Polls every 3 seconds until ViewUtils.lastLocation is known. It then saves the location as
 * "latitude:longitude" in the last_active_location preferences and stops. Each miss re-posts the
 * runnable on the given handler, so it has to be run or posted once to start.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.obrovan.medical.Activities.MapsActivity;

import app.util.ViewUtils;

public class LastLocationSaver implements Runnable {
  public final MapsActivity activity;
  public final Handler handler;

  @Override
  public void run() {
    if (ViewUtils.lastLocation != null) {
      String location = ViewUtils.lastLocation.getLatitude() + ":" + ViewUtils.lastLocation.getLongitude();
      SharedPreferences.Editor editor = activity
          .getSharedPreferences("last_active_location", Context.MODE_PRIVATE).edit();
      editor.putString("last_active_location", location);
      editor.apply();
      // This removes any pending copy of this runnable from the handler, so polling ends.
      handler.removeCallbacks(this);
    } else {
      handler.postDelayed(this, 3000);
    }
  }

  public LastLocationSaver(MapsActivity activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }
}
