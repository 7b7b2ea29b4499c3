/*
 * Restarts the doctor search in DoctorsFragment on every change of the query text. It rewinds that
 * fragment's paging fields to the first page, empties the adapter's list and requests doctors
 * matching the new text.
 */
package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class DoctorQueryListener implements SearchView.OnQueryTextListener {

    public final DoctorsFragment doctorsSheet;

    public DoctorQueryListener(DoctorsFragment doctorsSheet) {
        this.doctorsSheet = doctorsSheet;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        doctorsSheet.pageSize = 7;
        doctorsSheet.offset = 0;
        doctorsSheet.hasMore = true;
        doctorsSheet.pageCount = 0;
        doctorsSheet.doctorAdapter.doctors.clear();
        doctorsSheet.doctorAdapter.notifyDataSetChanged();
        doctorsSheet.loadDoctors(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, so pressing
        // search adds no request beyond the ones already sent on each change.
        return false;
    }
}
