package app.medical.ui2;

import android.content.Context;

import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.medical.ui.MedicineSpinnerAdapter;
import e.f.a.c.y.u;
import e.f.c.f0.a;
import app.alert.data.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import p.b;
import p.d;
import p.d0;

/**
 * Callback for the medicine search. It replaces the spinner adapter's items with the returned
 * list.
 */
public class MedicineSearchCallback2 implements d<ReturnModel> {

    public final DoctorSearchFragment fragment;

    public MedicineSearchCallback2(DoctorSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b<ReturnModel> call, Throwable t) {
        // Nothing is shown once fragment.g() returns null.
        if (fragment.g()==null)
            return;
        // u.a on the context chooses between a message on the dialog's decor view and the
        // server-unavailable string.
        if (!u.a((Context) fragment.g()))
            u.b(fragment.dialog
                    .getWindow()
                    .getDecorView(),fragment.g());
        else
            u.a(fragment.a(R.string.error_server_not_available),fragment.g(), false, 1);
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        if (fragment.g()==null)
            return;
        if(response != null && response.b != null) {
            ReturnModel result = response.b;
            String message = result.getMessage();
            if (response.b.isSuccess()) {
                Type type = new a<List<MedicineSearchSpModel>>() {
                }.b;
                List<MedicineSearchSpModel> tempMedicine = AppUtils.fromJsonList(type, response.b.getReturnData());
                // An empty result still gets one placeholder entry
                if (tempMedicine.size() == 0) {
                    MedicineSearchSpModel emptyModel = new MedicineSearchSpModel();
                    // Brand id -1 marks this entry as the placeholder rather than a real drug.
                    emptyModel.setDrugBrandId(-1);
                    tempMedicine.add(emptyModel);
                }
                MedicineSpinnerAdapter searchAdapter = fragment.searchAdapter;
                // The old list is emptied before the swap. The adapter then holds tempMedicine
                // itself, not a copy.
                searchAdapter.items.clear();
                searchAdapter.items = tempMedicine;
                searchAdapter.notifyDataSetChanged();
            } else {
                u.a(message, fragment.g(), false, 1);
            }
        }
        else
        {
            // A null response or a null body is reported as server-not-available.
            u.a(fragment.a(R.string.error_server_not_available),fragment.g(), false, 1);
        }
    }

}
