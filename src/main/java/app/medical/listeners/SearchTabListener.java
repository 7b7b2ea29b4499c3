package app.medical.listeners;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.SearchInDistrictActivity;

public class SearchTabListener implements TabLayout.d {
  public final SearchInDistrictActivity activity;

  @Override
  public void b(TabLayout.g_2 tab) {
    // Selecting a tab moves the pager to page tab.d; other tab events are ignored.
    activity.viewPager.setCurrentItem(tab.d);
  }

  @Override
  public void a(TabLayout.g_2 tab) {

  }

  @Override
  public void c(TabLayout.g_2 tab) {

  }

  public SearchTabListener(SearchInDistrictActivity activity) {
    this.activity = activity;
  }
}
