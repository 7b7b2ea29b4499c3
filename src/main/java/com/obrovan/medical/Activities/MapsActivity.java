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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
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

import e.f.a.b.h.g.e_2;
import e.f.a.b.h.k_2;
import e.f.a.c.y.u;
import app.medical.listeners.DistanceUpdateTask;
import app.medical.listeners.MapsScrollListener;
import app.medical.listeners.LastLocationSaver;
import app.medical.listeners.MapsBottomSheetCallback;
import app.medical.listeners.MapsLocationPermissionCallback;
import app.medical.ui.MedicalOrgAdapter;
import app.medical.ui.MapOrgAdapter;
import app.medical.ui2.MedicalSearchBottomSheet;
import app.medical.ui2.MedicalListBottomSheet;
import app.alert.data.PermissionManager;
import app.alert.data.Permission;
import app.alert.data.DialogHelper;
import app.alert.data.AppUtils;
import app.service.ServiceLocator;
import app.network.api.MedicalOrgApi;

import h.t.d.x;
import h.w.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen that shows the medical organizations of one district, or those near the user, as
 * markers and as a horizontal card list. Pages of 15 are appended as they load. Each marker is
 * linked to its organization in markerToOrg.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public GoogleMap googleMap;
    public RecyclerView recyclerView;
    public MedicalOrgAdapter orgAdapter;
    public LinearLayout bottomSheetList;
    public int zoomLevel = 12;
    public int nearbyZoom = 15;
    public MedicalListBottomSheet listController;
    public int pageLimit = 15;
    public int pageOffset = 0;
    public boolean hasMore = true;
    public int loadCount = 0;
    public MedicalOrgApi apiService;
    public boolean enabled = true;
    public boolean hasLocationPermission = false;
    public List<MedicalOrgInfoSpModel> orgList = new ArrayList<>();
    public Map<Marker, MedicalOrgInfoSpModel> markerToOrg = new HashMap();
    public LocationManager locationManager;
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
    public Call<ReturnModel> pendingCall;
    public int selectedPosition;
    public int visibleItemCount = 0;
    public int totalItemCount = 0;
    public int currentPage = 1;
    public boolean isLoading = false;

    /**
     * googleMap must already be set, which means onMapReady has run. Otherwise this throws a
     * NullPointerException. Every remote failure is rethrown unchecked.
     */
    @SuppressLint({"MissingPermission"})
    public final void enableMyLocation() {
        GoogleMap map = this.googleMap;
        if (map == null) {
            throw null;
        }
        try {
            map.a.c(true);
            GoogleMap map2 = this.googleMap;
            if (map2 == null) {
                throw null;
            }
            try {
                map2.a.a(new k_2(this));
                UiSettings uiSettings = this.googleMap.a();
                if (uiSettings == null) {
                    throw null;
                }
                try {
                    uiSettings.a.d(false);
                    UiSettings uiSettings2 = this.googleMap.a();
                    if (uiSettings2 == null) {
                        throw null;
                    }
                    try {
                        uiSettings2.a.b(false);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (RemoteException e2) {
                    throw new RuntimeRemoteException(e2);
                }
            } catch (RemoteException e3) {
                throw new RuntimeRemoteException(e3);
            }
        } catch (RemoteException e4) {
            throw new RuntimeRemoteException(e4);
        }
    }

    /**
     * Flow: read the coarse-location grant. If it is missing, optionally show the explanation
     * dialog, request permission, and stop here. Once it is granted, set up the my-location layer.
     * In nearby mode, also start location updates, or ask the user to open location settings when
     * GPS is off. A SecurityException is swallowed, leaving the map without location.
     */
    public final void checkLocationPermission() {
        try {
            if (!this.hasLocationPermission) {
                boolean granted = true;
                if (h.h.f.a.a(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    granted = false;
                }
                this.hasLocationPermission = granted;
                // The preference file and the boolean key share the same name, and the flag
                // defaults to false when it was never stored.
                if (!this.hasLocationPermission && getSharedPreferences("location_dialog_preferences", 0).getBoolean("location_dialog_preferences", false)) {
                    DialogHelper.showPermissionDialog((Context) this);
                    this.hasLocationPermission = false;
                }
                if (!this.hasLocationPermission) {
                    this.permissionHelper.requestPermission(this, (Permission) Permission.Companion.getPermissions().get(1), new MapsLocationPermissionCallback(this));
                    return;
                }
            }
            enableMyLocation();
            // Only nearby mode needs a fix before anything can load. District mode already loaded
            // from onMapReady.
            if (this.district.isNearBy()) {
                if (AppUtils.isGpsEnabled(this)) {
                    startLocationUpdates(this.locationListener);
                    return;
                }
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialog_Load);
                AlertController.b params = builder.a_4;
                params.h = params.a.getText(R.string.gps_gps_not_enabled);
                DialogInterface.OnClickListener listener = (dialog, which) -> startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                AlertController.b params2 = builder.a_4;
                params2.i = "Open";
                params2.j = listener;
                AlertController.b params3 = builder.a_4;
                params3.k = "Cancel";
                params3.l = null;
                builder.b();
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * One-shot listener. The first fix is stored in u.b_3 for loadOrganizations to read, that page
     * is requested, and updates are removed so later fixes do not trigger more loads.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            u.b_3 = location;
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
     * Runs LastLocationSaver once, 3 * 1000 = 3000 ms after the fix, on a handler bound to the
     * calling thread's looper.
     */
    private void CallLastLocation() {
        Handler handler = new Handler();
        handler.postDelayed(new LastLocationSaver(this, handler), 3 * 1000);
    }

    /**
     * Shows the loading dialog. In this class it is closed only by the listener's first fix or by
     * a response. Passing 0 ms and 0 m asks for updates as soon as the network provider has any.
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
     * Swaps the pin from the previously selected marker to the tapped one, scrolls the cards to
     * the matching organization, and expands the sheet. If no card matches, it scrolls to position
     * 0. Returning true consumes the click, so the map's default marker handling does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Marker previous = this.selectedMarker;
        if (previous != null) {
            try {
                e.f.a.b.g.g.d factory = t.f;
                t.a((Object) factory, (Object) "IBitmapDescriptorFactory is not initialized");
                IObjectWrapper defaultWrapper = factory.a(0.0f);
                BitmapDescriptor defaultIcon = new BitmapDescriptor(defaultWrapper);
                previous.setIcon(defaultIcon);
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
        }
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
        this.bottomSheetBehavior.c(3);
        try {
            e.f.a.b.g.g.d factory = t.f;
            t.a((Object) factory, (Object) "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper pinWrapper = factory.a(R.drawable.map_pin);
            BitmapDescriptor pinIcon = new BitmapDescriptor(pinWrapper);
            marker.setIcon(pinIcon);
            this.selectedMarker = marker;
            return true;
        } catch (RemoteException e3) {
            throw new RuntimeRemoteException(e3);
        }
    }


    /**
     * District mode loads right away. Nearby mode waits for the first location fix, which triggers
     * the load. The permission check needs googleMap, so it runs after the assignment.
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
     * Requests one page of organizations. hasMore stays false while the call is in flight and is
     * set again only by a successful, large enough response. The lat/lon fields are filled only
     * once a fix exists in u.b_3.
     */
    public void loadOrganizations() {
        try {
            loadingDialog.show();
        } catch (Exception ignored) {
        }
        this.hasMore = false;
        this.pagination.setLimit(this.pageLimit);
        this.pagination.setOffset(this.pageOffset);
        if (u.b_3 != null) {
            this.pagination.setLat(u.b_3.getLatitude());
            this.pagination.setLon(u.b_3.getLongitude());
        }
        // Only the latest call is kept, so onDestroy can cancel only the most recent request.
        this.pendingCall = this.apiService.getMedicalOrgs(this.pagination);
        this.pendingCall.enqueue(new Callback<ReturnModel>(){
            @Override
            public void onFailure(Call<ReturnModel> call, Throwable throwable) {
                MapsActivity.this.loadingDialog.cancel();
                if (!u.a((Context) MapsActivity.this)) {
                    MapsActivity mapsActivity = MapsActivity.this;
                    u.a(mapsActivity.mainContent, mapsActivity);
                    return;
                }
                u.a(MapsActivity.this.getString(R.string.error_server_not_available), MapsActivity.this, false, 1);
            }

            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                MapsActivity.this.loadingDialog.cancel();
                // A missing body is reported the same way as an unreachable server.
                if (response == null || response.b == null) {
                    u.a(MapsActivity.this.getString(R.string.error_server_not_available), MapsActivity.this, false, 1);
                    return;
                }
                if (response.b.isSuccess()) {
                    MapsActivity.this.orgList = (List) AppUtils.fromJson(new TypeToken<List<MedicalOrgInfoSpModel>>() {}.b, response.b.getReturnData());
                    if (MapsActivity.this.orgList.size() > 0) {
                        List<MedicalOrgInfoSpModel> list = MapsActivity.this.orgList;
                        MedicalOrgAdapter adapter = MapsActivity.this.orgAdapter;
                        if (adapter != null) {
                            for (MedicalOrgInfoSpModel org : list) {
                                // The cache, keyed by medical org id, keeps an organization that
                                // comes back on a later page from being added to the cards twice.
                                // A distance of -1.0 means no location was known.
                                if (!adapter.cache.containsKey(org.getMedicalOrgId())) {
                                    double distance = -1.0d;
                                    if (u.b_3 != null) {
                                        // The arguments are interleaved: own latitude, org
                                        // latitude, own longitude, org longitude, then two zeros.
                                        distance = u.a(u.b_3.getLatitude(), org.getLatLocation(), u.b_3.getLongitude(), org.getLonLocation(), 0.0d, 0.0d);
                                    }
                                    org.setNearDistance(distance);
                                    adapter.cache.put(org.getMedicalOrgId(), org.getMedicalOrgId());
                                    adapter.orgs.add(org);
                                }
                            }
                            adapter.a_4.b();
                            MapsActivity mapsActivity = MapsActivity.this;
                            List<MedicalOrgInfoSpModel> list2 = MapsActivity.this.orgList;
                            for (MedicalOrgInfoSpModel org2 : list2) {
                                GoogleMap map = mapsActivity.googleMap;
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.e_4 = new LatLng(org2.getLatLocation(), org2.getLonLocation());
                                Marker marker;
                                if (map != null) {
                                    try {
                                        e.f.a.b.g.g.g_2 markerDelegate = map.a.a(markerOptions);
                                        marker = markerDelegate != null ? new Marker(markerDelegate) : null;
                                    } catch (RemoteException e2) {
                                        throw new RuntimeRemoteException(e2);
                                    }
                                } else {
                                    throw null;
                                }
                                mapsActivity.markerToOrg.put(marker, org2);
                            }

                            // Distance refresh is scheduled 500 ms later, and only when the first
                            // item has a real distance, which means a location fix existed.
                            if (list2.size() > 0 && list2.get(0).getNearDistance() != -1) {
                                Handler handler = new Handler();
                                handler.postDelayed(new DistanceUpdateTask(MapsActivity.this, handler), 500L);
                            }
                            MapsActivity mapsActivity2 = MapsActivity.this;
                            MedicalListBottomSheet listSheet = mapsActivity2.listController;
                            List<MedicalOrgInfoSpModel> list3 = mapsActivity2.orgList;
                            MapOrgAdapter medicalAdapter = listSheet.medicalAdapter;
                            if (medicalAdapter != null) {
                                medicalAdapter.setItems(list3);
                                listSheet.medicalAdapter.a_4.b();
                            }
                            // The step is the literal 15, not pageLimit, so the two must be kept
                            // equal. Pages then start at offsets 0, 15, 30 and so on.
                            MapsActivity.this.pageOffset += 15;
                            // A page counts as "more may follow" only when its size is above the
                            // thresshold_load_data resource. The "no data" message is skipped on
                            // the very first load (loadCount 0), so a short first page stays
                            // silent.
                            if (MapsActivity.this.orgList.size() > MapsActivity.this.getResources().getInteger(R.integer.thresshold_load_data)) {
                                MapsActivity.this.hasMore = true;
                            } else {
                                MapsActivity.this.hasMore = false;
                                if (MapsActivity.this.loadCount != 0) {
                                    u.a(MapsActivity.this.getString(R.string.error_no_data_available), MapsActivity.this, false, 0);
                                }
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        u.a(MapsActivity.this.getString(R.string.error_no_data_available), MapsActivity.this, false, 0);
                    }
                } else {
                    u.a(response.b.getMessage(), MapsActivity.this, false, 1);
                }
                MapsActivity mapsActivity3 = MapsActivity.this;
                // This runs after every response, including unsuccessful ones. The camera centres
                // on the first card whenever the adapter has any items.
                if (mapsActivity3.orgAdapter.a() > 0) {
                    MedicalOrgInfoSpModel medicalOrgInfoSpModel = mapsActivity3.orgAdapter.orgs.get(0);
                    LatLng latLng = new LatLng(medicalOrgInfoSpModel.getLatLocation(), medicalOrgInfoSpModel.getLonLocation());
                    if (mapsActivity3.district.isNearBy()) {
                        // In nearby mode zoomLevel is overwritten for good, going from 12 to 15
                        // for all later camera moves.
                        mapsActivity3.zoomLevel = mapsActivity3.nearbyZoom;
                    }
                    CameraUpdate cameraUpdate = t.a(latLng, (float) mapsActivity3.zoomLevel);
                    GoogleMap map2 = mapsActivity3.googleMap;
                    if (map2 != null) {
                        try {
                            map2.a.a(cameraUpdate.a);
                            mapsActivity3.bottomSheetBehavior.c(3);
                        } catch (RemoteException e3) {
                            throw new RuntimeRemoteException(e3);
                        }
                    } else {
                        throw null;
                    }
                }
                // This is counted on every delivered response, successful or not, but never in
                // onFailure.
                MapsActivity.this.loadCount++;
            }
        });
    }

    /**
     * The in-flight request is cancelled so its callback does not run against this finished
     * activity. The dialog is dismissed so its window does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Call<ReturnModel> call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }
        this.loadingDialog.dismiss();
    }

    /**
     * The flag is cleared so the next checkLocationPermission re-reads the real grant state
     * instead of trusting a stale value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.hasLocationPermission = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The intent must carry a serialized district under intent_district_key, otherwise the extras
     * lookup fails. Pagination, apiService and loadingDialog are created before the map callback
     * is registered, because onMapReady can call loadOrganizations.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mapdetail_activity);
        this.permissionHelper = new PermissionManager(this);
        this.district = (MedicalOrgByDistrictSpModel) getIntent().getExtras().getSerializable(getString(R.string.intent_district_key));
        this.pagination = new PaginationRequestMedical();
        this.pagination.setDistrictId(this.district.getConfigDistrictId());
        this.pagination.setNearBy(this.district.isNearBy());
        this.pagination.setMedicalType(this.district.Value);
        this.apiService = (MedicalOrgApi) ServiceLocator.getInstance().create(MedicalOrgApi.class);
        // Nearby mode shows a locating message, since the first wait is for a position rather than
        // for the server.
        this.loadingDialog = this.district.isNearBy() ? DialogHelper.getInstance().createLoadingDialog(this, "Locating your position..") : DialogHelper.getInstance().createLoadingDialog(this);
        SupportMapFragment mapFragment = (SupportMapFragment) f().b(R.id.map);
        if (mapFragment == null) {
            throw null;
        }
        // Deliver the map-ready callback now, or queue it until the map delegate exists
        t.a("getMapAsync must be called on the main thread.");
        SupportMapFragment.b fragmentDelegate = mapFragment.a0;
        e_2 lifecycleDelegate = fragmentDelegate.a;
        if (lifecycleDelegate != null) {
            SupportMapFragment.a mapDelegate = (SupportMapFragment.a) lifecycleDelegate;
            try {
                mapDelegate.b.a(new e.f.a.b.h.j_2(this));
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
        } else {
            // The map is not created yet, so this activity is queued for the ready callback.
            fragmentDelegate.h.add(this);
        }
        bottomSheetList = (LinearLayout) findViewById(R.id.bottom_sheet_list);
        new MedicalSearchBottomSheet();
        this.listController = new MedicalListBottomSheet();
        this.showListButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_show_list);
        this.showListButton.setOnClickListener(v -> this.listController.a(f(), this.listController.B));
        this.showListButton.setText("List in " + this.district.getDistrictName());
        this.searchInDistrictButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_search_in_district);
        this.searchInDistrictButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchInDistrictActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable(getString(R.string.intent_district_key), this.district);
            intent.putExtras(bundle2);
            startActivity(intent);
        });
        if (this.district.isNearBy()) {
            // Searching within a district makes no sense for the nearby list, so the button is
            // hidden without taking space (8 is View.GONE).
            this.searchInDistrictButton.setVisibility(8);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.medicalorg_recycleview_card);
        this.recyclerView.addOnScrollListener(new MapsScrollListener(this));
        this.mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        this.showMyLocationButton = (ExtendedFloatingActionButton) findViewById(R.id.btn_show_myloc);
        // Moves to the known position at nearby zoom. When the permission check has only just
        // started location updates, u.b_3 can still be null, and this click leaves the camera
        // unmoved.
        this.showMyLocationButton.setOnClickListener(v -> {
            if (!this.hasLocationPermission) {
                checkLocationPermission();
            }
            if (u.b_3 != null) {
                CameraUpdate cameraUpdate = t.a(new LatLng(u.b_3.getLatitude(), u.b_3.getLongitude()), (float) this.nearbyZoom);
                GoogleMap map = this.googleMap;
                if (map == null) {
                    throw null;
                }
                try {
                    map.a.a(cameraUpdate.a);
                } catch (RemoteException e2) {
                    throw new RuntimeRemoteException(e2);
                }
            }
        });
        this.backButton = (ImageView) findViewById(R.id.overflow_back);
        this.backButton.setOnClickListener(view -> i.a());
        this.orgAdapter = new MedicalOrgAdapter(new ArrayList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
        x snapHelper = new h.t.d.u();
        this.recyclerView.setLayoutManager(layoutManager);
        snapHelper.a(this.recyclerView);
        e.b.a.a.a.a(this.recyclerView);
        this.recyclerView.setAdapter(this.orgAdapter);
        this.bottomSheetBehavior = BottomSheetBehavior.b(this.bottomSheetList);
        this.bottomSheetBehavior.b(400);
        this.bottomSheetBehavior.c(3);
        // Register the bottom sheet callback only once
        BottomSheetBehavior behavior = this.bottomSheetBehavior;
        MapsBottomSheetCallback sheetCallback = new MapsBottomSheetCallback(this);
        if (!behavior.F.contains(sheetCallback)) {
            behavior.F.add(sheetCallback);
        }
    }

}
