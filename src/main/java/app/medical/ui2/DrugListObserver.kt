/*
 * Handles the status updates of a drug brand list request for DrugBrandFragment. Loading shows the
 * fragment's progress bar, and success or error hides it again. A successful reply has its
 * returnData parsed into DrugBrandSpModel entries that are handed to the fragment's adapter. Empty
 * results, rejected replies, errors and any other status end in a message shown on the
 * DrugpediaActivity.
 */
package app.medical.ui2

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alert.data.AppUtils
import app.alert.data.Resource
import app.alert.data.ResultState.ERROR
import app.alert.data.ResultState.LOADING
import app.alert.data.ResultState.SUCCESS
import app.resource.ids.ViewIds
import app.util.ViewUtils.hideView
import app.util.ViewUtils.isEmpty
import app.util.ViewUtils.isNetworkAvailable
import app.util.ViewUtils.isNotEmpty
import app.util.ViewUtils.showView
import app.util.ViewUtils.showMessage
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugBrandSpModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R

/**
 * Observer for getting drug brand list.
 */
class DrugListObserver<T>(private val fragment: DrugBrandFragment) : Observer<T> {
    /**
     * A null update is ignored; any other value must be a Resource.
     */
    override fun onChanged(o: T) {
        (o as Resource<*>?)?.let {
            when (it.status) {
                SUCCESS -> {
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    hideView(pb)
                    val respModel = it.data as ReturnModel
                    if (respModel.isSuccess) {
                        // DrugBrandListType supplies the generic list type the JSON parser needs
                        // to build DrugBrandSpModel items.
                        val model = AppUtils.fromJsonList<DrugBrandSpModel>(
                            DrugBrandListType().type, respModel.returnData)
                        // When isEmpty accepts the list size, a no-data message is shown and the
                        // adapter keeps its current items.
                        if (isEmpty(model.size)){
                            showMessage(msg = fragment.getString(R.string.error_no_data_available_drug),
                                activity = (fragment.activity as DrugpediaActivity),finish = false)
                            return
                        }
                        else if (isEmpty(model.size)){
                            val layoutNoItem = fragment.requireView().findViewById<LinearLayout>(ViewIds.layout_noItem)
                            showView(layoutNoItem)
                            val mainLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.pullToRefresh_jobVacancy)
                            hideView(mainLayout)
                            return
                        }
                        // Only results that pass the emptiness check reach the adapter.
                        fragment.drugBrandListAdapter.addBrands(model)
                    }
                    else{
                        // A rejected reply shows the server's own message once the adapter already
                        // holds items, as judged by isNotEmpty; otherwise the generic
                        // server-unavailable text is used.
                        var msg = fragment.getString(R.string.error_server_not_available)
                        if (isNotEmpty(fragment.drugBrandListAdapter.itemCount))msg = respModel.message
                        showMessage(msg = msg, activity = (fragment.activity as DrugpediaActivity))
                    }
                }
                ERROR -> {
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    hideView(pb)
                    var msg = fragment.getString(R.string.error_server_not_available)
                    // With no network, the message becomes the no-internet text instead.
                    if(!fragment.activity.isNetworkAvailable())msg=fragment.getString(R.string.no_internet)
                    showMessage(msg = msg, activity = (fragment.activity as DrugpediaActivity))
                }
                LOADING -> {
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    showView(pb)
                }
                else -> {
                    // Any other status, UNAUTHORIZED included, gets the generic server message and
                    // leaves the progress bar as it was.
                    val msg = fragment.getString(R.string.error_server_not_available)
                    showMessage(msg = msg, activity = (fragment.activity as DrugpediaActivity))
                }
            }
        }
    }
}
