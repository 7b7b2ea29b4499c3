package app.medical.listeners;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.OrgDetail;

public class OrgDetailTabListener implements TabLayout.d {

    public final OrgDetail detail;

    public OrgDetailTabListener(OrgDetail detail) {
        this.detail = detail;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    /**
     * Only b reacts. The pager moves to the item given by the tab's d field, while a and c do
     * nothing.
     */
    @Override
    public void b(TabLayout.Tab tab) {
        detail.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
