package app.medical.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.R;

import h.l.d.a;

import m.r.c.h_2;

public final class HomeNavigationListener implements BottomNavigationView.c {

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(MenuItem item) {

        if (item == null) {
            h_2.a("item");
            throw null;
        }

        Fragment fragment;
        // Reselecting the current item reuses the stored fragment, which must already exist. Any
        // other item takes its fragment from fragmentForItem and becomes the new selection.
        if ((item.getItemId() == activity.selectedItemId) ) {
            fragment = this.activity.currentFragment;
            if (fragment == null) {
                h_2.b("currentFragment");
                throw null;
            }
        } else {
            fragment = activity.fragmentForItem(item.getItemId());
            activity.currentFragment = fragment;
            activity.selectedItemId = item.getItemId();
        }

        h.l.d.r fm = activity.f();

        if (fm == null) {
            throw null;
        }

        // A new transaction is built and run on every selection, including reselection of the
        // current item.
        h.l.d.a0 fragmentTransaction = new a(fm);
        h_2.a(fragmentTransaction, "supportFragmentManager.beginTransaction()");

        fragmentTransaction.a(R.id.frame_layout, fragment);
        fragmentTransaction.a();
        return true;
    }
}
