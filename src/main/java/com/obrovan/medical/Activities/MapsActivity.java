/*
 * Shows medical organizations for one district, or near the user, as map markers and as a row of
 * cards in a bottom sheet. onCreate reads the district from the intent, builds one reusable
 * pagination request, wires the buttons, card list and sheet, and asks for the map asynchronously.
 * When the map is ready, district mode loads at once, while nearby mode waits for the first
 * network location fix, which triggers loadOrganizations. Each response adds unseen organizations
 * to the card adapter and drops a marker per organization into markerToOrg. Marker clicks use that
 * map to scroll the cards and swap the marker icons.
 */
package com.obrovan.medical.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.medical.listeners.DistanceUpdateTask;
import app.medical.listeners.MapsScrollListener;
import app.medical.listeners.LastLocationSaver;
import app.medical.listeners.MapsBottomSheetCallback;
import app.medical.listeners.MapsLocationPermissionCallback;
import app.medical.ui.MedicalOrgAdapter;
import app.medical.ui.MapOrgAdapter;
import app.medical.ui2.MedicalSearchBottomSheet;
import app.medical.ui2.MapsPanelFragment;
import app.alert.data.PermissionManager;
import app.alert.data.Permission;
import app.alert.data.DialogHelper;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.network.api.MedicalOrgApi;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the map-ready and marker-click callbacks itself, so it passes itself to getMapAsync
 * and setOnMarkerClickListener.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public GoogleMap googleMap;
    public RecyclerView recyclerView;
    public MedicalOrgAdapter orgAdapter;
    public LinearLayout bottomSheetList;
    /**
     * Camera zoom used after each load; in nearby mode it is overwritten with nearbyZoom on the
     * first load that has cards, and it stays that way.
     */
    public int zoomLevel = 12;
    public int nearbyZoom = 15;
    public MapsPanelFragment listController;
    /**
     * Sent as the request limit; pageOffset is then advanced by a literal 15 per non-empty page,
     * so the two only agree while this stays 15.
     */
    public int pageLimit = 15;
    public int pageOffset = 0;
    /**
     * Cleared at the start of every load and set true only when a page is larger than the
     * thresshold_load_data integer resource.
     */
    public boolean hasMore = true;
    /**
     * Counts handled responses, including error responses; while it is 0 the "no data" toast after
     * a short page is suppressed.
     */
    public int loadCount = 0;
    public MedicalOrgApi apiService;
    public boolean enabled = true;
    public boolean hasLocationPermission = false;
    /**
     * Replaced by each successful page's parsed list, so it holds only the most recent page, not
     * the accumulated cards.
     */
    public List<MedicalOrgInfoSpModel> orgList = new ArrayList<>();
    /**
     * Filled per page and never cleared here, so markers from earlier pages stay clickable.
     */
    public Map<Marker, MedicalOrgInfoSpModel> markerToOrg = new HashMap();
    public LocationManager locationManager;
    /**
     * Marker currently showing the pin drawable; it is reset to the default marker when another
     * marker is clicked.
     */
    public Marker selectedMarker;
    public int searchRadius = 5000;
    public PaginationRequestMedical pagination;
    public MedicalOrgByDistrictSpModel district;
    public CoordinatorLayout mainContent;
    public PermissionManager permissionHelper;
    public ImageView backButton;
    public ExtendedFloatingActionButton searchInDistrictButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ExtendedFloatingActionButton showMyLocationButton;
    public ExtendedFloatingActionButton showListButton;
    public AlertDialog loadingDialog;
    /**
     * Latest enqueued request; onResume treats null as "no load started yet", and onDestroy
     * cancels it.
     */
    public Call<ReturnModel> pendingCall;
    public int selectedPosition;
    public int reservedX = 0;
    public int reservedW = 0;
    public int reservedY = 1;
    public boolean reservedFlag = false;

    /**
     * Called only once checkLocationPermission has a granted flag. It turns on the location layer
     * and hides the built-in location button and map toolbar, since the activity has its own
     * button. It is also the only place that registers the marker click listener, so markers react
     * to taps only after this path has run.
     */
    @SuppressLint({"MissingPermission"})
    public final void enableMyLocation() {
        GoogleMap map = this.googleMap;
        if (map == null) {
            throw null;
        }
        try {
            map.setMyLocationEnabled(true);
            GoogleMap map2 = this.googleMap;
            if (map2 == null) {
                throw null;
            }
            try {
                map2.setOnMarkerClickListener(this);
                UiSettings uiSettings = this.googleMap.getUiSettings();
                if (uiSettings == null) {
                    throw null;
                }
                try {
                    uiSettings.setMyLocationButtonEnabled(false);
                    UiSettings uiSettings2 = this.googleMap.getUiSettings();
                    if (uiSettings2 == null) {
                        throw null;
                    }
                    try {
                        uiSettings2.setMapToolbarEnabled(false);
                    } catch (RuntimeRemoteException e) {
                        throw e;
                    }
                } catch (RuntimeRemoteException e2) {
                    throw e2;
                }
            } catch (RuntimeRemoteException e3) {
                throw e3;
            }
        } catch (RuntimeRemoteException e4) {
            throw e4;
        }
    }

    /**
     * If the flag is not yet set, re-queries coarse location (any result other than 0 counts as
     * not granted). If still missing, it shows the helper dialog when the stored preference is
     * true, then requests the second Permission entry and returns. Once granted, it enables the
     * location layer. In nearby mode it then either starts location updates or, when location
     * services are off, offers to open the system location settings. A SecurityException anywhere
     * ends the method silently.
     */
    public final void checkLocationPermission() {
        try {
            if (!this.hasLocationPermission) {
                boolean granted = true;
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    granted = false;
                }
                this.hasLocationPermission = granted;
                // Preference file and key share one name and default to false, so the explanatory
                // dialog only appears once something has stored true there.
                if (!this.hasLocationPermission && getSharedPreferences("location_dialog_preferences", 0).getBoolean("location_dialog_preferences", false)) {
                    DialogHelper.showLocationPermissionDialog((Context) this);
                    this.hasLocationPermission = false;
                }
                if (!this.hasLocationPermission) {
                    // Returns here, so the rest of the method runs again only when
                    // checkLocationPermission is called later (for example from the location
                    // button or a permission callback).
                    this.permissionHelper.requestPermission(this, (Permission) Permission.Companion.getPermissions().get(1), new MapsLocationPermissionCallback(this));
                    return;
                }
            }
            enableMyLocation();
            if (this.district.isNearBy()) {
                if (AppUtils.isLocationEnabled(this)) {
                    startLocationUpdates(this.locationListener);
                    return;
                }
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialog_Load);
                builder.setMessage(R.string.gps_gps_not_enabled);
                DialogInterface.OnClickListener listener = (dialog, which) -> startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                builder.setPositiveButton("Open", listener);
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Handles only the first fix. It stores it in the shared ViewUtils.lastLocation before calling
     * loadOrganizations, so the request carries these coordinates. It then schedules the saver and
     * removes itself from the manager, so later changes are not delivered.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            ViewUtils.lastLocation = location;
            MapsActivity.this.loadOrganizations();
            MapsActivity.this.loadingDialog.cancel();
            CallLastLocation();
            MapsActivity.this.locationManager.removeUpdates(MapsActivity.this.locationListener);
            MapsActivity.this.loadingDialog.hide();
        }

        @Override public void onProviderDisabled(String provider) {}
        @Override public void onProviderEnabled(String provider) {}
        @Override public void onStatusChanged(String provider, int status, Bundle extras) {}

    };

    /**
     * Posts LastLocationSaver 3 seconds later on a Handler bound to the calling thread's looper,
     * handing it the same handler.
     */
    private void CallLastLocation() {
        Handler handler = new Handler();
        handler.postDelayed(new LastLocationSaver(this, handler), 3 * 1000);
    }

    /**
     * Shows the loading dialog that the listener dismisses on the first fix. The manager is kept
     * in a field so onDestroy can remove the listener. Minimum time and distance of 0 mean any
     * change is delivered until updates are removed.
     */
    public final void startLocationUpdates(LocationListener locationListener) {
        loadingDialog.show();
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                locationManager.requestLocationUpdates("network", 0, 0, locationListener);
                locationManager.getLastKnownLocation("network");

            } catch (SecurityException e) {
                Log.d("myTag", "Security Exception, no location available");
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverts the previously selected marker to the default hue-0 marker, looks up the clicked
     * marker's organization, and scans the card adapter for the first card with the same
     * organization id. For example, with card ids [7, 12, 30], a marker for 12 scrolls to position
     * 1. With no match, position stays 0 and the list scrolls to the first card.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Marker previous = this.selectedMarker;
        if (previous != null) {
            try {
                BitmapDescriptor defaultIcon = BitmapDescriptorFactory.defaultMarker(0.0f);
                previous.setIcon(defaultIcon);
            } catch (RuntimeRemoteException e2) {
                throw e2;
            }
        }
        // Markers come only from loadOrganizations, which puts every marker it adds into this map.
        MedicalOrgInfoSpModel medicalOrgInfoSpModel = (MedicalOrgInfoSpModel) this.markerToOrg.get(marker);
        RecyclerView cardList = this.recyclerView;
        MedicalOrgAdapter medicalOrgAdapter = this.orgAdapter;
        int position = 0;
        int index = 0;
        while (true) {
            if (index >= medicalOrgAdapter.orgs.size()) {
                break;
            } else if (medicalOrgAdapter.orgs.get(index).getOrganizationId() == medicalOrgInfoSpModel.getOrganizationId()) {
                position = index;
                break;
            } else {
                index++;
            }
        }
        cardList.smoothScrollToPosition(position);
        // Expands the sheet so the card scrolled to above is visible.
        this.bottomSheetBehavior.setState(3);
        try {
            BitmapDescriptor pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_pin);
            marker.setIcon(pinIcon);
            this.selectedMarker = marker;
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            return true;
        } catch (RuntimeRemoteException e3) {
            throw e3;
        }
    }


    /**
     * District mode can load immediately; nearby mode defers loading until locationListener
     * receives a fix, which checkLocationPermission starts.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        if (!this.district.isNearBy()) {
            loadOrganizations();
        }
        checkLocationPermission();
    }

    /**
     * Posts one page of the district query and handles it asynchronously. On success, new
     * organizations are appended to the card adapter, markers are added to the map, the page is
     * forwarded to the panel fragment, and the offset and hasMore are updated. Then, whenever the
     * card adapter has items, the camera jumps to the first card and the sheet is set to state 3.
     * That camera step also runs after a server-side error message, but not after a transport
     * failure.
     */
    public void loadOrganizations() {
        try {
            loadingDialog.show();
        } catch (Exception ignored) {
        }
        // Stays false while the request is in flight and is set again only in onResponse.
        this.hasMore = false;
        this.pagination.setLimit(this.pageLimit);
        this.pagination.setOffset(this.pageOffset);
        // The pagination object is reused, so without a current fix the request keeps whatever
        // coordinates an earlier call set.
        if (ViewUtils.lastLocation != null) {
            this.pagination.setLat(ViewUtils.lastLocation.getLatitude());
            this.pagination.setLon(ViewUtils.lastLocation.getLongitude());
        }
        this.pendingCall = this.apiService.getAllMedicalInDistrict(this.pagination);
        this.pendingCall.enqueue(new Callback<ReturnModel>(){
            @Override
            public void onFailure(Call<ReturnModel> call, Throwable throwable) {
                MapsActivity.this.loadingDialog.cancel();
                if (!ViewUtils.isNetworkAvailable((Context) MapsActivity.this)) {
                    MapsActivity mapsActivity = MapsActivity.this;
                    ViewUtils.showNoInternetOnRoot(mapsActivity.mainContent, mapsActivity);
                    return;
                }
                ViewUtils.showToast(MapsActivity.this.getString(R.string.error_server_not_available), MapsActivity.this, false, 1);
            }

            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                MapsActivity.this.loadingDialog.cancel();
                if (response == null || response.body() == null) {
                    ViewUtils.showToast(MapsActivity.this.getString(R.string.error_server_not_available), MapsActivity.this, false, 1);
                    return;
                }
                if (response.body().isSuccess()) {
                    MapsActivity.this.orgList = (List) AppUtils.fromJsonList(new TypeToken<List<MedicalOrgInfoSpModel>>() {}.getType(), response.body().getReturnData());
                    if (MapsActivity.this.orgList.size() > 0) {
                        List<MedicalOrgInfoSpModel> list = MapsActivity.this.orgList;
                        MedicalOrgAdapter adapter = MapsActivity.this.orgAdapter;
                        if (adapter != null) {
                            for (MedicalOrgInfoSpModel org : list) {
                                // adapter.cache is keyed by medicalOrgId and lives as long as the
                                // adapter, so an organization repeated on a later page is not
                                // added as a second card. Distance stays -1 when no fix is stored.
                                if (!adapter.cache.containsKey(org.getMedicalOrgId())) {
                                    double distance = -1.0d;
                                    if (ViewUtils.lastLocation != null) {
                                        distance = ViewUtils.distance(ViewUtils.lastLocation.getLatitude(), org.getLatLocation(), ViewUtils.lastLocation.getLongitude(), org.getLonLocation(), 0.0d, 0.0d);
                                    }
                                    org.setNearDistance(distance);
                                    adapter.cache.put(org.getMedicalOrgId(), org.getMedicalOrgId());
                                    adapter.orgs.add(org);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            MapsActivity mapsActivity = MapsActivity.this;
                            List<MedicalOrgInfoSpModel> list2 = MapsActivity.this.orgList;
                            // Iterates the whole page, not just the new cards, so an organization
                            // skipped above as a duplicate still gets another marker.
                            for (MedicalOrgInfoSpModel org2 : list2) {
                                GoogleMap map = mapsActivity.googleMap;
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(org2.getLatLocation(), org2.getLonLocation()));
                                Marker marker;
                                if (map != null) {
                                    try {
                                        marker = map.addMarker(markerOptions);
                                    } catch (RuntimeRemoteException e2) {
                                        throw e2;
                                    }
                                } else {
                                    throw null;
                                }
                                mapsActivity.markerToOrg.put(marker, org2);
                            }

                            // A real distance on the first item means a fix existed, so the
                            // distance task is posted 500 ms later only in that case.
                            if (list2.size() > 0 && list2.get(0).getNearDistance() != -1) {
                                Handler handler = new Handler();
                                handler.postDelayed(new DistanceUpdateTask(MapsActivity.this, handler), 500L);
                            }
                            MapsActivity mapsActivity2 = MapsActivity.this;
                            MapsPanelFragment listSheet = mapsActivity2.listController;
                            List<MedicalOrgInfoSpModel> list3 = mapsActivity2.orgList;
                            // The panel's adapter exists only once that fragment has created it,
                            // so pages loaded before the panel is first shown are not forwarded to
                            // it.
                            MapOrgAdapter medicalAdapter = listSheet.medicalAdapter;
                            if (medicalAdapter != null) {
                                medicalAdapter.addOrgs(list3);
                                listSheet.medicalAdapter.notifyDataSetChanged();
                            }
                            MapsActivity.this.pageOffset += 15;
                            // Example: if the threshold resource were 10, a page of 15 keeps
                            // hasMore true, while a page of 8 clears it and, after the first load,
                            // shows the "no data" toast.
                            if (MapsActivity.this.orgList.size() > MapsActivity.this.getResources().getInteger(R.integer.thresshold_load_data)) {
                                MapsActivity.this.hasMore = true;
                            } else {
                                MapsActivity.this.hasMore = false;
                                if (MapsActivity.this.loadCount != 0) {
                                    ViewUtils.showToast(MapsActivity.this.getString(R.string.error_no_data_available), MapsActivity.this, false, 0);
                                }
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        // An empty successful page leaves hasMore false and does not advance
                        // pageOffset.
                        ViewUtils.showToast(MapsActivity.this.getString(R.string.error_no_data_available), MapsActivity.this, false, 0);
                    }
                } else {
                    ViewUtils.showToast(response.body().getMessage(), MapsActivity.this, false, 1);
                }
                MapsActivity mapsActivity3 = MapsActivity.this;
                // Uses the accumulated card list, so after a later page the camera returns to the
                // first card of all pages, not of this page.
                if (mapsActivity3.orgAdapter.getItemCount() > 0) {
                    MedicalOrgInfoSpModel medicalOrgInfoSpModel = mapsActivity3.orgAdapter.orgs.get(0);
                    LatLng latLng = new LatLng(medicalOrgInfoSpModel.getLatLocation(), medicalOrgInfoSpModel.getLonLocation());
                    if (mapsActivity3.district.isNearBy()) {
                        mapsActivity3.zoomLevel = mapsActivity3.nearbyZoom;
                    }
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, (float) mapsActivity3.zoomLevel);
                    GoogleMap map2 = mapsActivity3.googleMap;
                    if (map2 != null) {
                        try {
                            map2.moveCamera(cameraUpdate);
                            mapsActivity3.bottomSheetBehavior.setState(3);
                        } catch (RuntimeRemoteException e3) {
                            throw e3;
                        }
                    } else {
                        throw null;
                    }
                }
                // Incremented for every response reaching onResponse, including empty bodies that
                // returned early? No: the empty-body branch returns before this, so those
                // responses are not counted.
                MapsActivity.this.loadCount++;
            }
        });
    }

    /**
     * Cancels the outstanding request and removes the location listener so no fix is delivered
     * after the activity is destroyed, then dismisses the loading dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Call<ReturnModel> call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        this.loadingDialog.dismiss();
    }

    /**
     * In nearby mode, starts location updates when nothing has loaded yet and location has been
     * turned on while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the map is normally not ready yet, so this branch cannot start
        // updates before onMapReady. pendingCall being null means no load has been posted.
        if (this.googleMap != null && this.district.isNearBy() && this.hasLocationPermission
                && this.pendingCall == null && AppUtils.isLocationEnabled(this)) {
            startLocationUpdates(this.locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Clearing the flag first makes the next checkLocationPermission re-query the system
        // instead of trusting an earlier value.
        this.hasLocationPermission = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Finishes the activity for this item id, and the selection is still passed on to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mapdetail_activity);
        this.permissionHelper = new PermissionManager(this);
        // The district extra is required: nearly every method reads this.district, and a missing
        // extras bundle fails here.
        this.district = (MedicalOrgByDistrictSpModel) getIntent().getExtras().getSerializable(getString(R.string.intent_district_key));
        // Built once and reused for every page; later calls change only limit, offset, latitude
        // and longitude.
        this.pagination = new PaginationRequestMedical();
        this.pagination.setDistrictId(this.district.getConfigDistrictId());
        this.pagination.setNearBy(this.district.isNearBy());
        this.pagination.setMedicalType(this.district.Value);
        this.apiService = (MedicalOrgApi) ServiceLocator.getInstance().create(MedicalOrgApi.class);
        // Nearby mode gets a message dialog because its first wait is for a location fix, not for
        // the server.
        this.loadingDialog = this.district.isNearBy() ? DialogHelper.getInstance().createMessageLoadingDialog(this, "Locating your position..") : DialogHelper.getInstance().createLoadingDialog(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            throw null;
        }
        // Deliver the map-ready callback now, or queue it until the map delegate exists
        mapFragment.getMapAsync(this);
        bottomSheetList = (LinearLayout) findViewById(R.id.bottom_sheet_list);
        new MedicalSearchBottomSheet();
        this.listController = new MapsPanelFragment();
        this.showListButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_show_list);
        // The panel is a separate fragment shown on demand; loadOrganizations feeds its adapter
        // once it exists.
        this.showListButton.setOnClickListener(v -> this.listController.show(getSupportFragmentManager(), this.listController.getTag()));
        this.showListButton.setText("List in " + this.district.getDistrictName());
        this.searchInDistrictButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_search_in_district);
        // Hands the same district object, under the same extra key, to the in-district search
        // screen.
        this.searchInDistrictButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchInDistrictActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable(getString(R.string.intent_district_key), this.district);
            intent.putExtras(bundle2);
            startActivity(intent);
        });
        // Hidden in nearby mode, where there is no fixed district to search within.
        if (this.district.isNearBy()) {
            this.searchInDistrictButton.setVisibility(8);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.medicalorg_recycleview_card);
        this.recyclerView.addOnScrollListener(new MapsScrollListener(this));
        this.mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        this.showMyLocationButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_show_myloc);
        // Without permission, this starts the permission flow. The camera moves only if a fix is
        // already stored in the shared ViewUtils.lastLocation, which may be from an earlier
        // screen.
        this.showMyLocationButton.setOnClickListener(v -> {
            if (!this.hasLocationPermission) {
                checkLocationPermission();
            }
            if (ViewUtils.lastLocation != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(ViewUtils.lastLocation.getLatitude(), ViewUtils.lastLocation.getLongitude()), (float) this.nearbyZoom);
                GoogleMap map = this.googleMap;
                if (map == null) {
                    throw null;
                }
                try {
                    map.moveCamera(cameraUpdate);
                } catch (RuntimeRemoteException e2) {
                    throw e2;
                }
            }
        });
        this.backButton = (ImageView) findViewById(R.id.overflow_back);
        this.backButton.setOnClickListener(view -> onBackPressed());
        // Starts empty; only loadOrganizations adds cards, deduplicating them through the
        // adapter's cache.
        this.orgAdapter = new MedicalOrgAdapter(new ArrayList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        // PagerSnapHelper makes the card row settle on a single card after each fling, so each
        // scroll lands on one organization.
        SnapHelper snapHelper = new PagerSnapHelper();
        this.recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.orgAdapter);
        // The sheet wraps bottom_sheet_list with a 400-pixel peek height and is put in state 3
        // before any data arrives.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetList);
        this.bottomSheetBehavior.setPeekHeight(400);
        this.bottomSheetBehavior.setState(3);
        // Register the bottom sheet callback only once
        BottomSheetBehavior behavior = this.bottomSheetBehavior;
        MapsBottomSheetCallback sheetCallback = new MapsBottomSheetCallback(this);
        behavior.addBottomSheetCallback(sheetCallback);
    }

}
