/*
 * Presents search results for one district as swipeable tabbed pages. onCreate reads the district
 * model from the intent extras, using a string-resource key, and sizes a TabPagerAdapter from the
 * number of tabs declared in the layout. It links tabs and pages in both directions and then
 * chooses the starting page from the model's tabSelected name. The MedicalServices case also
 * schedules a SearchDistrictRunnable on a main-thread Handler. The toolbar's home button closes
 * the screen.
 */
package com.obrovan.medical.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.SearchDistrictRunnable;
import app.medical.listeners.SearchTabListener;
import app.medical.ui.TabPagerAdapter;
import app.network.api.ApiMarker;
import app.alert.data.MedicalCategory;

/**
 * This class is responsible for search functionality in app.
 */
public class SearchInDistrictActivity extends KeyboardDismissActivity {

    // Layout views
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CoordinatorLayout coordinatorLayout;
    public TabPagerAdapter pagerAdapter;
    public ApiMarker searchHelper;
    public MedicalOrgByDistrictSpModel districtInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mapdetail_search_in_district_dialog);
        // Retrieve Intent data
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so districtInfo is only
        // assigned when a bundle is present.
        if (bundle != null) {
            districtInfo = (MedicalOrgByDistrictSpModel)
                    bundle.getSerializable(this.getString(R.string.intent_district_key));
        }
        MedicalOrgByDistrictSpModel model = districtInfo;

        // Set up views
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_search_in_district);
        viewPager = (ViewPager) findViewById(R.id.view_pager_search);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_search);

        // Implementing Tab layout
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // The adapter's page count equals the layout's tab count, so each tab index lines up with
        // a page index.
        viewPager.setAdapter(pagerAdapter);
        // ViewPager treats any limit below 1 as 1, so one page on each side of the current page is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // Swiping to a page moves the tab indicator to match. The opposite direction, tab
        // selections, is handled by SearchTabListener, which receives this activity.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new SearchTabListener(this));

        // Setting toolbar properties
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Setting coming tab selected
        if (!TextUtils.isEmpty(districtInfo.getTabSelected())
                && MedicalCategory.Doctor.name().equals(districtInfo.getTabSelected())) {

            // The name is compared against the enum constant names. For example, "Doctor" opens
            // page index 2 and "MedicalServices" opens index 1. Any other value, or an empty one,
            // leaves the pager on page 0.
            viewPager.setCurrentItem(2);

        } else if (!TextUtils.isEmpty(districtInfo.getTabSelected())
                && MedicalCategory.MedicalServices.name().equals(districtInfo.getTabSelected())) {

            viewPager.setCurrentItem(1);
            // The Handler is bound to the main looper. The runnable, given this activity and the
            // same handler, runs 50 ms later, after onCreate has returned.
            final Handler handler = new Handler();
            handler.postDelayed(new SearchDistrictRunnable(this, handler), 50);
        }
    }

    /**
     * Closes the screen when the toolbar's home button is pressed.
     *
     * @param item is the menu item clicked.
     * @return the result of the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the id of the up arrow. The screen finishes on it, and the
        // superclass handling still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
