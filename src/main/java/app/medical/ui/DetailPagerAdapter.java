/*
 * Serves three fixed detail pages (more info, facilities, reviews) to a ViewPager; they are
 * created once in the constructor and handed out by index. getCount reports the caller's
 * pageCount, so it must not exceed the array length of three, or getItem throws on the extra
 * index. Returning no saved state and POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged instead of restoring it. destroyItem also removes each destroyed fragment
 * from its manager.
 */
package app.medical.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.medical.ui2.FacilitiesFragment;
import app.medical.ui2.OrgMoreInfoFragment;
import app.medical.ui2.ReviewsFragment;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount;
    public Fragment[] fragments;

    public DetailPagerAdapter(FragmentManager fm, int pCount, FragmentActivity actListener) {

        // only the current fragment is resumed
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        pageCount = pCount;

        // Every getItem call reuses these same three instances: index 0 is more info, 1
        // facilities, 2 reviews.
        fragments = new Fragment[]{new OrgMoreInfoFragment(),
            new FacilitiesFragment(), new ReviewsFragment()};
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments[pos];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // The removal runs in its own transaction, committed after the superclass has handled the
        // page.
        if (position <= pageCount) {
            Fragment fragment = (Fragment) object;
            //noinspection ConstantConditions
            FragmentManager manager = fragment.getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }
    }

}
