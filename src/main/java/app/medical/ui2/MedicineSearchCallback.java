/*
 * Fills the medicine spinner of SearchInDistrictFragment from a search response. A successful body
 * is parsed into MedicineSearchSpModel items, given one extra item when empty, and becomes the
 * adapter's list; an unsuccessful body shows the server's message. Failures show a no-internet
 * notice on the SearchInDistrictActivity coordinator layout when offline, and a server-unavailable
 * toast otherwise.
 */
package app.medical.ui2;

import android.content.Context;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.MedicineSpinnerAdapter;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineSearchCallback implements Callback<ReturnModel>{
    public final SearchInDistrictFragment fragment;

    public MedicineSearchCallback(SearchInDistrictFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        if (fragment.getActivity() != null) {
            if (!ViewUtils.isNetworkAvailable((Context) fragment.getActivity())) {
                // Casts the host to SearchInDistrictActivity; a host of any other type would throw
                // here.
                ViewUtils.showNoInternetOnRoot(((SearchInDistrictActivity)fragment.getActivity()).coordinatorLayout, fragment.getActivity());
                return;
            }
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
        }
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        // Skips all UI work once the fragment is detached.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.body() == null) {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
            return;
        }
        if (((ReturnModel) response.body()).isSuccess()) {

            List responseData = AppUtils.fromJsonList(new TypeToken<List<MedicineSearchSpModel>>() {
            }.getType(), ((ReturnModel) response.body()).getReturnData());
            // Runs before the list reaches the adapter, so the spinner never gets an empty list.
            addEmptyMedicineIfNeeded(responseData, fragment);
            MedicineSpinnerAdapter adapter = fragment.medicineAdapter;
            // Empties the old list object before swapping in the parsed one, so anything still
            // holding the old list sees it empty.
            adapter.items.clear();
            adapter.items = responseData;
            adapter.notifyDataSetChanged();


        } else {
            ViewUtils.showToast(((ReturnModel) response.body()).getMessage(), fragment.getActivity(), false, 1);
        }


    }

    private void addEmptyMedicineIfNeeded(List responseData, SearchInDistrictFragment medicineFragment) {
        // An empty result gets one item with drug brand id -1, so the spinner has a single entry
        // instead of none.
        if(responseData.size()==0) {
            MedicineSearchSpModel fieldStaffSpModel= new MedicineSearchSpModel();
            fieldStaffSpModel.setDrugBrandId(-1);
            responseData.add(fieldStaffSpModel);
        }
    }
}
