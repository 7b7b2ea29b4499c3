/*
 * Runs the debounced medicine suggestion search for MedicalSearchBottomSheet when message 100
 * arrives. An empty input only hides the close button, and any text shows it. From three
 * characters on, the sheet's search and brand list are cleared and up to 10 medicine suggestions
 * at offset 0 for the sheet's district are requested, answered through MedicineSearchCallback2.
 */
package app.medical.ui2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;

import app.alert.data.MedicalCategory;

public class MedicineSearchHandler implements Handler.Callback {

    public final MedicalSearchBottomSheet fragment;

    public MedicineSearchHandler(MedicalSearchBottomSheet searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            String searchText = fragment.searchAutoComplete.getText().toString();
            if (!TextUtils.isEmpty(searchText)) {
                fragment.closeButton.setVisibility(View.VISIBLE);
                // For example, "pa" only shows the button, while "par" starts the request.
                if (searchText.length() > 2) {
                    MedicalSearchBottomSheet.resetSearch(fragment);
                    fragment.orgListAdapter.brands.clear();
                    String queryString = fragment.searchAutoComplete.getText().toString();
                    PaginationRequestMedicalSuggestions request = new PaginationRequestMedicalSuggestions();
                    request.setSearch(queryString);
                    request.setSearchType(MedicalCategory.Medicine.toString());
                    request.setLimit(10);
                    request.setOffset(0);
                    request.setDistrictId(fragment.districtInfo.getConfigDistrictId());
                    fragment.apiService.getMedicalSuggestions(request).enqueue(new MedicineSearchCallback2(fragment));
                }
            } else {
                fragment.closeButton.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false;
    }
}
