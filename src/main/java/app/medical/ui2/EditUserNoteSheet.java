/*
 * Bottom sheet that lets a user edit the note stored on a MedicalOrgInfoSpModel. medOrgModel must
 * be set before onViewCreated runs. That method fills the text field from it, wires the cancel and
 * save buttons to ClearClickListener and SaveNoteClickListener, and builds a MedicineViewModel
 * over a MedicalServiceApi from ServiceLocator. Views are looked up through findCachedViewById,
 * whose map is cleared in onDestroyView so views from an old layout are not reused.
 * SaveNoteClickListener calls isUserNoteValid and reads medOrgModel and medicalOrgViewModel from
 * this sheet.
 */
package app.medical.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.medical.network.ServiceLocator;
import app.medical.viewmodel.MedicineViewModel;
import app.medical.viewmodel.ViewModelFactory;

import android.text.TextUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EditUserNoteSheet extends BottomSheetDialogFragment {
  /**
   * Map from view id to found View, created on first lookup; ids absent from the layout are stored
   * as null.
   */
  public HashMap viewCache;
  public MedicalServiceApi apiService;
  public MedicineViewModel medicalOrgViewModel;
  public MedicalOrgInfoSpModel medOrgModel;
  public OrgMoreInfoFragment parent;

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A null inflater is reported through Intrinsics followed by a throw, so this method never
    // returns null.
    if (inflater != null) {
      return inflater.inflate(R.layout.orgdetail_bottom_sheet_more_info_edit, container, false);
    }
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    throw null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view != null) {
      ((MaterialButton) findCachedViewById(ViewIds.btn_cancel_info)).setOnClickListener(new ClearClickListener(this));
      ((MaterialButton) findCachedViewById(ViewIds.btn_save_info)).setOnClickListener(new SaveNoteClickListener(this));
      TextInputEditText textInputEditText = (TextInputEditText) findCachedViewById(ViewIds.edit_userNotes);
      MedicalOrgInfoSpModel medicalOrgInfoSpModel = this.medOrgModel;
      // Without medOrgModel, the field is not filled and the view model is not built; the method
      // throws an uninitialized-property error instead.
      if (medicalOrgInfoSpModel != null) {
        textInputEditText.setText(medicalOrgInfoSpModel.getUserNote());
        Object create = ServiceLocator.getInstance().create(MedicalServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "RetrofitClientInstance.g\u2026e(ApiService::class.java)");
        MedicalServiceApi medicalServiceApi = (MedicalServiceApi) create;
        this.apiService = medicalServiceApi;
        if (medicalServiceApi != null) {
          // The view model comes from ViewModelProvider with a factory over an ApiRepository, so
          // it is scoped to this sheet.
          ApiRepository apiRepository = new ApiRepository(medicalServiceApi);
          androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = new ViewModelFactory(apiRepository);
          // Classes without a canonical name, such as local or anonymous ones, are rejected before
          // ViewModelProvider is asked.
          String canonicalName = MedicineViewModel.class.getCanonicalName();
          if (canonicalName != null) {
            androidx.lifecycle.ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(MedicineViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026rgViewModel::class.java))");
            this.medicalOrgViewModel = (MedicineViewModel) viewModel;
            return;
          }
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiService");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("medOrgModel");
      throw null;
    } else {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
  }

  /**
   * Static so the listeners can call it with the sheet. An empty note puts an error on the field
   * and returns false; any other text returns true.
   */
  public static final boolean isUserNoteValid(EditUserNoteSheet sheet) {
    TextInputEditText textInputEditText = (TextInputEditText) sheet.findCachedViewById(ViewIds.edit_userNotes);
    if (TextUtils.isEmpty(String.valueOf(textInputEditText.getText()))) {
      TextInputEditText textInputEditText2 = (TextInputEditText) sheet.findCachedViewById(ViewIds.edit_userNotes);
      Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "edit_userNotes");
      textInputEditText2.setError("Please enter your user note.");
      return false;
    }
    return true;
  }

  /**
   * Looks up a view under the sheet's root once and caches it by id. Returns null while there is
   * no root view, and caches nothing in that case. A null entry counts as a miss, so an id not
   * found in the layout is searched again on each call.
   */
  public View findCachedViewById(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this.viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }
}
