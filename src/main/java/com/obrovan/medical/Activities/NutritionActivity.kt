/*
 * Shows a pageable grid of nutrition entries filtered by a food-type spinner, with
 * shared-preference caches as a fallback. onCreate wires the views and fills the spinner from the
 * cached food-type list, or from FacilityApi when an update is due or nothing is cached.
 * fetchNutrition posts the request model with the current offset and foodTypeId, hands each parsed
 * page to displayNutrition, and stores that page as JSON under a key built from the selected food
 * type's configChoiceId. Failed calls fall back to that cache through loadCachedNutrition.
 * resetPagination clears the offset and grid items before a fresh load.
 */
package com.obrovan.medical.Activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obrovan.medical.Model.ConfigChoiceModel
import com.obrovan.medical.Model.NutritionSpModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.NutritionPaginationRequestModel
import com.obrovan.medical.Model.pagination.PaginationResponseModel
import com.obrovan.medical.R

import app.alert.data.AppPreferences
import app.alert.data.AppUtils
import app.alert.data.ConfigChoiceListTypeToken
import app.alert.data.ConfigType
import app.alert.data.NutritionListTypeToken
import app.medical.network.ServiceLocator
import app.medical.listeners.NutritionFoodTypeCallback
import app.medical.listeners.NutritionFoodTypeSelectedListener
import app.medical.listeners.NutritionRefreshListener
import app.medical.listeners.NutritionScrollListener
import app.medical.ui.ConfigChoiceSpinnerAdapter
import app.medical.ui.NutritionGridAdapter
import app.network.api.FacilityApi

import app.util.ViewUtils
import com.google.gson.Gson

