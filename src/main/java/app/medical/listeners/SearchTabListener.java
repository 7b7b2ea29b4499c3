/*
 * Keeps the district search pager in step with its tabs. Selecting a tab moves the ViewPager to
 * the page at the same position; unselect and reselect events are ignored.
 */
package app.medical.listeners;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.SearchInDistrictActivity;

public class SearchTabListener implements TabLayout.OnTabSelectedListener {
  public final SearchInDistrictActivity activity;

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    activity.viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  public SearchTabListener(SearchInDistrictActivity activity) {
    this.activity = activity;
  }
}
