/*
 * Save handler for EditUserNoteSheet. After isUserNoteValid passes, it builds a LoginModel from
 * stored login preferences and a MedicalOrgModel carrying the edited note, the organization id,
 * the UserNote data element and the user detail id. It then shows the progress bar, disables the
 * save button and starts SaveMedicalOrgTask in a liveData block on the IO dispatcher, which
 * OrgDetailObserver observes for the sheet's view lifecycle. The sheet must already hold
 * medOrgModel and medicalOrgViewModel, or the click throws.
 */
package app.medical.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.pagination.MedicalOrgModel;

import app.resource.ids.ViewIds;
import app.alert.data.NoteType;
import app.medical.viewmodel.MedicineViewModel;
import app.medical.viewmodel.SaveMedicalOrgTask;

import androidx.lifecycle.CoroutineLiveDataKt;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveNoteClickListener implements View.OnClickListener {
  public final EditUserNoteSheet owner;

  public SaveNoteClickListener(EditUserNoteSheet sheet) {
    owner = sheet;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (EditUserNoteSheet.isUserNoteValid(owner)) {
      EditUserNoteSheet editUserNoteSheet = owner;
      // Missing login values default to null for the two strings, 0 for uDetailId, empty strings
      // for both tokens and -1 for medicalOrgId.
      SharedPreferences sharedPreferences = editUserNoteSheet.getActivity().getSharedPreferences("lakhpati_login", 0);
      String string = sharedPreferences.getString("uName", null);
      String string2 = sharedPreferences.getString("eId", null);
      int i = sharedPreferences.getInt("uDetailId", 0);
      String string3 = sharedPreferences.getString("token", "");
      String string4 = sharedPreferences.getString("rToken", "");
      int i2 = sharedPreferences.getInt("medicalOrgId", -1);
      LoginModel create = new LoginModel(string2, i, string, string3, string4);
      create.setMedicalOrgId(i2);
      // The model is also held in a Ref.ObjectRef, so OrgDetailObserver receives the same instance
      // that is sent.
      Ref.ObjectRef refObject = new Ref.ObjectRef();
      MedicalOrgModel element = new MedicalOrgModel();
      TextInputEditText textInputEditText = (TextInputEditText) editUserNoteSheet.findCachedViewById(ViewIds.edit_userNotes);
      Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "edit_userNotes");
      element.setData(ViewUtils.textOf(textInputEditText));
      MedicalOrgInfoSpModel medicalOrgInfoSpModel = editUserNoteSheet.medOrgModel;
      if (medicalOrgInfoSpModel != null) {
        element.setMedicalOrgId(medicalOrgInfoSpModel.getMedicalOrgId());
        // setDataElement gets NoteType.UserNote's name, pairing the text passed to setData with
        // that note type.
        element.setDataElement(NoteType.UserNote.toString());
        refObject.element = element;
        Intrinsics.checkExpressionValueIsNotNull(create, "loginModel");
        element.setUserDetailId(create.getUserDetailId());
        ProgressBar progressBar = (ProgressBar) editUserNoteSheet.findCachedViewById(ViewIds.my_progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "my_progressBar");
        // Progress is shown and the save button disabled before the request starts; neither is
        // reset in this method.
        ViewUtils.show(progressBar);
        MaterialButton materialButton = (MaterialButton) editUserNoteSheet.findCachedViewById(ViewIds.btn_save_info);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "btn_save_info");
        ViewUtils.disable((View) materialButton);
        MedicineViewModel medicineViewModel = editUserNoteSheet.medicalOrgViewModel;
        if (medicineViewModel != null) {
          String token = create.getToken();
          Intrinsics.checkExpressionValueIsNotNull(token, "loginModel.token");
          MedicalOrgModel savedModel = (MedicalOrgModel) refObject.element;
          if (savedModel != null) {
            // liveData with a 5000 ms timeout runs the block once the observer is active and
            // cancels it if it stays without observers for 5 seconds. Observing with
            // getViewLifecycleOwner stops updates after the sheet's view is destroyed.
            CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), 5000L, new SaveMedicalOrgTask(medicineViewModel, token, savedModel))
                .observe(editUserNoteSheet.getViewLifecycleOwner(), new OrgDetailObserver(editUserNoteSheet, refObject));
            return;
          }
          Intrinsics.checkNotNullParameter(savedModel, "model");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("medicalOrgViewModel");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("medOrgModel");
      throw null;
    }
  }
}
