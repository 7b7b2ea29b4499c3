/*
 * Sets up a tabbed screen: a ViewPager backed by TabPagerAdapter2, sized from the number of tabs
 * declared in the layout's TabLayout. The two views are linked both ways. Page swipes update the
 * selected tab through TabLayoutOnPageChangeListener, and tab selections go to
 * DrugpediaTabListener, which receives the activity.
 */
package com.obrovan.medical.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.R;

import app.medical.listeners.DrugpediaTabListener;
import app.medical.ui.TabPagerAdapter2;
import app.resource.ids.ViewIds;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class DrugpediaActivity extends AppCompatActivity {
    public TabPagerAdapter2 tabAdapter;

    /**
     * Looks up a view once and stores it by id. A null result is stored too, so that lookup
     * repeats on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View myView = (View) this.viewCache.get(id);
        if (myView == null) {
            myView = findViewById(id);
            this.viewCache.put(id, myView);
        }


        return myView;
    }

    public HashMap viewCache;

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugpedia);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(this.getString(R.string.drugpedia_title));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.drugpedia_tab_layout);
        // The tab count is read from the layout before the adapter is built, so a layout with 3
        // tabs gives an adapter for 3 pages.
        int tabCount = tabLayout.getTabCount();
        this.tabAdapter = new TabPagerAdapter2(fragmentManager, tabCount);
        ViewPager viewPager = (ViewPager) this.findCachedView(ViewIds.drugpedia_view_pager);
        TabPagerAdapter2 adapter = this.tabAdapter;

        viewPager.setAdapter(adapter);
        TabLayout pagerTabLayout = (TabLayout) this.findCachedView(ViewIds.drugpedia_tab_layout);
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(pagerTabLayout);
        // Swiping pages moves the tab indicator and selection.
        viewPager.addOnPageChangeListener(pageChangeListener);
        TabLayout listenerTabLayout = (TabLayout) this.findCachedView(ViewIds.drugpedia_tab_layout);
        DrugpediaTabListener listener = new DrugpediaTabListener(this);
        // Tab taps are handled by the listener, which is given the activity.
        listenerTabLayout.addOnTabSelectedListener(listener);
    }
}
