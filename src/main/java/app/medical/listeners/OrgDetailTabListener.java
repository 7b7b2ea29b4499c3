/*
 * Keeps the OrgDetail view pager in step with its tab bar: choosing a tab moves the pager to the
 * page at the same position, and unselect and reselect events change nothing.
 */
package app.medical.listeners;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.OrgDetail;

public class OrgDetailTabListener implements TabLayout.OnTabSelectedListener {

    public final OrgDetail detail;

    public OrgDetailTabListener(OrgDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions and pager items are both zero-based, so the position maps across directly:
        // the third tab, position 2, shows page 2.
        detail.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
