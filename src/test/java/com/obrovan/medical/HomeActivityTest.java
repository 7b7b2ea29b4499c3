/*
 * Robolectric tests drive HomeActivity through its bottom navigation, its popular services list,
 * the daily update check, the login state and the about sheet, with StubServer providing the
 * network answers. Network answers arrive asynchronously, so most tests poll with waitFor.
 * waitForNoCallInFlight empties the OkHttp dispatcher and then idles the main looper, which
 * delivers the callbacks. clickTab taps a navigation item view and idles the looper so the
 * fragment swap completes. frameFragment then checks which fragment is resumed inside the frame
 * layout. restoreServer runs after each test and resets the StubServer settings that tests change,
 * so no test depends on one that ran earlier. Preferences are read through prefs, with each flag
 * kept in a file named after its key.
 */
package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.medical.network.ServiceLocator;
import app.medical.ui.FacilityAdapter;
import app.medical.ui2.AboutUsFragment;
import app.medical.ui2.DistrictListFragment;
import app.medical.ui2.MedicalOrgFragment;
import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {
    /**
     * Positions of the bottom navigation's item views, in the order clickTab indexes them inside
     * the menu view.
     */
    private static final int HOME = 0;
    private static final int HOSPITALS = 1;
    private static final int MORE = 2;

    /**
     * Application context used for preferences, strings and assets; the preferences it opens are
     * the ones the activities built during a test write to.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * Puts back the server version 65 and the served popular services, the starting state most
     * tests assume.
     */
    @After
    public void restoreServer() {
        StubServer.get().setAppVersion("Medical", "65");
        StubServer.get().setRefused("Facilities/GetPopularMedicalServices", false);
    }

    @Test
    public void startShowsPopularServicesFromServer() {
        // setup() runs create, start, resume and visible; the try-with-resources close destroys
        // the activity when the block ends.
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            // Popular services come from the server asynchronously, so the list is polled before
            // its adapter count is read.
            RecyclerView list = waitForPopularServices(activity);
            // With no stored session the login button reads "Login"; the logout test checks the
            // logged-in text instead.
            assertEquals("Login", ((TextView) activity.findViewById(R.id.btn_login)).getText().toString());
            assertEquals(8, list.getAdapter().getItemCount());
            View screen = activity.getWindow().getDecorView();
            // The decor view is measured and laid out as a 1080x1920 screen, so the list gets real
            // heights and child positions to compare.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            // A second child whose top lies inside the list's height shows that rows stack
            // vertically and that more than one row fits on screen.
            assertTrue("rows one under another", list.getChildCount() > 1 && list.getChildAt(1).getTop() < list.getHeight());
            assertTrue(frameFragment(activity) instanceof MedicalOrgFragment);
        }
    }

    /** First run: the flags are written once; a second start keeps what the user has set since. */
    @Test
    public void firstRunWritesItsFlagsOnce() {
        // close() destroys the activity, leaving only the preferences its first start wrote.
        Robolectric.buildActivity(HomeActivity.class).setup().close();
        // Each default is the opposite of the expected value, so each assertion passes only if the
        // key was actually written.
        assertFalse(prefs("is_first_time").getBoolean("is_first_time", true));
        assertTrue(prefs("emergency_alert_notification_setting").getBoolean("emergency_alert_notification_setting", false));
        assertTrue(prefs("emergency_notification_setting").getBoolean("emergency_notification_setting", false));

        // commit() writes synchronously, so the second start sees this change before it runs.
        prefs("emergency_notification_setting").edit().putBoolean("emergency_notification_setting", false).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().close();
        // If the first-run branch ran again it would set this flag back to true; false shows that
        // the branch is skipped once is_first_time is false.
        assertFalse(prefs("emergency_notification_setting").getBoolean("emergency_notification_setting", true));
    }

    @Test
    public void eachTabShowsItsFragmentAndTheFeedbackBarOnlyOnHospitals() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            waitForPopularServices(activity);
            // The feedback bar belongs to the activity, outside the fragment frame, so this same
            // view is checked after each tab switch.
            View feedback = activity.findViewById(R.id.layout_feedback);
            assertEquals(View.GONE, feedback.getVisibility());

            clickTab(activity, HOSPITALS);
            assertTrue(frameFragment(activity) instanceof DistrictListFragment);
            assertEquals(View.VISIBLE, feedback.getVisibility());

            clickTab(activity, MORE);
            assertTrue(frameFragment(activity) instanceof AboutUsFragment);
            assertEquals(View.GONE, feedback.getVisibility());

            clickTab(activity, HOME);
            assertTrue(frameFragment(activity) instanceof MedicalOrgFragment);
            assertEquals(View.GONE, feedback.getVisibility());
            // Going back to Home creates a MedicalOrgFragment that must load its popular services
            // again rather than stay empty.
            waitForPopularServices(activity);
        }
    }

    /**
     * Home keeps working tiles across a tab switch while its popular services have not loaded, and coming back
     * once they are served loads them in place of the "Not listed yet." row.
     */
    @Test
    public void homeKeepsItsTilesAndLoadsServicesAfterARefusal() {
        // With the popular services call refused, Home shows a placeholder row; that single item
        // still lets waitForPopularServices return.
        StubServer.get().setRefused("Facilities/GetPopularMedicalServices", true);
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            waitForPopularServices(activity);
            // Draining first makes sure the refused answer has been delivered before the refusal
            // is lifted. Otherwise a late request could be served and hide the case under test.
            waitForNoCallInFlight();
            StubServer.get().setRefused("Facilities/GetPopularMedicalServices", false);
            clickTab(activity, HOSPITALS);
            // Returning to Home after the refusal is lifted starts a fresh load of popular
            // services.
            clickTab(activity, HOME);

            // The emergency tile must respond while that reload is still outstanding.
            activity.findViewById(R.id.layout_emergency).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("emergency tile starts an activity", next);
            assertEquals(EmergencyUrgentActivity.class.getName(), next.getComponent().getClassName());

            waitForNoCallInFlight();
            RecyclerView list = activity.findViewById(R.id.recycler_popular_services);
            assertEquals(8, list.getAdapter().getItemCount());
            // Every row must be a served service, which shows the placeholder was replaced rather
            // than kept alongside the new rows.
            for (MedicalFacilitiesSpModel row : ((FacilityAdapter) list.getAdapter()).facilities) {
                assertNotEquals("Not listed yet.", row.getFacilityName());
            }
        }
    }

    /** A search still unanswered when the user leaves Home ends quietly: no crash and nothing opened. */
    @Test
    public void searchAnsweredAfterLeavingHomeEndsQuietly() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            waitForPopularServices(activity);
            // Drains the initial load, so the only request in flight afterwards is the search.
            waitForNoCallInFlight();
            ((SearchView) activity.findViewById(R.id.search_medical)).setQuery("Lakeside", true);
            // the tab switch completes before the main looper can deliver the answer
            ViewGroup menuView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
            // The click only queues the fragment transaction; executePendingTransactions commits
            // it at once without idling the looper, which would also deliver the search answer.
            menuView.getChildAt(HOSPITALS).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();

            // The search answer now reaches a Home fragment that is no longer shown; nothing may
            // be started and the Hospitals fragment must stay in place.
            waitForNoCallInFlight();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(frameFragment(activity) instanceof DistrictListFragment);
            clickTab(activity, HOME);
            // Back on Home, the search's progress bar must not be left visible.
            assertEquals(View.GONE, activity.findViewById(R.id.my_progressBar).getVisibility());
        }
    }

    @Test
    public void popularServiceOpensDistrictSearchOnServicesTab() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            RecyclerView list = waitForPopularServices(activity);
            // A 4000-pixel-tall list lays out its rows, so position 0 has a view holder;
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            String service = ((TextView) first.findViewById(R.id.txt_service_name)).getText().toString();
            first.performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchInDistrictActivity.class.getName(), next.getComponent().getClassName());
            // The chosen service travels inside a serialized MedicalOrgByDistrictSpModel under the
            // intent_district_key string.
            MedicalOrgByDistrictSpModel model = (MedicalOrgByDistrictSpModel)
                    next.getSerializableExtra(activity.getString(R.string.intent_district_key));
            assertEquals(service, model.getFacilitiesSpModel().getFacilityName());
            try (ActivityController<SearchInDistrictActivity> s =
                         Robolectric.buildActivity(SearchInDistrictActivity.class, next).setup()) {
                // Idling lets the pager and tabs settle after setup before their positions are
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                // Page 1 and tab 1 are both selected, so a search started from a service opens on
                // the second tab, not the first.
                assertEquals(1, ((ViewPager) s.get().findViewById(R.id.view_pager_search)).getCurrentItem());
                assertEquals(1, ((TabLayout) s.get().findViewById(R.id.tab_layout_search)).getSelectedTabPosition());
            }
        }
    }

    /** The server's version equal to the app's (65) offers nothing; a newer one offers the store page. */
    @Test
    public void updateIsOfferedOnlyForNewerVersion() {
        // One list is shared by both starts; the first start adds no update snackbar, so any
        // update snackbar found later comes from the newer server version.
        List<View> snackbars = new ArrayList<>();
        try (ActivityController<HomeActivity> c = startRecordingSnackbars(snackbars)) {
            // A stored version shows the check has finished, so a missing snackbar is not just an
            // answer still pending.
            waitFor("version stored", () -> prefs("last_known_app_version").contains("last_known_app_version"));
            assertNull(updateAction(snackbars));
            // With equal versions, no check time is stored.
            assertEquals("", prefs("last_update_load_time").getString("last_update_load_time", ""));
        }

        // The server now reports 66, one above the app's 65.
        StubServer.get().setAppVersion("Medical", "66");
        try (ActivityController<HomeActivity> c = startRecordingSnackbars(snackbars)) {
            HomeActivity activity = c.get();
            waitFor("update offer", () -> updateAction(snackbars) != null);
            // The server's version is stored as a float, and the delta of 0 requires an exact
            // match.
            assertEquals(66f, prefs("last_known_app_version").getFloat("last_known_app_version", 0), 0);
            updateAction(snackbars).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The action opens the store page for the app's own package name through ACTION_VIEW.
            assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        }
    }

    /** The check runs at most once a day: not again the same day, but again after more than a day. */
    @Test
    public void updateCheckRunsAgainOnlyAfterADay() {
        StubServer.get().setAppVersion("Medical", "66");
        // A check time of now, stored in the app's format, makes today's check count as already
        // done.
        storeLastUpdateCheck(new Date());
        List<View> snackbars = new ArrayList<>();
        try (ActivityController<HomeActivity> c = startRecordingSnackbars(snackbars)) {
            waitForPopularServices(c.get());
            OkHttpClient client = (OkHttpClient) ServiceLocator.getInstance().callFactory();
            // Only running calls are awaited here; the looper is then idled so any answer would
            // already have been handled.
            waitFor("no call in flight", () -> client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            // No stored version shows the check was skipped, not merely that it found nothing
            // newer.
            assertFalse(prefs("last_known_app_version").contains("last_known_app_version"));
            assertNull(updateAction(snackbars));
        }

        // Three days back in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000, well past the
        // one-day limit.
        storeLastUpdateCheck(new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        try (ActivityController<HomeActivity> c = startRecordingSnackbars(snackbars)) {
            // The same newer version now produces the offer, so the skip above came only from the
            // stored time.
            waitFor("update offer", () -> updateAction(snackbars) != null);
        }
    }

    @Test
    public void logoutIsShownOnlyWhenLoggedInAndClearsTheSession() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            clickTab(c.get(), MORE);
            // Without a session the logout button is hidden on the More tab.
            assertEquals(View.GONE, c.get().findViewById(R.id.btn_log_out).getVisibility());
        }

        // Logs in with a test account so the next start finds a session.
        loginAs("user@medical.test", "User@123");
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            // With a session, the login button shows the account's name in place of "Login".
            assertEquals("Sanjay Lama", ((TextView) activity.findViewById(R.id.btn_login)).getText().toString());
            clickTab(activity, MORE);
            View logout = activity.findViewById(R.id.btn_log_out);
            assertEquals(View.VISIBLE, logout.getVisibility());

            logout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Logging out empties the whole lakhpati_login preferences file.
            assertTrue(prefs("lakhpati_login").getAll().isEmpty());
            assertEquals(View.GONE, logout.getVisibility());
            assertEquals("Logged out", ShadowToast.getTextOfLatestToast());

            clickTab(activity, HOME);
            // Home updates the button again when it is shown, so it reads "Login" once more.
            assertEquals("Login", ((TextView) activity.findViewById(R.id.btn_login)).getText().toString());
        }
    }

    @Test
    public void aboutSheetTogglesPrivacyPolicyFromAsset() throws Exception {
        String policy;
        // The expected text is read from the same asset the sheet uses, so the test fixes only the
        // one phrase checked below.
        try (InputStream in = app.getAssets().open("policy.txt")) {
            policy = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            clickTab(activity, MORE);
            activity.findViewById(R.id.layout_about_us).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The about sheet is a dialog, so it is found through ShadowDialog rather than among
            // the activity's views.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            assertTrue(sheet.isShowing());

            sheet.findViewById(R.id.btn_private_policy).performClick();
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_license).getVisibility());
            // The sheet shows the asset rendered as HTML; comparing with Html.fromHtml's plain
            // text checks the whole content.
            assertEquals(Html.fromHtml(policy).toString(),
                    ((TextView) sheet.findViewById(R.id.txt_licenseContent)).getText().toString());
            assertTrue(((TextView) sheet.findViewById(R.id.txt_licenseContent)).getText().toString()
                    .contains("What the app collects"));

            // A second click on the same button hides the license panel again.
            sheet.findViewById(R.id.btn_private_policy).performClick();
            assertEquals(View.GONE, sheet.findViewById(R.id.layout_license).getVisibility());
        }
    }

    /**
     * Each flag lives in a preferences file named after its own key.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void storeLastUpdateCheck(Date when) {
        // Formats the date with the date_pattern_dmyhmss resource and the default locale;
        // updateCheckRunsAgainOnlyAfterADay depends on HomeActivity reading this text as its last
        // check time.
        String text = new SimpleDateFormat(app.getString(R.string.date_pattern_dmyhmss), Locale.getDefault()).format(when);
        prefs("last_update_load_time").edit().putString("last_update_load_time", text).commit();
    }

    /**
     * Waits until the list exists, has an adapter and holds at least one row; a placeholder row
     * counts, which the refusal test needs.
     */
    private static RecyclerView waitForPopularServices(HomeActivity activity) {
        waitFor("popular services", () -> {
            RecyclerView list = activity.findViewById(R.id.recycler_popular_services);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Looked up again after the wait, because the view may not have existed when polling
        // began.
        return activity.findViewById(R.id.recycler_popular_services);
    }

    /** Runs the main looper until no request is in flight and every answer has been delivered. */
    private static void waitForNoCallInFlight() {
        // ServiceLocator's call factory is the OkHttpClient whose dispatcher counts the app's
        // running and queued requests.
        OkHttpClient client = (OkHttpClient) ServiceLocator.getInstance().callFactory();
        waitFor("no call in flight", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0);
        // Answers are posted to the main looper, which Robolectric runs only when idled, so it is
        // idled after the network goes quiet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the bottom navigation's item view at this position, as the user taps it. */
    private static void clickTab(HomeActivity activity, int position) {
        // The navigation view's first child is the menu view, which holds one item view per tab in
        // menu order.
        ViewGroup menuView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
        menuView.getChildAt(position).performClick();
        // Idling lets the fragment transaction posted by the click complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment frameFragment(HomeActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The fragment must be resumed and its view actually attached inside the frame, not merely
        // registered with the manager.
        assertTrue(shown != null && shown.isResumed()
                && shown.getView().getParent() == activity.findViewById(R.id.frame_layout));
        return shown;
    }

    /**
     * Starts HomeActivity, keeping every snackbar its root shows. (Robolectric's frames run the endless attention
     * animation of the COVID button, which moves the clock past a snackbar's timeout within one idle; a snackbar
     * is gone again before a test could look at the screen.)
     */
    private static ActivityController<HomeActivity> startRecordingSnackbars(List<View> shown) {
        // Only create() runs before the listener is set, so snackbars added during start or resume
        // are recorded.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).create();
        ((ViewGroup) c.get().findViewById(R.id.coordinate_activityMain)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Every child added to the coordinator is kept, snackbar or not;
                        // updateAction picks out the update ones.
                        shown.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        // Runs the remaining lifecycle steps that setup() would have run after create.
        return c.start().postCreate(null).resume().visible();
    }

    /** The "Update App" action of an update snackbar shown, or null when none was. */
    private static View updateAction(List<View> snackbars) {
        // A view counts only if it shows the updates_available text; its "Update App" view is
        // returned, or null if that view is absent.
        for (View bar : snackbars) {
            if (findText(bar, bar.getContext().getString(R.string.updates_available)) != null) {
                return findText(bar, "Update App");
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters only, so styled text in the TextView still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first, so the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
