/*
 * Keeps OrgDetailActivity's ViewPager in step with its TabLayout by moving the pager to the
 * selected tab's position. Unselect and reselect do nothing beyond the null check, and every
 * callback throws on a null tab.
 */
package app.medical.listeners;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.OrgDetailActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class OrgTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final OrgDetailActivity activity;

    public OrgTabSelectedListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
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

        // The pager is found through the activity's findViewCached with ViewIds.view_pager, and a
        // null result fails the check before paging. Selecting the tab at position 2, for example,
        // shows the third page.
        ViewPager view_pager = (ViewPager) activity.findViewCached(ViewIds.view_pager);
        Intrinsics.checkNotNullExpressionValue(view_pager, "view_pager");
        view_pager.setCurrentItem(tab.getPosition());
    }
}