import androidx.appcompat.app.AppCompatActivity


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NutritionActivity : AppCompatActivity() {
    /**
     * Request body reused for every page. displayNutrition moves its offset forward,
     * resetPagination sets it back to 0, and onCreate fixes its limit to pageSize.
     */
    lateinit var paginationRequestModel: NutritionPaginationRequestModel
    lateinit var medicalOrgApiInterface: FacilityApi
    lateinit var nutritionGridAdapter: NutritionGridAdapter
    /**
     * Set by each fetchNutrition call so onDestroy can cancel the latest request. It stays
     * uninitialized until the first fetch.
     */
    lateinit var pendingCall: Call<ReturnModel>
    lateinit var foodTypeSpinnerAdapter: ConfigChoiceSpinnerAdapter
    @JvmField
    var hasMoreData = false
    @JvmField
    var isLoading = true
    val pageSize = 15
    @JvmField
    var foodTypeId = -1
    val requestCode = 50
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val spinner_foodType: Spinner get() = findViewById(R.id.spinner_foodType)
    private val gridview_nutrition: GridView get() = findViewById(R.id.gridview_nutrition)
    private val pullToRefresh: SwipeRefreshLayout get() = findViewById(R.id.pullToRefresh)
    private val layout_noItem: View get() = findViewById(R.id.layout_noItem)
    private val my_progressBar: View get() = findViewById(R.id.my_progressBar)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Performs a plain findViewById lookup on each call and stores nothing, like the view getters
     * above.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nutrition)
        medicalOrgApiInterface = ServiceLocator.getInstance().create(FacilityApi::class.java)
        paginationRequestModel = NutritionPaginationRequestModel().apply { limit = pageSize }
        toolbar.let { toolbar2 ->
            setSupportActionBar(toolbar2)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.title = "Nutrition Information"
            }
        }
        spinner_foodType.onItemSelectedListener = NutritionFoodTypeSelectedListener(this)
        gridview_nutrition.setOnScrollListener(NutritionScrollListener(this))
        pullToRefresh.setOnRefreshListener(NutritionRefreshListener(this))

        nutritionGridAdapter = NutritionGridAdapter(this, ArrayList())
        gridview_nutrition.adapter = nutritionGridAdapter

        // Not attached to the spinner until populateFoodTypes has data.
        foodTypeSpinnerAdapter = ConfigChoiceSpinnerAdapter(this, ArrayList())

        /* display configuration choices */
        if(AppUtils.isUpdateDue(this@NutritionActivity,requestCode, ConfigType.District) || !loadCachedFoodTypes()){
            // Reached when an update is due or the cache is empty. Because of short-circuiting, a
            // due update skips reading the cache entirely and leaves the spinner to
            // NutritionFoodTypeCallback.
            medicalOrgApiInterface.getAllFoodType().enqueue(NutritionFoodTypeCallback(this))
        }
    }

    /**
     * Returns true only when the stored JSON parses to a non-empty list, which is then pushed into
     * the spinner. A missing entry or an empty list gives false, so onCreate goes to the network.
     */
    fun loadCachedFoodTypes(): Boolean {
        val preferenceService = AppPreferences(this)
        preferenceService.preferences = preferenceService.context.getSharedPreferences("foodType_preferences", Context.MODE_PRIVATE)
        val list: List<ConfigChoiceModel>? = Gson().fromJson(preferenceService.preferences.getString("foodType_preferences", ""), ConfigChoiceListTypeToken(preferenceService).type)
        if (list != null && list.isNotEmpty()){
            populateFoodTypes(list)
            return true
        }
        return false
    }

    /**
     * Appends one page to the grid. With pageSize 15, 16 items set hasMoreData and move the offset
     * from 0 to 15. Fifteen or fewer items clear hasMoreData and, if the grid already held items,
     * show the no-data toast before appending.
     */
    fun displayNutrition(nutritions : List<NutritionSpModel>){
        // Only an empty result on an empty grid shows the no-item layout. An empty later page
        // falls through and just clears hasMoreData.
        if (nutritions.isEmpty() && nutritionGridAdapter.count == 0) {
            ViewUtils.show(layout_noItem)
            ViewUtils.hide(gridview_nutrition)
            return
        }
        if(nutritions.size <= pageSize) {
            hasMoreData = false
            if(nutritionGridAdapter.count > 0){
                ViewUtils.showToast(getString(R.string.error_no_data_available), this, false, 0)
            }
        }else{
            hasMoreData = true
            paginationRequestModel.offset += pageSize
        }
        ViewUtils.hide(layout_noItem)
        ViewUtils.show(gridview_nutrition)
        // Adds to the existing items rather than replacing them, so a fresh list needs
        // resetPagination first.
        nutritionGridAdapter.items.addAll(nutritions)
        nutritionGridAdapter.notifyDataSetChanged()
    }

    fun populateFoodTypes(foodTypes: List<ConfigChoiceModel>){
        foodTypeSpinnerAdapter.items = ArrayList(foodTypes)
        spinner_foodType.adapter = foodTypeSpinnerAdapter
    }

    /**
     * hasMoreData stays false for the whole call and is set again only by displayNutrition.
     */
    fun fetchNutrition(){
        ViewUtils.show(my_progressBar)
        hasMoreData = false
        isLoading = true
        paginationRequestModel.active = true
        paginationRequestModel.foodTypeId = foodTypeId
        pendingCall = medicalOrgApiInterface.getAllNutritions(paginationRequestModel)
        pendingCall.enqueue(object : Callback<ReturnModel> {
            override fun onResponse(call: Call<ReturnModel>, response: Response<ReturnModel>) {
                ViewUtils.hide(my_progressBar)
                isLoading = false
                // A null body leads to the server-not-available toast through the elvis branch. A
                // non-success body tries the cache and shows the server message only when the
                // cache is empty.
                response.body()?.let {
                    if(it.isSuccess){
                        val paginationResponseModel = AppUtils.fromJson(PaginationResponseModel::class.java, it.returnData)
                        val data = paginationResponseModel.data
                        val sampleResult: List<NutritionSpModel> = AppUtils.fromJsonList(NutritionSpListTypeToken().type, data)
                        displayNutrition(sampleResult)
                        /* save to preference*/
                        val editor = getSharedPreferences("nutrition_preferences${spinner_foodType.selectedItem.let { (it as ConfigChoiceModel).configChoiceId }}",Context.MODE_PRIVATE).edit()
                        val json = Gson().toJson(sampleResult)
                        editor.putString("nutrition_preferences${spinner_foodType.selectedItem.let { (it as ConfigChoiceModel).configChoiceId }}", json)
                        editor.apply()
                    }else if(!loadCachedNutrition(this@NutritionActivity)){
                        it.message?.let { message -> ViewUtils.showToast(message, this@NutritionActivity, false, 1) }
                    }
                }?: ViewUtils.showToast(getString(R.string.error_server_not_available), this@NutritionActivity, false, 1)
            }
            override fun onFailure(call: Call<ReturnModel>, t: Throwable) {
                ViewUtils.hide(my_progressBar)
                isLoading = false
                // Without a network the cache is not consulted; only the no-internet toast
                // appears.
                if(!ViewUtils.isNetworkAvailable(this@NutritionActivity)){
                    showNoInternetMessage()
                    return
                }
                if(!loadCachedNutrition(this@NutritionActivity))
                    ViewUtils.showToast(getString(R.string.error_server_not_available), this@NutritionActivity, false, 1)

            }
        })
    }

    fun showNoInternetMessage(){
        ViewUtils.showToast(getString(R.string.no_internet), this@NutritionActivity, false, 1)
    }

    override fun onDestroy() {
        // pendingCall is lateinit and only fetchNutrition sets it, so this check avoids an
        // exception when no request was ever made.
        if (::pendingCall.isInitialized) {
            pendingCall.cancel()
        }
        super.onDestroy()
    }

    companion object{
        /**
         * Displays the cached page for the selected food type even when it is empty, but returns
         * true only for a non-empty list. The spinner must have a ConfigChoiceModel selected, or
         * the cast fails.
         */
        @JvmStatic
        fun loadCachedNutrition(activity: NutritionActivity) : Boolean {
            val selectedFood =  activity.spinner_foodType!!.selectedItem.let { it as ConfigChoiceModel }
            val preferenceService = AppPreferences(activity)
            preferenceService.preferences = preferenceService.context.getSharedPreferences("nutrition_preferences${selectedFood.configChoiceId}", Context.MODE_PRIVATE)
            val list: List<NutritionSpModel>? = Gson().fromJson(preferenceService.preferences.getString("nutrition_preferences${selectedFood.configChoiceId}", ""), NutritionListTypeToken(preferenceService).type)
            list?.let { activity.displayNutrition(it) }
            return (list != null && list.isNotEmpty())
        }

        /**
         * Prepares a fresh load by clearing grid items without notifyDataSetChanged, so the view
         * refreshes on the next displayNutrition.
         */
        @JvmStatic
        fun resetPagination(activity: NutritionActivity) {
            activity.paginationRequestModel.offset = 0
            activity.hasMoreData = true
            activity.nutritionGridAdapter.items.clear()
        }

    }
}
