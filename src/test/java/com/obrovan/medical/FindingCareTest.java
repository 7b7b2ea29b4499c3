/*
 * Drives the care-finding screens under Robolectric: search by name from Home, the hospitals tab
 * with its province and district grid, the district and nearby maps, and the medicine, service and
 * doctor searches within a district. Screens are opened with start, which keeps each controller so
 * closeScreens can pause, stop and destroy it, and started takes the next launched intent so a
 * test can follow the app's own path, such as Home to MapsActivity to OrgDetailActivity.
 * MapHost.install runs before every test, and the map tests read its markers, cameraMoves,
 * myLocationEnabled and clickMarker. ViewUtils.lastLocation is cleared before and after each test,
 * and StubServer's offline flag together with the connectivity shadow simulates a lost network.
 * Server answers arrive on another thread, so checks poll through waitFor or waitTyped.
 */
package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.medical.ui2.DistrictListFragment;
import app.medical.ui2.DoctorSearchFragment;
import app.medical.ui2.DoctorsInDistrictSheet;
import app.medical.ui2.FacilitySearchFragment;
import app.medical.ui2.MapsPanelFragment;
import app.medical.ui2.SearchInDistrictFragment;
import app.medical.ui2.ServicesInDistrictBottomSheet;
import app.util.ViewUtils;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Activities.MedicalSearchActivity;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding care: search by name, hospitals by district and on the map, search in a district. */
public class FindingCareTest extends AppTest {
    /**
     * Every activity built by start, shut in the order opened by closeScreens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * A new MapHost per test, so marker lists and camera move counts start from zero.
     */
    private MapHost map;

    @Before
    public void freshState() {
        // lastLocation is static, so a position set in one test, such as place(27.70, 85.32) in
        // the my-place test, would otherwise reach the next one.
        ViewUtils.lastLocation = null;
        map = MapHost.install();
    }

    @After
    public void closeScreens() {
        // The offline flag lives on the shared StubServer instance and would otherwise leave every
        // later test without answers.
        StubServer.get().setOffline(false);
        // let shown bars time out: material's SnackbarManager is one for the whole process
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        for (ActivityController<?> c : controllers) {
            // Each screen goes through pause, stop and destroy in that order, as the framework
            // calls them when an activity closes.
            c.pause().stop().destroy();
        }
        ViewUtils.lastLocation = null;
        MapHost.uninstall();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // on a device the resumed screen's window has the focus (the suggestion drop-downs need it)
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        controllers.add(c);
        // Runs work posted during onCreate and onResume before the test touches the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c.get();
    }

    private HomeActivity home() {
        return start(HomeActivity.class, null);
    }

