package app.medical.ui2;

import android.content.Context;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.MedicineSpinnerAdapter;

import e.f.a.c.y.u;
import e.f.c.f0.a;

import java.util.List;

import p.b;
import p.d;
import p.d0;

/**
 * Fills the medicine spinner adapter from a search response.
 */
public class MedicineSearchCallback implements d<ReturnModel>{
    public final MedicineSearchFragment fragment;

    public MedicineSearchCallback(MedicineSearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(b<ReturnModel> call, Throwable t) {

        if (fragment.g() != null) {
            // The offline message is attached to rootView, so the host must be a
            // SearchInDistrictActivity.
            if (!u.a((Context) fragment.g())) {
                u.a(((SearchInDistrictActivity)fragment.g()).rootView, fragment.g());
                return;
            }
            u.a(fragment.a(R.string.error_server_not_available), fragment.g(), false, 1);
        }
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        if (fragment.g() == null) {
            return;
        }
        if (response.b == null) {
            u.a(fragment.a(R.string.error_server_not_available), fragment.g(), false, 1);
            return;
        }
        if (((ReturnModel) response.b).isSuccess()) {

            List responseData = AppUtils.fromJsonList(new a<List<MedicineSearchSpModel>>() {
            }.b, ((ReturnModel) response.b).getReturnData());
            // An empty result gets one placeholder with drug brand id -1, so the spinner keeps a
            // row.
            addEmptyMedicineIfNeeded(responseData, fragment);
            MedicineSpinnerAdapter adapter = fragment.medicineAdapter;
            // The old list is emptied, then the adapter holds responseData itself rather than a
            // copy.
            adapter.items.clear();
            adapter.items = responseData;
            adapter.notifyDataSetChanged();


        } else {
            u.a(((ReturnModel) response.b).getMessage(), fragment.g(), false, 1);
        }


    }

    private void addEmptyMedicineIfNeeded(List responseData, MedicineSearchFragment medicineFragment) {
        if(responseData.size()==0) {
            MedicineSearchSpModel fieldStaffSpModel= new MedicineSearchSpModel();
            fieldStaffSpModel.setDrugBrandId(-1);
            responseData.add(fieldStaffSpModel);
        }
    }
}
