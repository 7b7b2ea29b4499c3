package app.medical.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.medical.ui2.DrugBrandFragment;
import app.medical.ui2.DrugGenericFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

/**
 * Pager over two fixed fragments: brand first, generic second.
 */
public class TabPagerAdapter2 extends FragmentStatePagerAdapter {

    public Fragment[] fragments ;
    public int count = 0;

    public TabPagerAdapter2(FragmentManager fm, int count) {
        super(fm, 1);
        // The page count comes from the caller. It must not exceed 2, or getItem(position) indexes past
        // the array.
        this.count = count;

        fragments = new Fragment[]{
                new DrugBrandFragment(),
                new DrugGenericFragment()
        };
    }


    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged
        // and rebuild it.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Null means no page state is saved.
        return null;
    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the page is removed, a transaction also removes the fragment from its own manager
        // when one exists and its state is not saved yet.
        if (position <= count) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            if (manager != null && !((Fragment) object).isStateSaved()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove(((Fragment) object));
                trans.commit();
            }
        }
    }

}
