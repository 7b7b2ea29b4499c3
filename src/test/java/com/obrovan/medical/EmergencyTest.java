/*
 * Drives the emergency feature under Robolectric: the requests list reached from Home, supporting
 * a request, calling and getting directions, the request form with its checks and location step,
 * the notification settings sheet, and push handling by MedicalFCMService and
 * NotificationReceiver. UI tests go through openFromHome, which keeps the requests screen's
 * controller in screen so close can shut it after the test. Push tests build the service, hand it
 * RemoteMessage data directly, then read started activities and posted notifications from the
 * application's shadow. Server answers arrive on another thread, so checks on them poll with
 * waitFor, while local effects only need the main looper idled. Shared preferences carry state
 * between steps: last_active_location and the two setting keys decide whether a push opens the
 * full-screen alert.
 */
package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.medical.ui2.EmergencyNotificationSheet;
import app.medical.ui2.EmergencyRequestFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.RemoteMessage;
import com.obrovan.medical.Activities.EmergencyAlertActivity;
import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Services.FCMServices.MedicalFCMService;
import com.obrovan.medical.Services.NotificationReceiver;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Inherits startHost from AppTest, so StubServer is running and Firebase is initialised before
 * each test here.
 */
public class EmergencyTest extends AppTest {
    /**
     * The application context serves as the target for preferences, granted permissions, system
     * services and activities started outside any activity, such as by the push service.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set only by openFromHome; the push tests never open the screen, so it stays null for them
     * and close skips it.
     */
    private ActivityController<EmergencyUrgentActivity> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.close();
        }
    }

    /** Home's emergency tile -> the requests screen, first page shown. */
    private EmergencyUrgentActivity openFromHome() {
        // Home is built only to follow the tile's click; try-with-resources shuts it once the
        // requests screen exists, and the captured intent is reused so any extras the tile adds
        // reach EmergencyUrgentActivity.
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            View tile = home.get().findViewById(R.id.layout_emergency);
            // performClick returns true only when a click listener is attached, so an unwired tile
            // fails here instead of at the intent lookup.
            assertTrue(tile.performClick());
            Intent started = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(EmergencyUrgentActivity.class.getName(), started.getComponent().getClassName());
            // Assigned to the field before waiting, so close still shuts the screen when the wait
            // below times out.
            screen = Robolectric.buildActivity(EmergencyUrgentActivity.class, started).setup();
        }
        EmergencyUrgentActivity activity = screen.get();
        // The Ambulance row serves as the sign that the first page has been bound into the list.
        waitFor("emergency requests", () -> rowOf(activity, "Ambulance needed near Lakeside") != null);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null both while the page is still loading and when a title is absent, which lets
     * callers use it to wait for a row and to assert that a row is missing.
     */
    private static View rowOf(EmergencyUrgentActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_emergency);
        // Without a measure and layout pass the RecyclerView creates no children, so getChildCount
        // would stay 0; the 10000-pixel height lets a whole page be laid out at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.txt_emergency_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listAndSupportFromHome() {
        EmergencyUrgentActivity activity = openFromHome();
        View row = rowOf(activity, "O negative blood needed for surgery");
        assertNotNull(row);
        assertNull("expired request listed", rowOf(activity, "Platelet donors required"));
        assertEquals("5 Supports", text(row, R.id.txt_supported_users));
        // posted 3 h ago, expiring 21 h from now: the span is counted from the posted time
        assertEquals("Expiring in 1 days ", text(row, R.id.txt_emergency_expiring));

        // The support goes to the server; the wait looks the row up again on each poll because the
        // adapter may rebind or replace the row view when the new count arrives.
        row.findViewById(R.id.img_btn_support_emergency).performClick();
        waitFor("support counted", () -> "6 Supports".equals(text(rowOf(activity, "O negative blood needed for surgery"), R.id.txt_supported_users)));

        // scrolled to the end: the next page is empty, the list stays and says so
        RecyclerView list = activity.findViewById(R.id.recycler_view_emergency);
        // Calls the activity's listener directly with the idle state, the event it reacts to at
        // the end of a scroll, instead of scrolling the list.
        activity.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        waitFor("next page", () -> app.getString(R.string.error_no_data_available).equals(ShadowToast.getTextOfLatestToast()));
        // After the empty next page the request offset stands at 5, and the checks below show the
        // screen keeps the rows it has instead of switching to the empty placeholder.
        assertEquals(5, activity.emergencyPaginationRequestModel.getOffset());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pullToRefresh_emergency).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_noItem).getVisibility());
        assertNotNull(rowOf(activity, "O negative blood needed for surgery"));
    }

    @Test
    public void callAndDirections() {
        EmergencyUrgentActivity activity = openFromHome();
        View row = rowOf(activity, "Ambulance needed near Lakeside");

        // call: permission refused, then granted
        row.findViewById(R.id.btn_emergency_call).performClick();
        // The request code is read from the shadow, so the reply matches whatever code the
        // activity used.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Call permission is required", ShadowToast.getTextOfLatestToast());
        // Once granted, the second tap goes straight to the call intent without asking again.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.btn_emergency_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9856000011", call.getDataString());

        // directions: without Maps an install prompt, with Maps the navigation intent
        row.findViewById(R.id.btn_emergency_direction).performClick();
        // With no Maps package installed the tap shows a dialog; it is dismissed so it does not
        // remain the latest dialog for later steps.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Install Google Maps", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.dismiss();
        // Registers a package under the Maps package name with the shadow package manager; the
        // entry gets an ApplicationInfo with the same name, as an installed package has.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(app.getPackageManager()).installPackage(maps);
        row.findViewById(R.id.btn_emergency_direction).performClick();
        // The row's coordinates are written with six decimals, so 28.209 appears as 28.209000 in
        // the navigation URI.
        assertEquals("google.navigation:q=28.209000,83.959000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * The click only schedules the fragment transaction; idling the main looper commits it before
     * the fragment list is searched.
     */
    private EmergencyRequestFragment openRequestForm(EmergencyUrgentActivity activity) {
        assertTrue(activity.findViewById(R.id.btn_request).performClick());
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmergencyRequestFragment) {
                return (EmergencyRequestFragment) f;
            }
        }
        throw new AssertionError("request form not shown");
    }

    /**
     * Overwrites all three fields each time, so later steps change a single input by refilling the
     * others with valid text.
     */
    private static void fill(EmergencyRequestFragment form, String title, String description, String phone) {
        ((TextInputEditText) form.requireView().findViewById(R.id.txt_emergency_title)).setText(title);
        ((TextInputEditText) form.requireView().findViewById(R.id.txt_emergency_description)).setText(description);
        ((TextInputEditText) form.requireView().findViewById(R.id.txt_emergency_phone_no)).setText(phone);
    }

    @Test
    public void raiseRequest() {
        EmergencyUrgentActivity activity = openFromHome();
        EmergencyRequestFragment form = openRequestForm(activity);
        fill(form, "Blood needed at Teaching", "B positive blood needed for an operation today.", "9841000099");

        // the location: permission granted, the fix arrives from the network provider
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        form.requireView().findViewById(R.id.btn_get_my_location).performClick();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(27.7);
        fix.setLongitude(85.3);
        fix.setTime(System.currentTimeMillis());
        // The form asks for updates on the button click, so the simulated position must come after
        // that click to reach its listener.
        shadowOf(lm).simulateLocation(fix);
        idle();
        // The button shows the position as latitude -- longitude, while the preference with the
        // same file and key name stores latitude:longitude.
        assertEquals("27.7 -- 85.3", text(form.requireView(), R.id.btn_get_my_location));
        assertEquals("27.7:85.3", app.getSharedPreferences("last_active_location", Context.MODE_PRIVATE)
                .getString("last_active_location", null));

        // Firebase gives no token here: the request goes without one
        form.requireView().findViewById(R.id.btn_emergency_request).performClick();
        waitFor("request sent", () -> app.getString(R.string.request_approved).equals(ShadowToast.getTextOfLatestToast()));
        // with no pull, the sheet closes and the list reloads with it on top
        waitFor("form closed", () -> !form.isAdded());
        // Waiting for the form to be removed first, then for the row, follows the order the screen
        // uses: close the sheet, then reload the list.
        waitFor("new request listed", () -> rowOf(activity, "Blood needed at Teaching") != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view_emergency);
        // After rowOf's layout pass child 0 is the top row, so the new request heads the list.
        assertEquals("Blood needed at Teaching", text(list.getChildAt(0), R.id.txt_emergency_title));
        assertEquals("0 Supports", text(rowOf(activity, "Blood needed at Teaching"), R.id.txt_supported_users));
    }

    @Test
    public void requestFormRefusesBadInput() {
        EmergencyUrgentActivity activity = openFromHome();
        EmergencyRequestFragment form = openRequestForm(activity);
        View v = form.requireView();
        View submit = v.findViewById(R.id.btn_emergency_request);

        // "Too short" has 9 characters, one below the 10-character minimum named in the error.
        fill(form, "Too short", "B positive blood needed for an operation today.", "9841000099");
        submit.performClick();
        assertEquals("Minimum 10 to 50  characters required.", ((TextInputEditText) v.findViewById(R.id.txt_emergency_title)).getError());

        // no location yet
        fill(form, "Blood needed at Teaching", "B positive blood needed for an operation today.", "9841000099");
        // A valid title alone is not enough: with no location read yet the form shows a toast and
        // sends nothing.
        submit.performClick();
        assertEquals("Please press get my location button.", ShadowToast.getTextOfLatestToast());

        // location refused
        v.findViewById(R.id.btn_get_my_location).performClick();
        // The refusal is delivered by hand through onRequestPermissionsResult with the activity's
        // own request code; the fragment learns of it through the activity.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Permission Denied...", text(v, R.id.btn_get_my_location));
        assertEquals("Location permission is required", ShadowToast.getTextOfLatestToast());

        // a 9-digit phone number
        form.longitude = 85.3;
        // "984100009" has 9 digits, one short of the 10 the error asks for.
        fill(form, "Blood needed at Teaching", "B positive blood needed for an operation today.", "984100009");
        submit.performClick();
        assertEquals("10 digit phone number required", ((TextInputEditText) v.findViewById(R.id.txt_emergency_phone_no)).getError());
        idle();
        // Idling lets any queued work run; no request_approved toast means nothing was sent.
        assertFalse(app.getString(R.string.request_approved).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A sheet counts only once its view exists, so a sheet still held by the fragment manager
     * without a view is skipped.
     */
    private EmergencyNotificationSheet openSettings(EmergencyUrgentActivity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_setting));
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmergencyNotificationSheet && f.getView() != null) {
                return (EmergencyNotificationSheet) f;
            }
        }
        throw new AssertionError("settings not shown");
    }

    @Test
    public void settingsKept() {
        EmergencyUrgentActivity activity = openFromHome();
        EmergencyNotificationSheet sheet = openSettings(activity);
        Switch alert = sheet.requireView().findViewById(R.id.switch_emergency_alert_notification);
        Switch notification = sheet.requireView().findViewById(R.id.switch_emergency_notification);
        // the first start turned both on
        assertTrue(alert.isChecked());
        assertTrue(notification.isChecked());
        // The alert switch is toggled once (off) and the notification switch twice (back on); the
        // preference reads below use the opposite default, so a key that was never written fails
        // the assertion.
        alert.performClick();
        notification.performClick();
        notification.performClick();
        assertFalse(app.getSharedPreferences("emergency_alert_notification_setting", 0).getBoolean("emergency_alert_notification_setting", true));
        assertTrue(app.getSharedPreferences("emergency_notification_setting", 0).getBoolean("emergency_notification_setting", false));
        sheet.dismiss();
        idle();

        // A fresh sheet reads its switches back from the two preferences, which is what this
        // second opening checks.
        EmergencyNotificationSheet again = openSettings(activity);
        assertFalse(((Switch) again.requireView().findViewById(R.id.switch_emergency_alert_notification)).isChecked());
        assertTrue(((Switch) again.requireView().findViewById(R.id.switch_emergency_notification)).isChecked());
    }

    // ---- push ----

    private static Map<String, String> emergency(String type, double lat, double lon) {
        // Builds the data-only payload the service reads; coordinates are sent as strings, so
        // 27.736 travels as "27.736".
        Map<String, String> data = new HashMap<>();
        data.put("req_type", type);
        data.put("title", "Blood needed");
        data.put("body", "O negative at Valley General");
        data.put("lat", String.valueOf(lat));
        data.put("lon", String.valueOf(lon));
        return data;
    }

    private void deliver(Map<String, String> data) {
        // The service is created by Robolectric and given the message directly, without any
        // Firebase delivery; a new instance is built for each message.
        MedicalFCMService service = Robolectric.buildService(MedicalFCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
    }

    private void alertsOn(boolean on) {
        // commit writes synchronously, so the setting is in place before the next deliver call.
        app.getSharedPreferences("emergency_alert_notification_setting", 0).edit()
                .putBoolean("emergency_alert_notification_setting", on).commit();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the previous one; null means the last push opened nothing.
     */
    private Intent startedAlert() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(EmergencyAlertActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Notification lastNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0 through the NotificationManager shadow.
        return shadowOf(nm).getNotification(0);
    }

    @Test
    public void emergencyAlertOnlyNearAndWhenEnabled() {
        app.getSharedPreferences("last_active_location", 0).edit().putString("last_active_location", "27.7:85.3").commit();
        alertsOn(true);

        // About 0.036° north and 0.03° east of the saved 27.7:85.3, roughly 5 km away.
        deliver(emergency("Emergency", 27.736, 85.33));
        Intent alert = startedAlert();
        assertNotNull("no alert for a near request", alert);
        // The alert is started from the service, which has no activity task of its own, so the
        // intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((alert.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Notification n = lastNotification();
        assertEquals("Your_channel_id", n.getChannelId());
        assertEquals("Blood needed", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(EmergencyUrgentActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 12+ refuses a PendingIntent that says neither immutable nor mutable
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        assertEquals("Sancho", ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("Your_channel_id").getName().toString());

        // the alert screen: texts, View opens the requests, OK closes it
        try (ActivityController<EmergencyAlertActivity> c = Robolectric.buildActivity(EmergencyAlertActivity.class, alert).setup()) {
            EmergencyAlertActivity a = c.get();
            // The header is the req_type followed by " Request", so "Emergency" gives "Emergency
            // Request".
            assertEquals("Emergency Request", text(a.getWindow().getDecorView(), R.id.txt_req_title));
            assertEquals("Blood needed", text(a.getWindow().getDecorView(), R.id.txt_msg_in_short));
            assertEquals("O negative at Valley General", text(a.getWindow().getDecorView(), R.id.txt_msg_description));
            a.findViewById(R.id.btn_View).performClick();
            assertEquals(EmergencyUrgentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            a.findViewById(R.id.btnOk).performClick();
            assertTrue(a.isFinishing());
        }

        // far away (Biratnagar): notified, no alert
        deliver(emergency("Emergency", 26.4525, 87.2718));
        assertNull("alert for a far request", startedAlert());
        assertNotNull(lastNotification());

        // near but alerts off
        alertsOn(false);
        deliver(emergency("Emergency", 27.736, 85.33));
        assertNull("alert while alerts are off", startedAlert());

        // the current fix is preferred to the saved one, and saved
        alertsOn(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(26.45);
        fix.setLongitude(87.27);
        fix.setTime(System.currentTimeMillis());
        // The last known position sits about 0.3 km from the request that was too far from the
        // saved place, so this time the alert opens, and the position replaces the saved one as
        // "26.45:87.27".
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        deliver(emergency("Emergency", 26.4525, 87.2718));
        assertNotNull("no alert near the current fix", startedAlert());
        assertEquals("26.45:87.27", app.getSharedPreferences("last_active_location", 0).getString("last_active_location", null));
    }

    @Test
    public void specialEmergencyAlwaysAlerts() {
        alertsOn(false);
        // Alerts are off and the coordinates are 0,0 with no saved place set in this test, yet
        // SpecialEmergency still opens the alert, posts a notification and starts vibration.
        deliver(emergency("SpecialEmergency", 0, 0));
        Intent alert = startedAlert();
        assertNotNull(alert);
        assertEquals("SpecialEmergency Request", alert.getStringExtra("header"));
        assertNotNull(lastNotification());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void plainMessageNotifiesAndOpensHome() {
        Map<String, String> data = new HashMap<>();
        // The gcm.n.* keys make RemoteMessage carry a notification payload instead of emergency
        // data; there is no req_type, so no alert screen is started.
        data.put("gcm.n.e", "1");
        data.put("gcm.n.title", "New clinics listed");
        data.put("gcm.n.body", "Three clinics joined this week.");
        deliver(data);
        assertNull(startedAlert());
        Notification n = lastNotification();
        assertEquals("New clinics listed", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void receiverOpensAlert() {
        // An explicit broadcast to NotificationReceiver; idling the main looper lets its onReceive
        // run before the started activity is read.
        Intent broadcast = new Intent(app, NotificationReceiver.class);
        broadcast.putExtra("title", "Blood needed");
        broadcast.putExtra("body", "O negative at Valley General");
        broadcast.putExtra("req_type", "Emergency");
        app.sendBroadcast(broadcast);
        idle();
        Intent alert = startedAlert();
        assertNotNull(alert);
        assertEquals("Emergency Request", alert.getStringExtra("header"));
        assertEquals("Blood needed", alert.getStringExtra("title"));
    }
}
