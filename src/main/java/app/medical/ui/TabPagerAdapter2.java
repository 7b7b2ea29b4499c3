package app.medical.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.medical.ui2.DrugBrandFragment;
import app.medical.ui2.DrugGenericFragment;

import h.l.d.a;

/**
 * Pager over two fixed fragments: brand first, generic second.
 */
public class TabPagerAdapter extends h.l.d.y {

    public Fragment[] fragments ;
    public int count = 0;

    public TabPagerAdapter(h.l.d.r fm, int count) {
        super(fm, 1);
        // The page count comes from the caller. It must not exceed 2, or a(position) indexes past
        // the array.
        this.count = count;

        fragments = new Fragment[]{
                new DrugBrandFragment(),
                new DrugGenericFragment()
        };
    }


    @Override
    public Fragment a(int position) {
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
        // when one exists and u() is false.
        if (position <= count) {
            h.l.d.r manager = ((Fragment) object).n();
            if (manager != null && !((Fragment) object).u()) {
                h.l.d.a0 trans = new a(manager);
                trans.a(((Fragment) object));
                trans.a();
            }
        }
    }

}
