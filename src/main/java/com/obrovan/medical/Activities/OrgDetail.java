package com.obrovan.medical.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Model.FutsalOrgInfoSpModel;
import com.obrovan.medical.Model.ImageUploadModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.OrgDetailCallback;
import app.medical.listeners.OrgDetailClickListener;
import app.medical.listeners.OrgDetailPermissionListener;
import app.medical.listeners.OrgDetailTabListener;
import app.medical.listeners.OrgDirectionsClickListener;
import app.medical.ui.DetailPagerAdapter;
import app.medical.ui.MedicalImagesAdapter;
import app.network.api.MedicalOrgApi;
import app.medical.ui2.DoctorsFragment;
import app.medical.ui2.MedicineBottomSheet;
import app.medical.network.ServiceLocator;
import app.alert.data.Permission;
import app.alert.data.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one medical organization, built from the model passed in the launching intent.
 */
public class OrgDetail extends KeyboardDismissActivity {

    // Layout views
    public Toolbar toolbar;
    public RecyclerView imagesRecyclerView;
    public MedicalImagesAdapter imageAdapter;
    public TextView titleText, addressText, viewsText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MaterialButton callButton, directionButton;
    public TextView distanceText;
    public MaterialButton searchMedicineButton, searchDoctorButton;
    public MedicineBottomSheet futsalBottomSheet;
    public DoctorsFragment doctorsBottomSheet;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    public DetailPagerAdapter pagerAdapter;

    // Model and intent Data
    public MedicalOrgInfoSpModel orgInfo;
    /**
     * Extras key the launching intent must fill with a MedicalOrgInfoSpModel; onCreate reads
     * extras without a null check.
     */
    public String detailKey = "medicalDetail";

    // Permission
    public PermissionManager permissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orgdetail_activity_medical_detail);

        // Setting toolbar and its icons
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar() below, which relies on this toolbar being set so
        // it is non-null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name_medical));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize views
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)
                findViewById(R.id.coordinate_orgdetail);
        imagesRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_images);
        titleText = (TextView) findViewById(R.id.txt_futsalName);
        addressText = (TextView) findViewById(R.id.txt_futsalAddress);
        viewsText = (TextView) findViewById(R.id.txt_futsalViews);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        callButton = (MaterialButton) findViewById(R.id.btn_call);
        directionButton = (MaterialButton) findViewById(R.id.btn_direction);
        distanceText = (TextView) findViewById(R.id.txt_org_distance);

        // Retrieve intent data
        orgInfo = (MedicalOrgInfoSpModel) getIntent().getExtras().getSerializable(detailKey);

        // Initialize the bottom sheets.
        futsalBottomSheet = new MedicineBottomSheet();
        doctorsBottomSheet = new DoctorsFragment();

        // Setting onClick listeners on buttons

        callButton.setOnClickListener(new OrgDetailClickListener(this));
        // The listener receives the model as read in onCreate.
        directionButton.setOnClickListener(new OrgDirectionsClickListener(this, orgInfo));

        // Set up images recycler view
        imageAdapter = new MedicalImagesAdapter(new ArrayList<ImageUploadModel>(), this);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        imagesRecyclerView.setLayoutManager(linearLayoutManager);

        // Setup recycler view
        imagesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //Setting adapter to recycler view.
        imagesRecyclerView.setAdapter(imageAdapter);

        /*
         * Below Code is to Show Organization Detail data on Views {title, address, views}
         */
        titleText.setText(orgInfo.getTitle());
        addressText.setText(orgInfo.getAddress());
        // For 42 visitors this shows "( 42 ) views".
        viewsText.setText(new StringBuilder("( ")
                .append(orgInfo.getNoOfVisitors()).append(" ) views").toString());

        // Show the distance when it is known, otherwise hide it.
        if (orgInfo.getNearDistance() != -1.0) {
            // -1.0 marks an unknown distance. %.2f rounds to two places, so 3.456 shows "(3.46 km
            // away)"; the decimal separator follows the device locale.
            distanceText.setText(String.format("(%.2f km away)", orgInfo.getNearDistance()));
        } else {
            distanceText.setVisibility(View.GONE);
        }

        // Hand the organization's images to the adapter and refresh it.
        List<ImageUploadModel> imgListModel = orgInfo.getImgListModel();
        // The adapter's list is replaced in place (clear, then add), so it must be told the whole
        // data set changed. A null image list makes addAll throw.
        imageAdapter.images.clear();
        imageAdapter.images.addAll(imgListModel);
        imageAdapter.notifyDataSetChanged();

        //Creating Adapter for ViewPager.
        pagerAdapter = new DetailPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount(), this);
        // The page count comes from the tabs declared in the layout, so pages and tabs match only
        // while the layout defines them.
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOffscreenPageLimit(0);

        /*
         * Keeps the selected tab in sync with the swiped page.
         */
        viewPager.addOnPageChangeListener(new TabLayout.
                TabLayoutOnPageChangeListener(tabLayout));

        /*
         * A tab selection listener to listen on selection, un-selection or reselection of any tab.
         */
        tabLayout.addOnTabSelectedListener(new OrgDetailTabListener(this));

        /*
         * Calling the api for updating the views.
         */
        MedicalOrgApi medicalOrgApi = ServiceLocator.
                getInstance().create(MedicalOrgApi.class);

        // The medical model is used as a FutsalOrgInfoSpModel to get the organization id for the
        // view-count update, which runs asynchronously.
        FutsalOrgInfoSpModel futsalSpModel = orgInfo;
        if (futsalSpModel != null) {
            medicalOrgApi.updateOrgView(futsalSpModel.getOrganizationId())
                    .enqueue(new OrgDetailCallback(this));
        }

        //Button search doctor actions
        searchDoctorButton = (MaterialButton) findViewById(R.id.btn_search_doctor);
        // Both bottom sheets are created once in onCreate and the same instance is shown on every
        // click.
        searchDoctorButton.setOnClickListener(v -> doctorsBottomSheet.show(getSupportFragmentManager(),
                doctorsBottomSheet.getTag()));

        //Button search medicine actions
        searchMedicineButton = (MaterialButton) findViewById(R.id.btn_search_medicine);
        searchMedicineButton.setOnClickListener(v -> futsalBottomSheet.show(getSupportFragmentManager(),
                futsalBottomSheet.getTag()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionHelper is assigned only in loadDetail, so that must have run before any
        // permission result arrives here.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the screen when the toolbar's home button is pressed.
     *
     * @param item is the menu item clicked.
     * @return the result of the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finish() the default handling still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is to navigate user to google play store if user
     * press on positive button on alert dialog.
     *
     * @param dialog the alert dialog that is asking for navigation to app store of maps app.
     * @param which  respective choice chosen from user.
     */
    public void openMapsInStore(DialogInterface dialog, int which) {
        //User has asked for moving to maps app.
        final String appName = "com.google.android.apps.maps";

        // This code is originated for navigating
        // to google play app store for downloading google maps.
        Intent intent2 = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appName));
        // Opens the store listing through the market scheme; with no app to handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(intent2);
        // The detail screen closes once the store is opened.
        finish();
    }

    /**
     * Replaces any earlier permission helper and asks for the first permission in the registry;
     * the registry must hold at least one entry.
     */
    public static void loadDetail(OrgDetail detail) {
        detail.permissionHelper = new PermissionManager(detail);
        Permission permission = (Permission) Permission.Companion.getPermissions().get(0);
        detail.permissionHelper.requestPermission(detail,
                permission,
                new OrgDetailPermissionListener(detail));
    }

}
