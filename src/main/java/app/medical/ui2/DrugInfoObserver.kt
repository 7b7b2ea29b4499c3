/*
 * Renders the result of a drug lookup into the drug info bottom sheet that hosts it. Each update
 * arrives as a Resource. LOADING shows the progress bar, and every other status leaves it hidden.
 * On SUCCESS the return data is parsed as JSON into the generic drug model and shown beside brand
 * details taken from the host. A failed result or an ERROR status shows a toast on the hosting
 * DrugpediaActivity.
 */
package app.medical.ui2

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.alert.data.AppUtils
import app.alert.data.Resource
import app.alert.data.ResultState as Status
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugGenericSpModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.util.ViewUtils

class DrugInfoObserver(val host:DrugInfoBottomSheet): Observer<Any?>{
    override fun onChanged(t: Any?) {
        // A null update is ignored before the progress bar is touched, so the bar keeps whatever
        // state it had.
        val resource = t as Resource<*>?
        if (resource==null)return
        val progressBar = host.requireView().findViewById<ProgressBar>(R.id.my_progressBar)
        // The bar is hidden for every status first; only the LOADING branch shows it again.
        ViewUtils.hide(progressBar)
        when (resource.status) {
            Status.SUCCESS -> {
                val returnModel = resource.data as ReturnModel?
                if (returnModel?.isSuccess!!) {
                    val view = host.requireView()
                    //region drug data
                    val model = AppUtils.fromJson(DrugGenericSpModel::class.java, returnModel.getReturnData())
                    // If the return data does not parse to a model, no field is filled and the
                    // views keep their earlier text.
                    if (model == null) return
                    view.findViewById<TextView>(R.id.txt_precaution_info).text = model.precautions
                    view.findViewById<TextView>(R.id.txt_generic_name_info).text = model.genericName
                    // Brand name, dose and company come from the host's drugBrand, not from the
                    // response.
                    val brandDrugSpModel = host.drugBrand
                    view.findViewById<TextView>(R.id.txt_brand_name_info).text = brandDrugSpModel.brandName
                    view.findViewById<TextView>(R.id.txt_side_effect_info).text = model.sideEffects
                    view.findViewById<TextView>(R.id.txt_mode_of_action_info).text = model.modeOfAction
                    view.findViewById<TextView>(R.id.txt_adult_dose_info).text = model.adultDose
                    view.findViewById<TextView>(R.id.txt_child_dose_info).text = model.childDose
                    // Example: doseType "Tablet" with dose "500 mg" gives "Tablet -- 500 mg", and
                    // doseType "Tablet" with an empty dose gives "Tablet".
                    var dot: String? = ""
                    if (!brandDrugSpModel.dose.isNullOrEmpty()) {
                        dot = " -- ${brandDrugSpModel.dose}"
                    }
                    // without a dose type the separator is dropped
                    if (brandDrugSpModel.doseType.isNullOrEmpty()) {
                        // Example: an empty doseType with dose "500 mg" shows just "500 mg".
                        dot = brandDrugSpModel.dose
                    }
                    view.findViewById<TextView>(R.id.txt_brand_dose_info).text = "${brandDrugSpModel.doseType}$dot"
                    //endregion

                    //region drug company name
                    val companyName = brandDrugSpModel.companyName
                    // An empty or null company name hides the view instead of leaving a blank
                    // line.
                    if (companyName.isNullOrEmpty()) ViewUtils.hide(view.findViewById<TextView>(R.id.txt_brand_company_name_info))
                    else
                        view.findViewById<TextView>(R.id.txt_brand_company_name_info).text = brandDrugSpModel.companyName
                    //endregion
                } else {
                    // The server reported failure, so its own message is shown as is.
                    val error = returnModel.getMessage()
                    ViewUtils.showToast(error, host.activity as DrugpediaActivity, false, 1)
                }
            }

            Status.ERROR -> {
                val error: String
                // A missing network gets its own message; with a network present, the failure is
                // blamed on the server.
                if (!ViewUtils.isNetworkAvailable(host.activity)) {
                    error = host.getString(R.string.no_internet)
                } else {
                    error = host.getString(R.string.error_server_not_available)
                }
                ViewUtils.showToast(error, host.activity as DrugpediaActivity, false, 1)
            }

            Status.LOADING -> {
                ViewUtils.show(progressBar)
            }
            else -> {
            }
        }
    }

}
