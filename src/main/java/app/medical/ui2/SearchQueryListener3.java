package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener3  implements SearchView.m_2 {

    public final DoctorsInDistrictSheet fragment;

    public SearchQueryListener3(DoctorsInDistrictSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean b(String query) {
        fragment.resetPaging();
        fragment.loadSpecializations();
        return true;
    }

    @Override
    public boolean a(String newText) {
        return false;
    }
}
