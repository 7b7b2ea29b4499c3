/*
 * Retrofit callback for a paged medicine search run by a MedicalSearchBottomSheet. It decodes the
 * response's return data as a list of MedicalOrgInfoSpModel, appends the rows to the sheet's
 * medicine list adapter and updates the sheet's paging fields. Unless skipBrands is set, it also
 * rebuilds the sheet's suggested-brand list from the first row's suggested-brands string and shows
 * or hides the suggestion layout. All state lives on the owner sheet: servicesOffset advances for
 * every non-null body, while medicineOffset only grows when rows arrive.
 */
package app.medical.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.SuggestedMedBrandsModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandSearchCallback implements Callback<ReturnModel> {
  public final MedicalSearchBottomSheet owner;
  /**
   * When true, onResponse leaves suggestedBrands and the suggestion layout untouched and only
   * appends the rows.
   */
  public final boolean skipBrands;

  public BrandSearchCallback(MedicalSearchBottomSheet sheet, boolean skip) {
    owner = sheet;
    skipBrands = skip;
  }

  @Override
  public void onFailure(Call<ReturnModel> call, Throwable t) {
    // Nothing is shown once the sheet is detached from its activity. The no-internet view casts
    // the activity to SearchInDistrictActivity to reach its coordinatorLayout, so this path needs
    // that host; when online, a server-unavailable toast is shown instead.
    if (owner.getActivity() != null) {
      if (!ViewUtils.isNetworkAvailable((Context) owner.getActivity())) {
        ViewUtils.showNoInternetOnRoot(((SearchInDistrictActivity) owner.getActivity()).coordinatorLayout,
            (SearchInDistrictActivity) owner.getActivity());
      } else {
        ViewUtils.showToast(
            owner.getString(R.string.error_server_not_available), owner.getActivity(), false,
            1);
      }
    }
  }

  @Override
  public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
    // A detached sheet gets no UI updates and no offset change.
    if (owner.getActivity() == null) {
      return;
    }
    if (response == null || response.body() == null) {
      ViewUtils.showToast(owner.getString(R.string.error_server_not_available),
          owner.getActivity(), false, 1);
    } else {
      String str = response.body().getMessage();
      if (response.body().isSuccess()) {
        Type userListType =
            new TypeToken<List<MedicalOrgInfoSpModel>>() {}.getType();
        List<MedicalOrgInfoSpModel> list =
            AppUtils.fromJsonList(userListType, response.body().getReturnData());
        // An empty first page (servicesOffset still 0) means there is nothing at all, so only
        // hasMoreMedicine is cleared and no toast is shown.
        boolean noYokeriPor = owner.servicesOffset == 0 && list.size() == 0;
        if (noYokeriPor) {
          owner.hasMoreMedicine = false;
        } else {
          if (list.size() > 0) {

            if (!skipBrands) {
              owner.suggestedBrands.clear();
              if (list.size() > 0) {
                if (list.get(0).getSuggestedMedBrands() != null) {
                  // The string is a '|'-separated list of name$id pairs; for example "A$1|B$2"
                  // yields two models, (A, 1) and (B, 2). Empty segments, such as a leading one,
                  // are skipped.
                  String[] suggestedMedBrandsListSplit =
                      list.get(0).getSuggestedMedBrands().split("\\|");
                  for (String str1 : suggestedMedBrandsListSplit) {
                    if (!TextUtils.isEmpty(str1)) {
                      String[] arraySplit = str1.split("\\$");
                      SuggestedMedBrandsModel model = new SuggestedMedBrandsModel();
                      model.setMedName(arraySplit[0]);
                      model.setDrugBrandId(arraySplit[1]);
                      owner.suggestedBrands.add(model);
                    }
                  }
                }
              }
              if (owner.suggestedBrands.size() > 0) {
                owner.medicineSuggestionLayout.setVisibility(View.VISIBLE);
                // raises a NullPointerException
                owner.orgListAdapter.notifyDataSetChanged();
              } else {
                owner.medicineSuggestionLayout.setVisibility(View.GONE);
              }
            }
            owner.medicineListAdapter.addOrgs(list);
            owner.medicineListAdapter.notifyDataSetChanged();
            // Each non-empty page advances medicineOffset by a fixed 8, whatever the number of
            // rows returned.
            owner.medicineOffset += 8;
            owner.hasMoreMedicine = true;
          } else {
            // An empty later page ends paging with a no-data toast.
            ViewUtils.showToast(owner.getString(R.string.error_no_data_available),
                owner.getActivity(), false, 0);
            owner.hasMoreMedicine = false;
          }
        }
      } else {
        ViewUtils.showToast(str, owner.getActivity(), false, 1);
      }
      // Counted for every decoded body, including unsuccessful ones, so the empty-first-page check
      // above only applies to the first response.
      owner.servicesOffset++;
    }
  }
}
