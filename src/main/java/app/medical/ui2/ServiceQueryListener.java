package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class ServiceQueryListener implements SearchView.OnQueryTextListener {
    public final ServicesInDistrictBottomSheet fragment;

    public ServiceQueryListener(ServicesInDistrictBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling.
        return false;
    }

    /**
     * The new text is not read here. Any change, including clearing, restarts paging from the
     * first page.
     * loadServices takes the text from the search view, which already holds it.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // reset paging and empty the list
        fragment.limit = 8;
        fragment.offset = 0;
        fragment.canLoadMore = true;
        fragment.pageNumber = 0;
        fragment.servicesAdapter.facilities.clear();
        fragment.servicesAdapter.notifyDataSetChanged();
        fragment.loadServices();
        return true;
    }
}
