/*
 * Retrofit callback for a medicine search started from MedicalSearchBottomSheet. A successful
 * reply has its returnData parsed as a list of MedicineSearchSpModel that replaces the items of
 * the sheet's autocomplete adapter; every other outcome shows an error toast or the no-internet
 * view.
 */
package app.medical.ui2;

import android.content.Context;

import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.medical.ui.MedicineSpinnerAdapter;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import app.alert.data.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineSearchCallback2 implements Callback<ReturnModel> {

    public final MedicalSearchBottomSheet fragment;

    public MedicineSearchCallback2(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        // Replies that arrive after the sheet is detached are dropped, since getString and the
        // toasts need an activity.
        if (fragment.getActivity()==null)
            return;
        // With no network the no-internet view is shown on the dialog's decor view; otherwise the
        // failure is reported as the server being unavailable.
        if (!ViewUtils.isNetworkAvailable((Context) fragment.getActivity()))
            ViewUtils.showNoInternet(fragment.dialog
                    .getWindow()
                    .getDecorView(),fragment.getActivity());
        else
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available),fragment.getActivity(), false, 1);
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (fragment.getActivity()==null)
            return;
        if(response != null && response.body() != null) {
            ReturnModel result = response.body();
            String message = result.getMessage();
            if (response.body().isSuccess()) {
                // The anonymous TypeToken subclass keeps the generic List element type so Gson
                // builds MedicineSearchSpModel objects.
                Type type = new TypeToken<List<MedicineSearchSpModel>>() {
                }.getType();
                List<MedicineSearchSpModel> tempMedicine = AppUtils.fromJsonList(type, response.body().getReturnData());
                // An empty result still gets one placeholder entry
                if (tempMedicine.size() == 0) {
                    // Placeholder with drug brand id -1, so the adapter always has at least one
                    // row; e.g. a search with no matches yields a list of size 1.
                    MedicineSearchSpModel emptyModel = new MedicineSearchSpModel();
                    emptyModel.setDrugBrandId(-1);
                    tempMedicine.add(emptyModel);
                }
                MedicineSpinnerAdapter searchAdapter = fragment.autoCompleteAdapter;
                // Clears the old list before the field is pointed at the new one, then notifies
                // the adapter of the change.
                searchAdapter.items.clear();
                searchAdapter.items = tempMedicine;
                searchAdapter.notifyDataSetChanged();
            } else {
                ViewUtils.showToast(message, fragment.getActivity(), false, 1);
            }
        }
        else
        {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available),fragment.getActivity(), false, 1);
        }
    }

}
