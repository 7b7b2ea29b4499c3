/*
 * Applies each fetch of drug generics to DrugGenericFragment's list. Loading shows the progress
 * bar, and other states hide it again. A successful page is parsed from the ReturnModel's JSON,
 * appended to the adapter, and advances the fragment's pagination offset. An empty page or a
 * failed fetch shows a message instead; a server failure message appears only while the list is
 * still empty, so later pages fail silently.
 */
package app.medical.ui2

import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import app.alert.data.AppUtils
import app.alert.data.Resource
import app.alert.data.ResultState as Status
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugGenericBrandModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.util.ViewUtils

class DrugGenericObserver<T>(private val fragment: DrugGenericFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val resource = t as Resource<*>?
        when (resource?.status) {
            Status.LOADING -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.show(progressBar)
            }
            Status.SUCCESS -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.hide(progressBar)
                val returnModel = resource.data as ReturnModel?
                if (returnModel?.isSuccess!!) {
                    val drugGenericListAdapterTemp = fragment.drugGenericListAdapter
                    val drugGenericModels: MutableList<DrugGenericBrandModel> = AppUtils.fromJsonList(
                        DrugGenericBrandListToken().type,
                        (resource.data as ReturnModel).returnData
                    )
                    if (ViewUtils.isZero(drugGenericModels.size)) {
                        ViewUtils.showMessage(fragment.getString(R.string.error_no_data_available_drug), fragment.activity as DrugpediaActivity, false, Toast.LENGTH_SHORT)
                    } else if (!ViewUtils.isZero(drugGenericModels.size)) {
                        drugGenericListAdapterTemp.drugBrands.addAll(drugGenericModels)
                        // The new rows start where the list ended before addAll. For example, a
                        // 40-row list given 15 rows has 55 rows, so the insert starts at 55 - 15 =
                        // 40 and covers 15 rows.
                        val curSize: Int = drugGenericListAdapterTemp.getItemCount() - drugGenericModels.size
                        drugGenericListAdapterTemp.notifyItemRangeInserted(curSize, drugGenericModels.size)
                        // The offset moves only after a non-empty page, so an empty reply leaves
                        // the next request at the same offset.
                        fragment.paginationReqModel.offset = fragment.paginationReqModel.offset + fragment.pageSize
                    }
                } else {
                    val drugGenericListAdapterTemp = fragment.drugGenericListAdapter
                    // The server's message is shown only while ViewUtils.isEmpty holds for the
                    // adapter's item count.
                    if (ViewUtils.isEmpty(drugGenericListAdapterTemp.getItemCount())) {
                        ViewUtils.showMessage((resource.data as ReturnModel).message, fragment.activity as DrugpediaActivity, false, Toast.LENGTH_LONG)
                    }
                }
            }
            Status.ERROR -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.hide(progressBar)
                // Without a network the no-internet text is used, otherwise the server-unavailable
                // text.
                val message = if (!ViewUtils.isNetworkAvailable(fragment.activity))
                    fragment.getString(R.string.no_internet)
                    else fragment.getString(R.string.error_server_not_available)
                ViewUtils.showMessage(message, fragment.activity as DrugpediaActivity, false, Toast.LENGTH_LONG)
            }
            else -> {
            }
        }
    }
}
