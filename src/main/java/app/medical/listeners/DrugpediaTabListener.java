/*
 * Keeps the drugpedia ViewPager in step with the TabLayout: selecting a tab moves the pager to the
 * page at the tab's position, so tab order must match page order. Unselect and reselect events
 * only check that the tab is non-null, which Intrinsics enforces by throwing NullPointerException.
 */
package app.medical.listeners;

import androidx.viewpager.widget.ViewPager;

import app.resource.ids.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.DrugpediaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrugpediaTabListener implements TabLayout.OnTabSelectedListener {
    public final DrugpediaActivity activity;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
        ViewPager viewPager = (ViewPager)this.activity.findCachedView(ViewIds.drugpedia_view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "drugpedia_view_pager");
        // The tab index maps directly to the page index; for example, the third tab, at position
        // 2, shows page 2.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
    }

    public DrugpediaTabListener(DrugpediaActivity activity) {
        this.activity = activity;
    }
}
