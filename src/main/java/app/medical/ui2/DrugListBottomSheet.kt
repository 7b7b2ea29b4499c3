package app.medical.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.medical.ui.DrugBrandAdapter
import app.network.api.MedicalServiceApi
import e.g.a.f.repository.ApiRepository
import app.medical.viewmodel.FacilitiesViewModel
import app.medical.viewmodel.ViewModelFactory
import app.medical.network.ServiceLocator
import app.resource.ids.ViewIds
import app.alert.data.AppUtils
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugBrandSpModel
import com.obrovan.medical.Model.pagination.PaginationRequestModel
import com.obrovan.medical.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken

/**
 * Bottom sheet listing drug brands. The caller must assign DrugBrands before the view is created,
 * because onViewCreated reads it.
 */
class DrugListBottomSheet:BottomSheetDialogFragment() {
    lateinit var drugBrandListAdapter : DrugBrandAdapter

    lateinit var DrugBrands: List<DrugBrandSpModel>
    lateinit var apiService: MedicalServiceApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system recreates the sheet (a rotation), the brands come back from its saved state.
        savedInstanceState?.getString("DrugBrands")?.let {
            DrugBrands = AppUtils.fromJsonList(object : TypeToken<List<DrugBrandSpModel>>() {}.type, it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("DrugBrands", AppUtils.toJson(DrugBrands))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_drug_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val drugBrandsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val drugBrands: ArrayList<DrugBrandSpModel> = ArrayList()
        // The adapter starts with an empty list that addBrands fills below. The host activity must
        // be a DrugpediaActivity, or this cast throws ClassCastException.
        drugBrandListAdapter = DrugBrandAdapter(drugBrands, (activity as DrugpediaActivity))
        val drugBrandsRecyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view_drugBrand)

        drugBrandsRecyclerView.setAdapter(drugBrandListAdapter)
        drugBrandsRecyclerView.setItemAnimator(DefaultItemAnimator())
        drugBrandsRecyclerView.setLayoutManager(drugBrandsLayoutManager)

        // This throws UninitializedPropertyAccessException if DrugBrands was never assigned.
        drugBrandListAdapter.addBrands(DrugBrands)
        var paginationRequestModel = PaginationRequestModel()
        apiService = ServiceLocator.getClient().create(MedicalServiceApi::class.java)
        var repository = ApiRepository(apiService)
        var viewModel = ViewModelProvider(this, ViewModelFactory(repository)).get(FacilitiesViewModel::class.java)



    }
}
