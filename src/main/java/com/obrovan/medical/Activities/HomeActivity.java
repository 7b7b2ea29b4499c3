/*
 * Hosts the home screen, where a bottom navigation bar switches among three fragments kept for the
 * activity's lifetime. onCreate runs first-run notification and preference setup, wires the search
 * and bottom-sheet buttons and the navigation listener, and starts an attention animation on the
 * second button. It then shows the home tab, and when AppUtils reports that an update check is due
 * it asks FacilityApi for the version code asynchronously. selectFragment also controls whether
 * the feedback layout is visible, and findView caches view lookups by id.
 */
package com.obrovan.medical.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.resource.ids.ViewIds;
import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.UpdateCheckCallback;
import app.medical.listeners.HomeNavigationListener;
import app.medical.listeners.OpenSearchClickListener;
import app.medical.listeners.HomeBottomSheetClickListener;
import app.medical.ui2.DistrictListFragment;
import app.medical.ui2.AboutUsFragment;
import app.medical.ui2.DiseaseBottomSheet;
import app.medical.ui2.MedicalOrgFragment;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;
import app.alert.data.MedicalType;
import app.alert.data.AppUtils;
import app.alert.data.AppPreferences;
import app.alert.data.ConfigType;
import app.alert.data.FirstRunSetup;

import java.util.HashMap;

public final class HomeActivity extends KeyboardDismissActivity {

    public HashMap<Integer, View> viewCache;

    /**
     * Request code passed to AppUtils.isUpdateDue when deciding whether to check for an update.
     */
    public final int updateRequestCode = 24;

    /**
     * Each tab's fragment is created once with the activity and reused on every switch, indexed
     * home, hospital, more.
     */
    public final Fragment[] tabFragments =
            {new MedicalOrgFragment(), new DistrictListFragment(), new AboutUsFragment()};
    public Fragment defaultFragment;
    public int selectedItemId;
    public Fragment currentFragment;

    public DiseaseBottomSheet aboutUsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new FirstRunSetup(this).initializeNotifications();
        new AppPreferences(this).initialize();
        // A blank placeholder until selectFragment assigns one of the tab fragments.
        currentFragment = new Fragment();

        setSupportActionBar((Toolbar) findView(ViewIds.toolbar));
        aboutUsHelper = new DiseaseBottomSheet();

        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_aboutus, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, 0);
        bottomSheetDialog.setContentView(bottomSheetView);


        // Tell the FAB to listen for clicks
        ((ExtendedFloatingActionButton) findView(ViewIds.btn_search))
                .setOnClickListener(new OpenSearchClickListener(this));

        ((ExtendedFloatingActionButton) findView(ViewIds.btn_corona))
                .setOnClickListener(new HomeBottomSheetClickListener(this));


        ViewUtils.startAttentionAnimation(200, 20,
                ((ExtendedFloatingActionButton) findView(ViewIds.btn_corona)));

        // Create the instance for the Bottom Navigation view
        ((BottomNavigationView) findView(ViewIds.navigation))
                .setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

        // Set default view
        BottomNavigationView navigation = (BottomNavigationView) findView(ViewIds.navigation);
        // The first menu item is checked so the bar matches the home fragment shown below.
        navigation.getMenu().getItem(0).setChecked(true);
        FragmentTransaction transaction =
                getSupportFragmentManager()
                        .beginTransaction();
        // Calling selectFragment here also hides the feedback layout, as the home tab requires.
        transaction.replace(R.id.frame_layout, selectFragment(R.id.action_home));
        transaction.commit();

        if (AppUtils.isUpdateDue(this, updateRequestCode, ConfigType.Update)) {
            FacilityApi facilityApi = ServiceLocator.getRetrofit().create(FacilityApi.class);
            MedicalType medicalType = MedicalType.Medical;
            // The enum constant's name is sent as a string, and the call is queued so onCreate
            // does not wait for the response.
            facilityApi.getVersionCode(medicalType.name()).enqueue(new UpdateCheckCallback(this, 65));
        }

    }

    /**
     * Only the hospital tab shows the feedback layout; an id that matches no case leaves
     * currentFragment unchanged and returns it.
     */
    public final Fragment selectFragment(int itemId) {
        switch (itemId) {
            case R.id.action_home:
                ViewUtils.hide(findView(ViewIds.layout_feedback));
                currentFragment = tabFragments[0];
                break;
            case R.id.action_hospital:
                ViewUtils.show(findView(ViewIds.layout_feedback));
                currentFragment = tabFragments[1];
                break;
            case R.id.action_more:
                ViewUtils.hide(findView(ViewIds.layout_feedback));
                currentFragment = tabFragments[2];
                break;
        }
        return currentFragment;
    }

    /**
     * Shows the no-internet indication on the root coordinator layout.
     */
    public final void setupLayout() {
        ViewUtils.showNoInternetOnRoot((CoordinatorLayout) findView(ViewIds.coordinate_activityMain), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same lazy cache as elsewhere: the first lookup of an id stores the result of findViewById
     * and later calls reuse it.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
