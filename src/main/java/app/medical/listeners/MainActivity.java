/*
 * Main screen that sets up the toolbar, an about bottom sheet with privacy and license text, a
 * search button, a disease-info sheet button and bottom navigation over three fixed fragments.
 * onCreate wires all of these and commits the home fragment. It starts a version check through
 * FacilityApi when AppUtils.isUpdateDue allows it, and schedules PeriodicUiTask every 2000 ms.
 * currentFragment and currentFragmentId track the shown tab, and fragmentForItem both picks the
 * fragment and toggles the feedback layout.
 */
package app.medical.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppPreferences;
import app.alert.data.AppUtils;
import app.alert.data.ConfigType;
import app.alert.data.FirstRunSetup;
import app.alert.data.MedicalType;
import app.medical.ui2.AboutUsFragment;
import app.medical.ui2.DiseaseBottomSheet;
import app.medical.ui2.DistrictListFragment;
import app.medical.ui2.MedicalOrgFragment;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;

import app.util.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends KeyboardDismissActivity {

    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;

    public CoordinatorLayout coordinatorLayout;
    public ExtendedFloatingActionButton coronaButton;
    public DiseaseBottomSheet coronaHelper;
    public LinearLayout feedbackLayout;
    public com.google.android.material.bottomsheet.BottomSheetDialog aboutSheet;
    public View aboutView;
    public LinearLayout licenseLayout;
    public TextView licenseContent;
    /**
     * The three fragments are created once with the activity and reused. Indexes 0, 1 and 2 map to
     * action_home, action_hospital and action_more in fragmentForItem.
     */
    public Fragment[] fragments = {new MedicalOrgFragment(),new DistrictListFragment(),new AboutUsFragment()};
    /**
     * Stays null until the first navigation selection, because the home fragment committed in
     * onCreate does not set it. The first tap therefore always goes through fragmentForItem.
     */
    public Fragment currentFragment;
    public int currentFragmentId;

    public static void ensureInitialized(MainActivity mainActivity) {
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        FirstRunSetup firstRun = new FirstRunSetup(this);
        firstRun.initializeNotifications();
        AppPreferences medicalPrefs = new AppPreferences(this);
        medicalPrefs.initialize();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        coronaHelper = new DiseaseBottomSheet();
        // The about sheet's view is inflated without a parent and handed to a BottomSheetDialog.
        // The license views are looked up in that inflated view, not in the activity layout.
        aboutView = getLayoutInflater().inflate(R.layout.bottom_sheet_aboutus, null);
        aboutSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, 0);
        aboutSheet.setContentView(aboutView);
        licenseLayout = aboutView.findViewById(R.id.layout_license);
        licenseContent = aboutView.findViewById(R.id.txt_licenseContent);
        MaterialButton privacyBtn = aboutView.findViewById(R.id.btn_private_policy);
        MaterialButton licenseBtn = aboutView.findViewById(R.id.btn_license);

        privacyBtn.setOnClickListener(v -> {
            // The fallback text remains if opening or reading the asset throws an IOException. The
            // asset is read in one read call into a buffer sized by available(), and the bytes are
            // decoded with the platform default charset.
            String policyTxt = "Oops!! Failed to load private policy";
            try {
                InputStream inputStream = getAssets().open("policy.txt");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                policyTxt = new String(buffer);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            showPrivacyText(policyTxt);
        });

        licenseBtn.setOnClickListener(v -> {
            // Both buttons use showPrivacyText, so tapping either one while text is visible hides
            // the text instead of showing the new text.
            showPrivacyText(getString(R.string.licenses));
        });

        ExtendedFloatingActionButton extendedFab = findViewById(R.id.btn_search);
        extendedFab.setOnClickListener(v -> {
            // Sends SearchInDistrictActivity a model with district id 0 under intent_district_key,
            // the same request that OpenSearchClickListener builds.
            MedicalOrgByDistrictSpModel model = new MedicalOrgByDistrictSpModel();
            model.setConfigDistrictId(0);
            Intent i = new Intent(MainActivity.this, SearchInDistrictActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(getString(R.string.intent_district_key), model);
            i.putExtras(bundle);
            startActivity(i);
        });

        bottomNavigation = findViewById(R.id.navigation);
        coordinatorLayout = findViewById(R.id.coordinate_activityMain);
        feedbackLayout = findViewById(R.id.layout_feedback);

        coronaButton = findViewById(R.id.btn_corona);
        // The disease sheet instance is created once in onCreate and shown again on each tap.
        coronaButton.setOnClickListener(v -> coronaHelper.show(getSupportFragmentManager(), coronaHelper.getTag()));

        ViewUtils.startAttentionAnimation(200, 20, coronaButton);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {

            Fragment fragment;
            // A new fragment is chosen when nothing has been selected yet or a different item is
            // tapped. Tapping the current item again replaces the frame with the same fragment
            // instance.
            if (currentFragment == null || item.getItemId() != currentFragmentId) {
                fragment = this.currentFragment = fragmentForItem(item.getItemId());
                currentFragmentId = item.getItemId();
            } else {
                fragment = currentFragment;
            }

            androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager == null) {
                throw null;
            }

            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragment);
            fragmentTransaction.commit();
            return true;
        });

        // Only marks the first menu item as checked. The home fragment is committed directly below
        // rather than through the listener.
        bottomNavigation.getMenu().getItem(0).setChecked(true);

        final androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction tran = manager.beginTransaction();
        // Calling fragmentForItem here also hides the feedback layout for the home tab.
        tran.replace(R.id.frame_layout, fragmentForItem(R.id.action_home));
        tran.commit();

        if (AppUtils.isUpdateDue(this, 24, ConfigType.Update)) {
            FacilityApi api = ServiceLocator.getClient().create(FacilityApi.class);
            MedicalType medical = MedicalType.Medical;
            retrofit2.Call<ReturnModel> respC = api.getVersionCode("Medical");
            // The response goes to VersionCheckCallback, which compares the server's version
            // against the 65 passed here.
            respC.enqueue(new VersionCheckCallback(this, 65));
        }

        // The Handler is created on the main thread in onCreate. This lets PeriodicUiTask, which
        // runs on the Timer's background thread, post its work back to the UI thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask periodicUIUpdater = new PeriodicUiTask(this, handler);
        timer.schedule(periodicUIUpdater, 0, 2000); //execute in every 2000 ms
    }
    public final void showPrivacyText(String text){
        // Works as a toggle. A visible license area is hidden and the given text is ignored.
        // Otherwise the text is rendered as HTML in a scrollable view and shown.
        if(licenseLayout.getVisibility()==View.VISIBLE){
            licenseLayout.setVisibility(View.GONE);
            return;
        }else {
            licenseContent.setMovementMethod(new ScrollingMovementMethod());
            licenseContent.setText(Html.fromHtml(text));
            licenseLayout.setVisibility(View.VISIBLE);
        }
    }

    public final Fragment fragmentForItem(int itemId) {
        // Any id other than the three cases returns null.
        Fragment fragment = null;
        switch (itemId) {
            case R.id.action_home:

                feedbackLayout.setVisibility(View.GONE);
                fragment = fragments[0];
                break;
            case R.id.action_hospital:
                feedbackLayout.setVisibility(View.VISIBLE);
                fragment = fragments[1];

                break;
            case R.id.action_more:
                feedbackLayout.setVisibility(View.GONE);
                fragment = fragments[2];
                break;
        }
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            boolean isLogged = data.getBooleanExtra("isLogged", false);
        }
    }
}
