package com.obrovan.medical.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.medical.ui.MedicineGridAdapter
import com.obrovan.medical.Model.Data.MedicinePaginationRequestModel
import com.obrovan.medical.Model.DrugOrgDetailSpModel
import app.network.api.MedicalServiceApi as ApiService
import app.medical.network.ServiceLocator
import e.g.a.f.repository.ApiRepository
import com.obrovan.medical.R
import app.alert.data.AppUtils
import app.alert.data.RefreshCallback
import app.util.ViewUtils
import com.obrovan.medical.Utilities.EmptySubmitSearchView
import app.alert.data.AppPreferences as MyPreferences
import app.alert.data.ResultState as Status
import app.util.ViewUtils.gone
import app.util.ViewUtils.invisible
import app.util.ViewUtils.isNetworkAvailable
import app.util.ViewUtils.showMessage
import app.util.ViewUtils.visible
import app.medical.listeners.AllMedicineDialogListener
import app.medical.listeners.AllMedicineRefreshListener
import app.medical.listeners.AllMedicineScrollListener
import app.medical.listeners.AllMedicineSearchClickListener
import app.medical.listeners.AllMedicineSearchListener
import app.medical.viewmodel.AllMedicineViewModel
import app.medical.viewmodel.ViewModelFactory
import java.util.ArrayList

