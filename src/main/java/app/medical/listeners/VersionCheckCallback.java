/*
 * Compares the version string returned by the server with the currentVersion number supplied by
 * MainActivity. A higher server version shows a snackbar whose action opens the app's store page,
 * and records the time and a cleared flag in shared preferences. Otherwise AppPreferences is
 * initialized again. Any exception while parsing or showing is swallowed.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppPreferences;
import app.alert.data.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCheckCallback implements Callback<ReturnModel> {

    public final MainActivity mainActivity;
    public final int currentVersion;

    public VersionCheckCallback(MainActivity activity, int version) {
        this.mainActivity = activity;
        this.currentVersion = version;
    }

    /**
     * A failed request leaves the UI and all preferences unchanged.
     */
    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        // A missing body or a reported failure ends the check without writing anything to
        // preferences.
        if (response.body() == null || !response.body().isSuccess()) return;

        try {
            final Context ctx = this.mainActivity.getApplicationContext();
            // The return data must parse as a float. For example, "66" becomes 66.0, which is
            // above 65 and shows the snackbar. A non-numeric value throws, and the empty catch
            // then skips everything below, including saving the version.
            float newVersion = Float.parseFloat(response.body().getReturnData());
            Log.d("versionCode", String.valueOf(this.currentVersion));
            Log.d("versionCode-new", String.valueOf(newVersion));

            if (newVersion > this.currentVersion) {

                Snackbar snackbar = Snackbar
                        .make(mainActivity.coordinatorLayout, mainActivity.getString(R.string.updates_available), Snackbar.LENGTH_LONG);
                snackbar.setAction("Update App", view -> {
                    final String appPackageName = mainActivity.getPackageName();
                    // If no app handles the market: link, the ActivityNotFoundException leads to a
                    // second attempt using the playStoreUrl string with the package name appended.
                    try { mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName))); }
                    catch (android.content.ActivityNotFoundException anfe) { mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.playStoreUrl) + appPackageName))); }
                });
                ((TextView) ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView()).setTextColor(-1);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(mainActivity.getResources().getColor(R.color.white));
                snackbar.setBackgroundTint(mainActivity.getResources().getColor(R.color.colorPrimary));
                View snackBarView = snackbar.getView();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams();
                // Gravity 17 is Gravity.CENTER, so the snackbar is centered within the
                // CoordinatorLayout.
                layoutParams.gravity = 17;
                snackBarView.setLayoutParams(layoutParams);
                snackbar.show();
                // Saves the current date-time under last_update_load_time and resets
                // isCleared_preferences to false, each in its own preferences file. The first
                // write uses apply and the second uses commit.
                String formattedDate = AppUtils.getCurrentDateTime(ctx);
                android.content.SharedPreferences.Editor editor = ctx.getSharedPreferences("last_update_load_time", 0).edit();
                editor.putString("last_update_load_time", formattedDate);
                editor.apply();
                android.content.SharedPreferences.Editor editor2 = ctx.getSharedPreferences("isCleared_preferences", 0).edit();
                editor2.putBoolean("isCleared_preferences", false);
                editor2.commit();
            } else {
                AppPreferences medicalPrefs = new AppPreferences(mainActivity);
                medicalPrefs.initialize();
            }
            // The server version is stored even when it is not newer, so last_known_app_version
            // holds the value from the last response that parsed and was handled without an
            // exception.
            android.content.SharedPreferences.Editor lastVersion = ctx.getSharedPreferences("last_known_app_version", 0).edit();
            lastVersion.putFloat("last_known_app_version", newVersion);
            lastVersion.commit();
        } catch (Exception ex) {
        }
    }
}
