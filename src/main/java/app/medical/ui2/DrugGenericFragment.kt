/*
 * Builds the drug generic list screen: a vertical RecyclerView over an initially empty adapter, a
 * search view wired to MedicalSearchClickListener and DrugSearchListener, and a fragment-scoped
 * FacilitiesViewModel backed by ApiRepository. DrugGenericObserver appends fetched pages to
 * drugGenericListAdapter and moves paginationReqModel's offset forward by pageSize, so these
 * fields are shared with it.
 */
package app.medical.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.medical.ui.DrugGenericAdapter
import app.medical.viewmodel.FacilitiesViewModel
import app.medical.viewmodel.ViewModelFactory
import app.network.api.MedicalServiceApi
import e.g.a.f.repository.ApiRepository
import app.medical.network.ServiceLocator
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugGenericBrandModel
import com.obrovan.medical.Model.pagination.PaginationRequestModel
import com.obrovan.medical.R

class DrugGenericFragment : Fragment() {

    /**
     * All four lateinit fields are assigned only in onCreateView, so reading them before the view
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var drugGenericListAdapter: DrugGenericAdapter
    lateinit var paginationReqModel: PaginationRequestModel
    lateinit var viewModel: FacilitiesViewModel
    lateinit var apiService: MedicalServiceApi
    /**
     * Each successful non-empty page advances the request offset by this amount, whatever the
     * page's real size.
     */
    @JvmField
    val pageSize = 40


    /**
     * Returns null when the fragment has no view yet or after its view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_drug_generic, container, false)

        val drugGenericLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val drugGenericBrands: ArrayList<DrugGenericBrandModel> = ArrayList()
        // The adapter starts empty and is filled later by the observer; the cast requires the host
        // to be DrugpediaActivity.
        drugGenericListAdapter = DrugGenericAdapter(drugGenericBrands, (activity as DrugpediaActivity))
        val drugGenericRecyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view_drugGeneric)

        drugGenericRecyclerView.setAdapter(drugGenericListAdapter)
        drugGenericRecyclerView.setItemAnimator(DefaultItemAnimator())
        drugGenericRecyclerView.setLayoutManager(drugGenericLayoutManager)

        view.findViewById<SearchView>(ViewIds.search_drugBrand).setOnClickListener(MedicalSearchClickListener(this))
        // Both listeners receive the fragment, so they can reach the adapter, the pagination model
        // and the view model set below.
        view.findViewById<SearchView>(ViewIds.search_drugBrand).setOnQueryTextListener(DrugSearchListener(this, view))

        paginationReqModel = PaginationRequestModel()
        apiService = ServiceLocator.getClient().create(MedicalServiceApi::class.java)
        var repository = ApiRepository(apiService)
        // Passing this scopes the view model to the fragment, so it survives configuration changes
        // along with it.
        viewModel = ViewModelProvider(this, ViewModelFactory(repository)).get(FacilitiesViewModel::class.java)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