class AllMedicineListing : AppCompatActivity() {
    val pageSize = 25
    @JvmField
    var isLoading = true
    @JvmField
    var hasMorePages = false
    lateinit var apiService: ApiService
    lateinit var allMedicineGridAdapter: MedicineGridAdapter
    lateinit var medicinePaginationReqModel: MedicinePaginationRequestModel
    lateinit var allMedicineViewModel: AllMedicineViewModel
    var medicalOrgId: Int = 0
    var resultDirty = false
    fun getCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_medicine_listing)
        // Falls back to 0 when the caller passes no medicalOrgId; the value is sent with every
        // page request and every add.
        medicalOrgId = intent.getIntExtra("medicalOrgId", 0)
        apiService = ServiceLocator.getRetrofitInstance().create(ApiService::class.java)
        medicinePaginationReqModel =
            MedicinePaginationRequestModel()
        medicinePaginationReqModel.offset = 0
        // Each request asks for pageSize rows; hasMorePages depends on this limit matching
        // pageSize.
        medicinePaginationReqModel.limit = pageSize

        allMedicineGridAdapter = MedicineGridAdapter(this)
        findViewById<GridView>(R.id.gridView_all_medicine).adapter = allMedicineGridAdapter
        findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).setOnRefreshListener(
            AllMedicineRefreshListener(this)
        )
        findViewById<GridView>(R.id.gridView_all_medicine).setOnScrollListener(
            AllMedicineScrollListener(this)
        )
        findViewById<EmptySubmitSearchView>(R.id.search_medicine).setOnClickListener(
            AllMedicineSearchClickListener(this)
        )
        findViewById<EmptySubmitSearchView>(R.id.search_medicine).setOnQueryTextListener(
            AllMedicineSearchListener(this)
        )
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Drug list"
        val a3Repo = ApiRepository(apiService)
        val fact = ViewModelFactory(a3Repo)
        allMedicineViewModel = ViewModelProvider(
            this,
            fact
        ).get(AllMedicineViewModel::class.java)
        loadMedicines()
    }

    companion object {
        /**
         * Puts the request back to the first page (offset 0, limit pageSize) and empties both the
         * adapter's list and idMap, so the duplicate check in loadMedicines starts fresh.
         */
        @JvmStatic
        fun resetPagination(context: AllMedicineListing) {
            context.medicinePaginationReqModel.limit = context.pageSize
            context.medicinePaginationReqModel.offset = 0
            context.allMedicineGridAdapter.drugList.clear()
            context.allMedicineGridAdapter.idMap.clear()
            context.allMedicineGridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Fetches the next page at the current offset and appends it to the grid. The offset is not
     * reset here, so a fresh search must call resetPagination first or it would continue from the
     * old offset. LiveData may deliver LOADING and then SUCCESS or ERROR to the same observer.
     */
    fun loadMedicines() {
        isLoading = true
        hasMorePages = false
        val loginModel = MyPreferences(this@AllMedicineListing).loginPreferences
        val rToken = loginModel.token
        medicinePaginationReqModel.medOrgId = medicalOrgId
        // The search text is read on every call, so each page request filters by whatever is in
        // the search view at that moment.
        medicinePaginationReqModel.medName =
            findViewById<EmptySubmitSearchView>(R.id.search_medicine).query.toString()
        allMedicineViewModel.getAllMedicines(
            rToken, medicinePaginationReqModel
        ).observe(this, Observer { medicineResponse ->
            medicineResponse?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).visible()
                        findViewById<LinearLayout>(R.id.layout_noItem).gone()
                    }

                    Status.SUCCESS -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).gone()

                        // A SUCCESS resource is expected to carry data; a null here, or a null
                        // isSuccess on the next line, throws.
                        val serviceResponse = resource.data!!
                        if (serviceResponse.isSuccess!!) {
                            findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).visible()
                            findViewById<LinearLayout>(R.id.layout_noItem).gone()
                            val drugList = AppUtils.fromJsonList<DrugOrgDetailSpModel>(
                                object : TypeToken<ArrayList<DrugOrgDetailSpModel>>() {}.type,
                                serviceResponse.returnData
                            ) as ArrayList<DrugOrgDetailSpModel>
                            // An empty page after items were already shown means the list has ended
                            if (drugList.size == 0 && allMedicineGridAdapter.count != 0) {
                                getString(R.string.error_no_data_available).showMessage(
                                    this, false, 0
                                )
                            } else {
                                // Reached only when the grid was empty, so an empty first page
                                // shows the no-item layout instead of a message.
                                if (drugList.size == 0) {
                                    findViewById<LinearLayout>(R.id.layout_noItem).visible()
                                    findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).gone()
                                } else {
                                    // Worked from the raw page size, before duplicates are
                                    // removed: 25 rows means another page may exist, 24 means this
                                    // was the last.
                                    hasMorePages = drugList.size == pageSize
                                    // Drops any row whose drugBrandId is already a key in idMap,
                                    // so those rows are not appended to the grid a second time.
                                    val iterator = drugList.iterator()
                                    while (iterator.hasNext()) {
                                        val rMedicine = iterator.next()
                                        if (allMedicineGridAdapter.idMap.containsKey(rMedicine.drugBrandId)) {
                                            allMedicineGridAdapter.idMap[rMedicine.drugBrandId] =
                                                rMedicine.drugBrandId
                                            iterator.remove()
                                        }
                                    }
                                    allMedicineGridAdapter.drugList.addAll(drugList)
                                    allMedicineGridAdapter.notifyDataSetChanged()
                                    // Advances by a full pageSize even when duplicates were
                                    // removed, so the offset follows the server's rows: 0, then
                                    // 25, then 50.
                                    medicinePaginationReqModel.offset += pageSize
                                }
                            }
                        } else {
                            // A failed response with nothing on screen shows the empty layout;
                            // with rows already shown, the server message is displayed and the
                            // list is kept.
                            if (allMedicineGridAdapter.count == 0) {
                                findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).gone()
                                findViewById<LinearLayout>(R.id.layout_noItem).visible()
                            } else {
                                serviceResponse.message.showMessage(this, false, 1)
                            }
                        }
                    }
                    Status.ERROR -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).gone()
                        if (allMedicineGridAdapter.count == 0) {
                            findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).gone()
                            findViewById<LinearLayout>(R.id.layout_noItem).visible()
                        }
                        if (isNetworkAvailable()) {
                            getString(R.string.error_server_not_available).showMessage(
                                this, false, 1
                            )
                        } else {
                            getString(R.string.no_internet).showMessage(this, false, 1)
                        }
                    }
                    // On an expired token the token is refreshed and the same page is asked again.
                    Status.UNAUTHORIZED -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).gone()
                        AppUtils.refreshToken(this, null, object : RefreshCallback {
                            override fun onRefreshSucceeded() {
                                loadMedicines()
                            }

                            override fun onRefreshFailed() {
                                finish()
                                ViewUtils.redirectToLogin(this@AllMedicineListing)
                            }
                        })
                    }
                }
                isLoading = false
            }
        })
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sends one medicine to be added to this organisation and marks the screen result so the
     * caller knows something changed.
     */
    fun markMedicineAdded(model: DrugOrgDetailSpModel, view: View) {
        view.findViewById<ImageView>(R.id.img_med_already_in_org).invisible()
        // The result Intent is set only once per screen, on the first add; later adds reuse it.
        if (!resultDirty) {
            val data = Intent()
            data.putExtra("isDirty", true)
            setResult(Activity.RESULT_OK, data)
            resultDirty = true
        }
        val loginModel = MyPreferences(this).loginPreferences
        // The model is filled with the logged-in user and this organisation before it is
        // serialised and sent.
        model.userDetailId = loginModel.userDetailId
        model.medicalOrgId = medicalOrgId
        val medModel = Gson().toJson(model)
        Log.d("med-detail", medModel)
        allMedicineViewModel.addMedicine(
            loginModel.token, model
        ).observe(this, Observer { mResponse ->
            mResponse?.let { resource ->
                view.findViewById<ImageView>(R.id.img_med_already_in_org).invisible()
                when (resource.status) {
                    Status.LOADING -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).visible()
                        findViewById<LinearLayout>(R.id.layout_noItem).gone()
                    }

                    Status.SUCCESS -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).gone()
                        val serviceResponse = resource.data!!
                        if (serviceResponse.isSuccess!!) {
                            findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).visible()
                            findViewById<LinearLayout>(R.id.layout_noItem).gone()
                            val rDrugOrgDetail = AppUtils.fromJson<DrugOrgDetailSpModel>(
                                DrugOrgDetailSpModel::class.java, serviceResponse.returnData
                            )
                            // Only the first grid row with the same drugBrandId gets the returned
                            // drugOrgDetailId, then the loop stops.
                            if (rDrugOrgDetail != null) {
                                for (medicine in allMedicineGridAdapter.drugList) {
                                    if (medicine.drugBrandId == rDrugOrgDetail.drugBrandId) {
                                        medicine.drugOrgDetailId =
                                            rDrugOrgDetail.drugOrgDetailId
                                        allMedicineGridAdapter.notifyDataSetChanged()
                                        break
                                    }
                                }
                            }
                        } else {
                            serviceResponse.message.showMessage(this, false, 1)
                            if (allMedicineGridAdapter.count == 0) {
                                findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).gone()
                                findViewById<LinearLayout>(R.id.layout_noItem).visible()
                            }
                        }
                    }
                    Status.ERROR -> {
                        findViewById<ProgressBar>(R.id.my_progressBar).gone()
                        if (allMedicineGridAdapter.count == 0) {
                            findViewById<SwipeRefreshLayout>(R.id.pullToRefresh_allmedicines).gone()
                            findViewById<LinearLayout>(R.id.layout_noItem).visible()
                        }
                        if (isNetworkAvailable()) {
                            getString(R.string.error_server_not_available).showMessage(
                                this, false, 1
                            )
                        } else {
                            getString(R.string.no_internet).showMessage(this, false, 1)
                        }
                    }
                    // On an expired token during an add, the token is refreshed and
                    // AllMedicineDialogListener handles what follows.
                    Status.UNAUTHORIZED -> {
                        AppUtils.refreshToken(
                            this, null,
                            AllMedicineDialogListener(AllMedicineDialogState(this, model, view))
                        )
                    }
                }
            }
        })
    }

    /**
     * What a medicine add needs to be resumed after a token refresh.
     */
    class AllMedicineDialogState(val activity: AllMedicineListing, val medicine: DrugOrgDetailSpModel, val view: View)
}
