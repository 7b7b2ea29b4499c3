/*
 * Starts turn-by-turn navigation to the current medical organisation when a view is clicked. It
 * first checks whether the navigation app's package is installed. If so, it builds a
 * google.navigation URI from the organisation's latitude and longitude and opens it; otherwise it
 * shows a dialog offering to install the app.
 */
package app.medical.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.alert.data.InstallMapsListener;
import app.alert.data.VibrationHelper;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OrgDirectionsClickListener2 implements View.OnClickListener {
  public final OrgDetailActivity activity;

  @Override
  public final void onClick(View v) {
    boolean mapsInstalled = false;
    try {
      // getApplicationInfo throws NameNotFoundException when the package is absent, so the next
      // line runs only if the package is installed.
      activity.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
      mapsInstalled = true;
    } catch (PackageManager.NameNotFoundException ignored) {
      // Google Maps is not installed
    }
    if (mapsInstalled) {
      // The English locale keeps a dot as the decimal separator. For example, %f yields
      // 27.700000,85.300000 instead of 27,700000,85,300000, which the URI could not split.
      Locale locale = Locale.ENGLISH;
      Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");

      String format = String.format(locale, "google.navigation:q=%f,%f",
          Arrays.copyOf(new Object[]{activity.getMedicalOrgInfo()
              .getLatLocation(), activity.getMedicalOrgInfo().getLonLocation()}, 2));
      Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
      activity.startActivity(intent);
    } else {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
          activity, R.style.AlertDialogMap);
      MaterialAlertDialogBuilder params = builder;
      params.setMessage("Install Google Maps");
      params.setCancelable(true);
      InstallMapsListener installListener = new InstallMapsListener(new VibrationHelper(activity));
      // InstallMapsListener handles the Install button and is built with a VibrationHelper for the
      // activity. The dialog can also be dismissed without choosing.
      params.setPositiveButton("Install", installListener);

      builder.create().show();
    }
  }

  public OrgDirectionsClickListener2(OrgDetailActivity activity) {
    this.activity = activity;
  }
}
