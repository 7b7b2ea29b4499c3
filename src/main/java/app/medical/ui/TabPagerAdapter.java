/*
 * Supplies three fixed fragment instances to a ViewPager, in order SearchInDistrictFragment,
 * FacilitySearchFragment and DoctorSearchFragment. They are created once in the constructor and
 * returned by position, while count decides how many pages the pager shows. getItemPosition,
 * destroyItem and saveState together make the pager drop and remove pages rather than keep or
 * restore them.
 */
package app.medical.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.medical.ui2.FacilitySearchFragment;
import app.medical.ui2.SearchInDistrictFragment;
import app.medical.ui2.DoctorSearchFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public Fragment[] fragments;
    /**
     * Must lie between 0 and 3. getItem indexes the three-element array directly, so a larger
     * count throws ArrayIndexOutOfBoundsException.
     */
    public int count;

    public TabPagerAdapter(FragmentManager fm, int count) {
        super(fm, 1);
        this.count = count;
        // Created only once, so getItem always hands the pager the same instances back.
        this.fragments = (new Fragment[]{new SearchInDistrictFragment(), new FacilitySearchFragment(), new DoctorSearchFragment()});
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // Also remove the destroyed fragment from its fragment manager
        if (position <= this.count) {
            // Every valid position from 0 to count - 1 passes the test above, so each destroyed
            // page's fragment is also removed through its own manager.
            Fragment fragment = (Fragment) object;
            FragmentManager manager = fragment.getFragmentManager();
            if (manager == null) {
                throw null;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }


    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every item as changed, so notifyDataSetChanged makes the pager
        // destroy and re-add all its pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no fragment state, so pages are never restored
        // from a saved state.
        return null;
    }
}
