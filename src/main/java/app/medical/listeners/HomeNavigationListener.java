/*
 * Bottom-navigation handler for HomeActivity that shows the fragment for the tapped item in
 * frame_layout. Tapping the current item again reuses activity.currentFragment. A different item
 * gets a fragment from selectFragment and stores it together with selectedItemId, so those two
 * fields change together. Either way the fragment is swapped in with replace and commit, and the
 * item is reported as handled.
 */
package app.medical.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.R;


import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        Fragment fragment;
        if ((item.getItemId() == activity.selectedItemId) ) {
            fragment = this.activity.currentFragment;
            // If the current item is tapped again before any fragment was stored, this throws the
            // uninitialized-property error instead of creating one.
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                throw null;
            }
        } else {
            fragment = activity.selectFragment(item.getItemId());
            activity.currentFragment = fragment;
            activity.selectedItemId = item.getItemId();
        }

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();

        if (fm == null) {
            throw null;
        }

        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");

        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
        return true;
    }
}
