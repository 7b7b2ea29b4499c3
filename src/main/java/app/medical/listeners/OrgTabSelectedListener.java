package app.medical.listeners;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.OrgDetailActivity;

import app.resource.ids.ViewIds;

import m.r.c.h_2;

public final class OrgTabSelectedListener implements TabLayout.d {

    public final OrgDetailActivity activity;

    public OrgTabSelectedListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }

    }

    /**
     * Only this callback acts: it moves the pager to page tab.d. The other two callbacks only
     * reject a null tab.
     */
    @Override
    public void b(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }

        ViewPager view_pager = (ViewPager) activity.findViewCached(ViewIds.view_pager);
        h_2.a(view_pager, "view_pager");
        view_pager.setCurrentItem(tab.d);
    }
}