    /** The activity the screen starts next, of the expected class. */
    private static Intent started(Activity from, Class<?> expected) {
        // peekNextStartedActivity leaves the intent in place while polling; only once it is there
        // does getNextStartedActivity take it, so a later call sees the next launch.
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MedicalOrgInfoSpModel detailOf(Intent intent) {
        return (MedicalOrgInfoSpModel) intent.getSerializableExtra("medicalDetail");
    }

    private static void layout(View v) {
        // Exact 1080×1920 specs give lists and grids a real size, without which they create no
        // child views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps the i-th row of a list as the user would. */
    private static void tapRow(RecyclerView list, int i) {
        // Scrolling alone only records the target; the layout pass carries it out, and
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        list.scrollToPosition(i);
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " shown", row);
        row.itemView.performClick();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items, not the laid-out children, so rows loaded but off-screen
        // count too; a list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static List<String> titles(List<MedicalOrgInfoSpModel> orgs) {
        List<String> out = new ArrayList<>();
        for (MedicalOrgInfoSpModel o : orgs) {
            out.add(o.getTitle());
        }
        return out;
    }

    private static void goOffline() {
        // Both sides go down: the server refuses requests and the ConnectivityManager shadow
        // reports no active network, so a connectivity check before a request fails as well.
        StubServer.get().setOffline(true);
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The no-internet bar (Snackbar) shown in the activity's window. */
    private static boolean showsText(View root, String text) {
        // Walks the view tree depth first from the given root; contentEquals compares the
        // characters of a styled or plain text alike.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Like waitFor, but lets the screen's own delays (typing debounce) pass as well. */
    private static void waitTyped(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            // idleFor moves the looper clock on by 60 ms each poll, so delayed tasks such as a
            // typing debounce fire; plain idle runs only tasks already due.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            return condition.getAsBoolean();
        });
    }

    /** Taps row i of an AutoCompleteTextView's drop-down. */
    private static void tapSuggestion(AutoCompleteTextView input, int i) throws Exception {
        // AutoCompleteTextView does not expose its popup, so its private mPopup field is read by
        // reflection to reach the ListPopupWindow's ListView.
        java.lang.reflect.Field popupField = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popupField.setAccessible(true);
        android.widget.ListView rows = ((android.widget.ListPopupWindow) popupField.get(input)).getListView();
        // performItemClick with a view built by the adapter triggers the same item listener a tap
        // on that row would.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, rows.getAdapter().getItemId(i));
    }

    private static void submit(SearchView search, String query) {
        // Passing true submits the query, which fires onQueryTextSubmit as pressing search on the
        // keyboard does.
        search.setQuery(query, true);
    }

    // ---- 3. search by name from Home

    @Test
    public void searchByNameOpensTheOneHitOrAListThatPagesOn() {
        HomeActivity home = home();
        SearchView search = home.findViewById(R.id.search_medical);

        // "Lakeside" matches one organisation, so Home opens its detail directly instead of a
        // list.
        submit(search, "Lakeside");
        assertEquals("Lakeside Hospital Pokhara", detailOf(started(home, OrgDetailActivity.class)).getTitle());

        // "a" matches many organisations, so Home opens the list screen and passes the text as the
        // "query" extra.
        submit(search, "a");
        Intent listIntent = started(home, MedicalSearchActivity.class);
        assertEquals("a", listIntent.getStringExtra("query"));
        MedicalSearchActivity list = start(MedicalSearchActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.search_recycler_view_medical);
        // The first page holds 10 rows; the second adds the last 2, giving 12, after which the
        // screen shows the no-data toast and clears hasMoreData.
        assertEquals(10, rows(rows));
        assertEquals("a", ((SearchView) list.findViewById(R.id.search_medical)).getQuery().toString());

        // scrolling to the end fetches the next page: the last 2 of the 12 organisations
        layout(rows);
        rows.scrollToPosition(9);
        // Each poll lays the list out again so the pending scroll to row 9 is applied and the
        // screen can notice it reached the end.
        waitFor("second page", () -> {
            layout(rows);
            return rows(rows) == 12;
        });
        assertEquals(list.getString(R.string.error_no_data_available), ShadowToast.getTextOfLatestToast());
        assertFalse(list.hasMoreData);

        // Row 11 is the last of the 12 and came from the second page, so tapping it shows appended
        // rows open their organisation too.
        tapRow(rows, 11);
        MedicalOrgInfoSpModel tapped = detailOf(started(list, OrgDetailActivity.class));
        assertNotNull(tapped);

        // a new search in the list screen replaces the rows
        submit((SearchView) list.findViewById(R.id.search_medical), "Pharmacy");
        // Three rows, not 12 plus 3: a new query replaces the rows instead of appending.
        waitFor("pharmacies", () -> rows(rows) == 3);
    }

    @Test
    public void searchWithoutHitOrNetworkOpensNothing() {
        HomeActivity home = home();
        SearchView search = home.findViewById(R.id.search_medical);

        submit(search, "zzz-nothing");
        waitFor("no-data message", () -> home.getString(R.string.sorry_no_data_available).equals(ShadowToast.getTextOfLatestToast()));
        // With no match the screen only shows the toast, and nothing is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        goOffline();
        submit(search, "Valley");
        waitFor("no-internet bar", () -> showsText(home.getWindow().getDecorView(), home.getString(R.string.no_internet)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- 4. hospitals tab and the map

    private DistrictListFragment openHospitalsTab(HomeActivity home) {
        home.findViewById(R.id.action_hospital).performClick();
        // Slot 1 of tabFragments holds the hospitals tab; the wait below covers the district
        // answer arriving from the server.
        DistrictListFragment tab = (DistrictListFragment) home.tabFragments[1];
        waitFor("district grid", () -> tab.gridView != null && tab.gridView.getAdapter() != null && tab.gridView.getAdapter().getCount() > 0);
        return tab;
    }

    private static List<String> districtNames(DistrictListFragment tab) {
        List<String> names = new ArrayList<>();
        for (MedicalOrgByDistrictSpModel d : tab.districtAdapter.medOrgCounterList) {
            names.add(d.getDistrictName());
        }
        return names;
    }

    private static View tile(DistrictListFragment tab, String name) {
        // indexOf gives -1 for a missing name, which the assertion catches before the grid is
        // asked for that position.
        int i = districtNames(tab).indexOf(name);
        assertTrue(name + " shown", i >= 0);
        layout(tab.gridView);
        // getView with a null convertView builds a fresh tile with the adapter's click wiring,
        // whether or not the grid shows it.
        return tab.gridView.getAdapter().getView(i, null, tab.gridView);
    }

    @Test
    public void hospitalsTabShowsProvinceDistrictsCachesThemAndOpensTheMap() {
        HomeActivity home = home();
        DistrictListFragment tab = openHospitalsTab(home);
        Context app = ApplicationProvider.getApplicationContext();

        // the default province (3) is chosen: its districts after "Near by me"
        waitFor("province chosen", () -> tab.districtAdapter.getCount() == 5);
        assertEquals(List.of("Near by me", "Kathmandu", "Lalitpur", "Bhaktapur", "Chitwan"), districtNames(tab));
        assertEquals(3, tab.provincePicker.getCount());
        assertEquals(app.getResources().getString(R.string.medicals_listing, 12), tab.medicalCountView.getText().toString());
        // Kaski is not in the default province, yet it is in the cache, so the cached preference
        // holds the districts of more than the shown province.
        assertTrue(app.getSharedPreferences("district_preferences", 0).getString("district_preferences", "").contains("Kaski"));

        // another province
        tab.provincePicker.setSelection(2);
        waitFor("Gandaki districts", () -> districtNames(tab).equals(List.of("Near by me", "Kaski")));

        // a district opens the map of that district
        tile(tab, "Kaski").performClick();
        MedicalOrgByDistrictSpModel district = (MedicalOrgByDistrictSpModel) started(home, MapsActivity.class)
                .getSerializableExtra(home.getString(R.string.intent_district_key));
        assertEquals(4, district.getConfigDistrictId());
        assertFalse(district.isNearBy());

        // the next start reads the cached grid without asking the server
        StubServer.get().setOffline(true);
        HomeActivity again = home();
        again.findViewById(R.id.action_hospital).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DistrictListFragment cached = (DistrictListFragment) again.tabFragments[1];
        assertTrue(districtNames(cached).contains("Near by me"));
        assertTrue(districtNames(cached).contains("Kathmandu"));

        // "Near by me" without a network shows the no-internet bar and opens nothing
        goOffline();
        // Offline, "Near by me" shows the no-internet bar and starts no map.
        tile(cached, "Near by me").performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        waitFor("no-internet bar", () -> showsText(again.getWindow().getDecorView(), again.getString(R.string.no_internet)));
    }

    private MapsActivity openDistrictMap(String name) {
        HomeActivity home = home();
        DistrictListFragment tab = openHospitalsTab(home);
        tile(tab, name).performClick();
        MapsActivity maps = start(MapsActivity.class, started(home, MapsActivity.class));
        return maps;
    }

    @Test
    public void districtMapShowsCardsMarkersListAndSearch() throws Exception {
        // Location is granted before the map opens, so this test sees no permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapsActivity maps = openDistrictMap("Kathmandu");
        // Kathmandu has 4 organisations; the markers follow the card order, so marker 3 at
        // latitude 27.736 belongs to Valley General Hospital, the fourth card.
        waitFor("cards", () -> rows(maps.recyclerView) == 4);
        List<String> kathmandu = List.of("Bagmati Community Clinic", "Teku Clinical Lab", "Thamel Diagnostic Centre", "Valley General Hospital");
        assertEquals(kathmandu, titles(maps.orgAdapter.orgs));
        assertEquals(4, map.markers.size());
        assertEquals(27.736, map.markers.get(3).getPosition().latitude, 1e-9);
        assertTrue(map.cameraMoves > 0);
        // All 4 fit in one page, so no further page is expected.
        assertFalse(maps.hasMore);
        assertEquals("List in Kathmandu", ((TextView) maps.findViewById(R.id.btn_show_list)).getText().toString());

        // a marker selects its organisation
        assertTrue(map.clickMarker(3));
        // markerToOrg maps each marker to its organisation, and the click stores the marker as
        // selectedMarker.
        assertEquals("Valley General Hospital", maps.markerToOrg.get(maps.selectedMarker).getTitle());

        // a card opens the organisation
        tapRow(maps.recyclerView, 0);
        assertEquals("Bagmati Community Clinic", detailOf(started(maps, OrgDetailActivity.class)).getTitle());

        // the list sheet holds the same organisations and opens one
        maps.findViewById(R.id.btn_show_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet is found by type among the fragments after idling commits its transaction.
        MapsPanelFragment sheet = (MapsPanelFragment) maps.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapsPanelFragment).findFirst().orElse(null);
        assertNotNull(sheet);
        assertEquals(kathmandu, titles(sheet.medicalAdapter.orgs));
        tapRow(sheet.listRecycler, 1);
        assertEquals("Teku Clinical Lab", detailOf(started(maps, OrgDetailActivity.class)).getTitle());

        // "Search in district" opens the search of this district
        maps.findViewById(R.id.btn_search_in_district).performClick();
        MedicalOrgByDistrictSpModel district = (MedicalOrgByDistrictSpModel) started(maps, SearchInDistrictActivity.class)
                .getSerializableExtra(maps.getString(R.string.intent_district_key));
        // The district passed on is Kathmandu's, with configDistrictId 1, where Kaski earlier had
        // 4.
        assertEquals(1, district.getConfigDistrictId());
    }

    @Test
    public void districtMapAsksForLocationAndShowsMyPlace() {
        // No permission is granted here, so the map asks for fine location; Chitwan has no
        // organisations, so the answer is the no-data toast and an empty card list.
        MapsActivity maps = openDistrictMap("Chitwan");
        waitFor("location asked", () -> shadowOf(maps).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(maps).getLastRequestedPermission().requestedPermissions[0]);
        waitFor("empty district answered", () -> maps.getString(R.string.error_no_data_available).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(maps.recyclerView));

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is set on the application first, then the result is delivered by hand, after
        // which the map turns on its my-location layer.
        maps.onRequestPermissionsResult(shadowOf(maps).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(map.myLocationEnabled);

        // The button moves the camera to ViewUtils.lastLocation, so one move is added to the count
        // taken before the tap.
        int moves = map.cameraMoves;
        ViewUtils.lastLocation = place(27.70, 85.32);
        maps.findViewById(R.id.btn_show_myloc).performClick();
        assertEquals(moves + 1, map.cameraMoves);
    }

    /**
     * Each position is stamped with the current time, as a freshly read one would be.
     */
    private static Location place(double lat, double lon) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void nearbyHospitalsWaitForTheFirstFixThenListNearestFirst() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location services are off, so the nearby map should show the dialog offering the
        // settings instead of waiting for a position.
        shadowOf(lm).setLocationEnabled(false);

        HomeActivity home = home();
        home.findViewById(R.id.layout_nearby_hospital).performClick();
        Intent intent = started(home, MapsActivity.class);

        // GPS off: the dialog offers the location settings
        MapsActivity off = start(MapsActivity.class, intent);
        // The loading dialog may be the latest one shown, so the wait holds out for a different
        // dialog.
        waitFor("GPS dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() == off.loadingDialog));
        androidx.appcompat.app.AlertDialog gps = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        gps.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("location settings", () -> shadowOf(off).peekNextStartedActivity() != null);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(off).getNextStartedActivity().getAction());
        // In nearby mode there is no district, so the search-in-district button is hidden.
        assertEquals(View.GONE, off.findViewById(R.id.btn_search_in_district).getVisibility());

        // GPS on: the first fix loads the hospitals near it, nearest first, with distances
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A second map is opened from the same intent now that location is on, as returning from
        // the settings would require.
        MapsActivity maps = start(MapsActivity.class, intent);
        // A non-null locationManager means updates are registered; a simulated position sent
        // before that would be lost.
        waitFor("location updates", () -> maps.locationManager != null);
        shadowOf(lm).simulateLocation(place(27.70, 85.35));
        waitFor("nearby cards", () -> rows(maps.recyclerView) > 0);
        // Sorted nearest first from 27.70, 85.35, each card carries a distance above zero, and
        // each card has one marker.
        assertEquals(List.of("Valley General Hospital", "Bhaktapur Care Hospital"), titles(maps.orgAdapter.orgs));
        assertTrue(maps.orgAdapter.orgs.get(0).getNearDistance() > 0);
        assertEquals(2, map.markers.size());
    }

    @Test
    public void nearByMeListsAllKindsPagesOnAndRemembersThePlace() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        MapsActivity maps = openDistrictMap("Near by me");
        waitFor("location updates", () -> maps.locationManager != null);
        shadowOf(lm).simulateLocation(place(27.70, 85.32));
        // 8 cards fill the first page and hasMore stays true, so reaching the end asks for more.
        waitFor("nearby cards", () -> rows(maps.recyclerView) == 8);
        assertTrue(maps.hasMore);

        // the end of the cards asks for the next 15: there are no more
        maps.recyclerView.scrollToPosition(7);
        waitFor("second page answered", () -> {
            layout(maps.recyclerView);
            // loadCount reaching 2 means the second request was answered; it brings nothing, so
            // the card count stays 8.
            return maps.loadCount == 2;
        });
        assertEquals(maps.getString(R.string.error_no_data_available), ShadowToast.getTextOfLatestToast());
        assertEquals(8, rows(maps.recyclerView));

        // a few seconds after the fix the place is kept for the next start
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals("27.7:85.32", app.getSharedPreferences("last_active_location", 0).getString("last_active_location", ""));
    }

    // ---- 5. search in a district

    private SearchInDistrictActivity openSearch(int tileId) {
        HomeActivity home = home();
        home.findViewById(tileId).performClick();
        return start(SearchInDistrictActivity.class, started(home, SearchInDistrictActivity.class));
    }

    @Test
    public void medicineTabSuggestsBrandsThenListsOrganisationsStockingIt() throws Exception {
        SearchInDistrictActivity search = openSearch(R.id.layout_medicine);
        // Tab 0 of the pager is the medicine search.
        SearchInDistrictFragment tab = (SearchInDistrictFragment) search.pagerAdapter.getItem(0);
        AutoCompleteTextView input = tab.searchInput;
        input.requestFocus();
        input.setText("Paramol");
        // A brand id above 0 marks a real brand rather than the placeholder row, which carries -1.
        waitTyped("brand suggestions", () -> tab.medicineAdapter.getCount() > 0 && tab.medicineAdapter.items.get(0).getDrugBrandId() > 0);
        assertEquals("Paramol 500", tab.medicineAdapter.items.get(0).getMedBrandName());

        // the framework opens the drop-down when its window is visible; Robolectric reports it GONE
        input.showDropDown();
        // Picking the brand starts the request for organisations stocking it, which waitTyped
        // waits for.
        tapSuggestion(input, 0);
        waitTyped("organisations with it", () -> rows(tab.medicineRecycler) > 0);
        tapRow(tab.medicineRecycler, 0);
        assertNotNull(detailOf(started(search, OrgDetailActivity.class)));

        // a name nobody sells: the placeholder row, no organisations
        input.setText("zzzz");
        // An unknown name leaves a single placeholder row with brand id -1 and no organisations.
        waitTyped("placeholder", () -> tab.medicineAdapter.getCount() == 1 && tab.medicineAdapter.items.get(0).getDrugBrandId() == -1);
    }

    @Test
    public void servicesTabFromPopularServiceListsOrganisationsOfferingIt() {
        HomeActivity home = home();
        RecyclerView popular = home.findViewById(R.id.recycler_popular_services);
        waitFor("popular services", () -> rows(popular) > 0);
        // Tapping a popular service opens the district search on tab 1 with that service's
        // organisations already requested.
        tapRow(popular, 0);
        SearchInDistrictActivity search = start(SearchInDistrictActivity.class, started(home, SearchInDistrictActivity.class));
        FacilitySearchFragment tab = (FacilitySearchFragment) search.pagerAdapter.getItem(1);
        waitFor("organisations offering the service", () -> tab.facilityAdapter != null && tab.facilityAdapter.getItemCount() > 0);
        assertEquals(1, search.viewPager.getCurrentItem());
        RecyclerView list = search.findViewById(R.id.search_recycler_view_services);
        tapRow(list, 0);
        assertNotNull(detailOf(started(search, OrgDetailActivity.class)));

        // the service picker lists services of the district and lists the orgs of the picked one
        search.findViewById(R.id.btn_service_picker).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ServicesInDistrictBottomSheet picker = tab.servicePicker;
        waitFor("services in district", () -> picker.servicesAdapter != null && picker.servicesAdapter.getCount() > 0);
        // The full count is kept so clearing the search text can be checked against it.
        int all = picker.servicesAdapter.getCount();
        // typing in the picker's search narrows the services; an empty text shows all again
        picker.searchView.setQuery("Vacc", false);
        waitFor("Vaccination", () -> picker.servicesAdapter.getCount() == 1);
        assertEquals("Available in 4 Medical store", text(picker.gridView.getAdapter().getView(0, null, picker.gridView), R.id.txt_available_in));
        picker.searchView.setQuery("", false);
        waitFor("all services again", () -> picker.servicesAdapter.getCount() == all);
        picker.searchView.setQuery("Vacc", false);
        waitFor("Vaccination again", () -> picker.servicesAdapter.getCount() == 1);
        assertEquals("Vaccination", picker.servicesAdapter.facilities.get(0).getFacilityName());
        GridView grid = picker.gridView;
        // Picking the grid item through performItemClick triggers the picker's item listener,
        // which loads that service's organisations into the tab.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor("organisations of the picked service", () -> tab.facilityAdapter.getItemCount() > 0);
        assertEquals(List.of("Bagmati Community Clinic", "Lakeside Hospital Pokhara", "Phewa Eye and Health Clinic", "Teku Clinical Lab"), titles(tab.facilityAdapter.orgs));
        // a new text of three letters in the tab's search takes the listed organisations off the screen
        layout(list);
        // With the four organisations laid out the list shows 4 children; three letters and 60 ms
        // of looper time later it shows none.
        assertEquals(4, list.getChildCount());
        tab.searchInput.setText("Lab");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void doctorsTabListsOrganisationsWithTheSpecialization() {
        SearchInDistrictActivity search = openSearch(R.id.layout_doctor);
        // The doctor tile opens the search on pager position 2, the doctors tab.
        assertEquals(2, search.viewPager.getCurrentItem());
        DoctorSearchFragment tab = (DoctorSearchFragment) search.pagerAdapter.getItem(2);
        search.findViewById(R.id.btn_specializationPicker).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DoctorsInDistrictSheet picker = tab.specializationPicker;
        waitFor("specializations", () -> picker.gridView != null && picker.gridView.getAdapter() != null && picker.gridView.getAdapter().getCount() > 0);
        // A submitted query narrows the specializations to Neurology alone.
        submit(picker.searchView, "Neuro");
        waitFor("Neurology only", () -> picker.adapter.getCount() == 1 && "Neurology".equals(picker.adapter.model.get(0).getDocSpecialization()));
        GridView grid = picker.gridView;
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RecyclerView list = search.findViewById(R.id.search_recycler_view_doctor);
        waitFor("organisations with such doctors", () -> rows(list) > 0);
        // The first organisation listed for Neurology opens its detail like any other list row.
        tapRow(list, 0);
        assertNotNull(detailOf(started(search, OrgDetailActivity.class)));
    }
}
