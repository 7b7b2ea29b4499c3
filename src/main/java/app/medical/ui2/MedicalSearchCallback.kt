/*
 * Retrofit callback for the medical organisation search run from MedicalOrgFragment. Both outcomes
 * first check that the fragment still has a view and an activity. If not, they only hide the
 * spinner in the kept mainView and stop. A successful response is parsed into a list: one result
 * opens its detail page, several open the search results activity, and none shows a message. A
 * failed call rebuilds the home layout when there is no network, and otherwise shows a server
 * error toast.
 */
package app.medical.ui2

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import app.alert.data.AppUtils
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.Activities.MedicalSearchActivity
import com.obrovan.medical.Activities.OrgDetailActivity
import com.obrovan.medical.Model.MedicalOrgInfoSpModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.util.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Suppresses the unchecked-cast warnings in this class.
 */
@Suppress("UNCHECKED_CAST")
class MedicalSearchCallback(val host: MedicalOrgFragment):Callback<ReturnModel>{
    override fun onFailure(call: Call<ReturnModel>, t: Throwable) {
        // requireView would throw once the fragment has lost its view, so the detached case is
        // handled before it.
        if (host.view == null || host.activity == null) {
            // The home tab was left; its kept view shows no spinner when the tab comes back.
            ViewUtils.hide(host.mainView.findViewById<ProgressBar>(R.id.my_progressBar))
            return
        }
        val progressBar = host.requireView().findViewById<ProgressBar>(R.id.my_progressBar)
        ViewUtils.hide(progressBar)

        // With no network, the home activity rebuilds its layout and no toast is shown.
        if (!ViewUtils.isNetworkAvailable(host.activity as HomeActivity)) {
            (host.activity as HomeActivity).setupLayout()
            return
        }

        host.getString(R.string.error_server_not_available).apply {
            ViewUtils.showToast(this, host.activity as HomeActivity, false, 0)
        }
    }

    override fun onResponse(call: Call<ReturnModel>, response: Response<ReturnModel>) {
        if (host.view == null || host.activity == null) {
            // The home tab was left; its kept view shows no spinner when the tab comes back.
            ViewUtils.hide(host.mainView.findViewById<ProgressBar>(R.id.my_progressBar))
            return
        }
        val progressBar = host.requireView().findViewById<ProgressBar>(R.id.my_progressBar)
        ViewUtils.hide(progressBar)
        // Retrofit gives a null body for non-success HTTP codes, and that case is reported here as
        // a server error.
        val returnModel = response.body()
        if (returnModel == null) {
            host.getString(R.string.error_server_not_available).apply {
                ViewUtils.showToast(this, host.activity as HomeActivity, false, 0)
            }
            return
        }
        if (returnModel.isSuccess) {
            val json = returnModel.getReturnData()
            // The token subclass lets Gson read the list element type, which erasure would
            // otherwise hide.
            val listToken = MedicalOrgListToken()
            val medicalOrgInfoSpModels  = AppUtils.fromJsonList<MedicalOrgInfoSpModel>(listToken.type, json)

            if(medicalOrgInfoSpModels.size>0) {
                // a single result opens its detail page, more open the result list
                val bundle = Bundle()
                val intent: Intent
                if (medicalOrgInfoSpModels.size == 1) {
                    intent = Intent(host.context, OrgDetailActivity::class.java)
                    // The single organisation goes to the detail page under the "medicalDetail"
                    // key.
                    bundle.putSerializable("medicalDetail", medicalOrgInfoSpModels.first() as Serializable)
                } else {
                    intent = Intent(host.context, MedicalSearchActivity::class.java)
                    // The results page gets the current search text and the raw JSON string, not
                    // the parsed list.
                    val searchView = host.requireView().findViewById<SearchView>(R.id.search_medical)
                    bundle.putString("query", searchView.query.toString())
                    bundle.putString("model", json)
                }
                intent.putExtras(bundle)
                // The activity is started from the fragment's context, so the search screen stays
                // on the back stack.
                host.startActivity(intent)
            } else {
                host.getString(R.string.sorry_no_data_available).apply {
                    // An empty result list shows a message at the bottom instead of opening a
                    // page.
                    ViewUtils.showMessage(this, host.activity as HomeActivity, false, 0, Gravity.BOTTOM)
                }
            }
        } else {
            // A success flag of false shows the server's message as a toast.
            ViewUtils.showToast(returnModel.getMessage(), host.activity as HomeActivity, false, 0)
        }
    }

}
