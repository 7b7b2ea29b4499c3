package app.medical.ui2

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.alert.data.NoteType
import app.alert.data.Resource
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.OrgDetailActivity
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.MedicalOrgModel
import com.obrovan.medical.R
import app.util.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * holder carries the item being saved. It is read only when the save succeeds.
 */
class OrgDetailObserver<T>(val orgDetailFragment: EditUserNoteSheet, val holder : Ref.ObjectRef<MedicalOrgModel?>) : Observer<T> {

    override fun onChanged(response: T) {
        // This is an unchecked cast, so T must be Resource<ReturnModel>. A null value is ignored.
        val returnObject= response as Resource<ReturnModel>?
        if (returnObject != null) {
            when (returnObject.status) {
                app.alert.data.ResultState.SUCCESS -> {
                    // Both Success and Fail make the same calls on the save button and progress
                    // bar before showing a message.
                    val save_info_btn : MaterialButton = orgDetailFragment.requireView().findViewById(R.id.btn_save_info)
                    ViewUtils.enable(save_info_btn)
                    val my_progressBar : ProgressBar= orgDetailFragment.requireView().findViewById(R.id.my_progressBar)
                    ViewUtils.hide(my_progressBar)
                    // This throws if data or its isSuccess is null.
                    if (returnObject.data?.isSuccess!!) {

                        // Only a UserNote item updates the parent's note view and model. Other
                        // elements only reach onSaveSucceeded.
                        holder.element?.let { dataItem ->
                            if (dataItem.dataElement.equals(NoteType.UserNote.name)) {
                                orgDetailFragment.parent.userNoteView.text = dataItem.data;
                                orgDetailFragment.parent.orgModel.userNote =  dataItem.data
                            }
                        }

                        orgDetailFragment.dismiss()

                    }
                    // The server message is shown whether or not the save succeeded, and isSuccess
                    // is passed through with it.
                    val message = returnObject.data!!.message
                    val activity = orgDetailFragment.activity as OrgDetailActivity;
                    ViewUtils.showMessage(message, activity, returnObject.data!!.isSuccess, 1);
                }
                app.alert.data.ResultState.ERROR ->                 {
                    val save_info_btn : MaterialButton = orgDetailFragment.requireView().findViewById(R.id.btn_save_info)
                    ViewUtils.enable(save_info_btn)
                    val my_progressBar : ProgressBar= orgDetailFragment.requireView().findViewById(R.id.my_progressBar)
                    ViewUtils.hide(my_progressBar)
                    val message : String;
                    // The u.a check on the activity chooses between the no-internet text and the
                    // server-unavailable text.
                    if (!ViewUtils.isNetworkAvailable(orgDetailFragment.activity)) {
                        message = orgDetailFragment.getString(R.string.no_internet)
                    } else {
                        message = orgDetailFragment.getString(R.string.error_server_not_available)
                    }
                    val activity = orgDetailFragment.activity as OrgDetailActivity;
                    ViewUtils.showMessage(message, activity, false, 1);
                }
                 app.alert.data.ResultState.LOADING ->                  {
                     val my_progressBar : ProgressBar= orgDetailFragment.requireView().findViewById(R.id.my_progressBar)
                     ViewUtils.show(my_progressBar)
                }
                // After an expired token, the save is sent again once the token is refreshed.
                app.alert.data.ResultState.UNAUTHORIZED -> {
                    app.alert.data.AppUtils.refreshToken(orgDetailFragment.activity, null, object : app.alert.data.RefreshCallback {
                        override fun onRefreshSucceeded() {
                            SaveNoteClickListener(orgDetailFragment).onClick(null)
                        }

                        override fun onRefreshFailed() {
                            orgDetailFragment.dismiss()
                            ViewUtils.redirectToLogin(orgDetailFragment.requireActivity())
                        }
                    })
            }
            }
        }
    }
}
