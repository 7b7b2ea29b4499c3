/*
 * Shows a vertical, searchable list of drug brands. onCreateView creates an adapter with an empty
 * list and the hosting DrugpediaActivity, attaches it to the RecyclerView, and sends search text
 * to DrugSearchQueryListener along with this fragment and its root view. The pagination request
 * and FacilitiesViewModel are assigned only after the listeners are attached, so both are set only
 * once onCreateView returns.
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
import app.resource.ids.ViewIds
import app.network.api.MedicalServiceApi as ApiService
import e.g.a.f.repository.ApiRepository
import app.medical.ui.DrugBrandAdapter
import app.medical.viewmodel.FacilitiesViewModel
import app.medical.viewmodel.ViewModelFactory
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.DrugBrandSpModel
import com.obrovan.medical.Model.pagination.PaginationRequestModel
import com.obrovan.medical.R
import java.util.ArrayList

class DrugBrandFragment : Fragment() {
    lateinit var drugBrandListAdapter: DrugBrandAdapter
    lateinit var paginationRequest: PaginationRequestModel
    lateinit var drugBrandViewModel: FacilitiesViewModel
    private lateinit var apiService: ApiService

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_drug_brand, container, false)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The list starts empty; the hard cast requires DrugpediaActivity as host and throws
        // otherwise.
        drugBrandListAdapter =
            DrugBrandAdapter(
                ArrayList<DrugBrandSpModel>(),
                activity as DrugpediaActivity)
        view.findViewById<RecyclerView>(ViewIds.recycler_view_drugBrand).apply {
            // The label is needed because inside apply an unqualified name would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@DrugBrandFragment.drugBrandListAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = linearLayoutManager
        }
        // Tapping anywhere on the collapsed search bar expands it and moves focus into it, not
        // just tapping its icon.
        view.findViewById<SearchView>(ViewIds.search_drugBrand).setOnClickListener {
            view.findViewById<SearchView>(ViewIds.search_drugBrand)
                    .setIconified(false)
            view.findViewById<SearchView>(ViewIds.search_drugBrand)
                    .requestFocusFromTouch()
        }
        view.findViewById<SearchView>(ViewIds.search_drugBrand)
                .setOnQueryTextListener(
                    DrugSearchQueryListener(
                        this,
                        view
                    )
                )
        // A new request model is created each time the view is built, so paging state does not
        // survive view recreation.
        paginationRequest = PaginationRequestModel()
        apiService = app.medical.network.ServiceLocator.getRetrofitInstance()
                .create(ApiService::class.java)
        // Scoped to this fragment, so it outlives view recreation while the fragment itself stays
        // alive.
        drugBrandViewModel =
            ViewModelProvider(this, ViewModelFactory(ApiRepository(apiService)))
                    .get(FacilitiesViewModel::class.java)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
