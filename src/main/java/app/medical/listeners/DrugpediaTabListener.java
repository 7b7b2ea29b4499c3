package app.medical.listeners;

import androidx.viewpager.widget.ViewPager;

import app.resource.ids.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.DrugpediaActivity;

import m.r.c.h_2;

/**
 * Keeps the Drugpedia pager on the page matching the selected tab.
 */
public final class DrugpediaTabListener implements TabLayout.d {
    public final DrugpediaActivity activity;

    @Override
    public void a(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }
        ViewPager viewPager = (ViewPager)this.activity.findCachedView(ViewIds.drugpedia_view_pager);
        h_2.a(viewPager, "drugpedia_view_pager");
        viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }
    }

    public DrugpediaTabListener(DrugpediaActivity activity) {
        this.activity = activity;
    }
}
