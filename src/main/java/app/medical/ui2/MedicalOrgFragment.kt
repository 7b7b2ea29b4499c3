/*
 * Acts as a home screen that wires each feature tile to its click listener, shows the login state
 * held in the "lakhpati_login" shared preferences, and fills a RecyclerView with popular medical
 * services fetched over Retrofit. The inflated view is kept in mainView, and isInitialized makes
 * the wiring, API setup and first load run only once; later view creations reuse that view and
 * reload only when the list is nearly empty. loadPopularServices enqueues the request, and both of
 * its callbacks end in showPopularServices, which appends rows to the adapter. openLoginScreen and
 * onActivityResult share request code 1, so a successful login refreshes the login button.
 */
package app.medical.ui2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.data.AppPreferences
import app.alert.data.AppUtils
import app.medical.ui.FacilityAdapter
import app.network.api.FacilityApi
import app.medical.network.ServiceLocator
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.Activities.LoginActivity
import com.obrovan.medical.Model.MedicalFacilitiesSpModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions
import com.obrovan.medical.R
import com.obrovan.medical.Model.LoginModel
import app.util.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class MedicalOrgFragment : Fragment() {
    lateinit var popularServiceAdapter: FacilityAdapter

    lateinit var paginationRequest: PaginationRequestMedicalSuggestions

    /**
     * Becomes true at the end of the first onViewCreated, and from then on onCreateView returns
     * the kept mainView and onViewCreated skips the one-time setup.
     */
    var isInitialized = false

    lateinit var mainView: View

    /**
     * Logged in means a stored "uDetailId" greater than 0; when the key is missing it defaults to
     * 0, so the result is false.
     */
    val isUserLoggedIn: Boolean get() {
        val prefs = requireActivity().getSharedPreferences("lakhpati_login", 0)
         val loginModel = LoginModel(prefs.getString("eId", null), prefs.getInt("uDetailId", 0), prefs.getString("uName", null), prefs.getString("token", ""), prefs.getString("rToken", ""))
        loginModel.medicalOrgId = prefs.getInt("medicalOrgId", -1);
        return loginModel.userDetailId > 0
    }

    /**
     * Branches on the same "uDetailId" > 0 test as isUserLoggedIn: a logged-in user gets the
     * button passed to ViewUtils.disable, labelled with the display name and given the user icon,
     * while anyone else gets ViewUtils.enable, the text "Login" and the login icon. It calls
     * requireView, so it throws if the fragment has no view.
     */
    fun updateLoginButton() {
        val prefs = requireActivity().getSharedPreferences("lakhpati_login", 0)

         val loginModel = LoginModel(prefs.getString("eId", null), prefs.getInt("uDetailId", 0), prefs.getString("uName", null), prefs.getString("token", ""), prefs.getString("rToken", ""))
        loginModel.medicalOrgId = prefs.getInt("medicalOrgId", -1);
        var login_button  : MaterialButton
        if (loginModel.userDetailId > 0) {
            requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_login).apply {
                ViewUtils.disable(this)
                login_button = this
                text = loginModel.displayName
            }
            // login_button is assigned inside apply, so the icon can only be set after the block.
            login_button.icon = login_button.resources.getDrawable(com.obrovan.medical.R.drawable.ic_user_circle_black_24dp, null);

        } else {
            requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_login).apply {
                ViewUtils.enable(this)
                login_button = this
                text = "Login"
            }
            login_button.icon = login_button.resources.getDrawable(com.obrovan.medical.R.drawable.login, null)
        }
    }

    /**
     * An empty list is replaced in place by one placeholder row with facilitiesId -1. This means
     * the list always gains at least one row. Rows are appended to the adapter's existing
     * facilities, never replacing them.
     * A placeholder row left by an earlier load is dropped first.
     */
    fun showPopularServices(popularServices: ArrayList<MedicalFacilitiesSpModel>) {
        with(popularServiceAdapter) {
        if (popularServices.isEmpty()) {
            popularServices.add(MedicalFacilitiesSpModel().apply {
                facilitiesId = -1;
                facilityName = "Not listed yet.";
            })
        }
        facilities.removeAll { it.facilitiesId == -1 }
        facilities.addAll(popularServices)
        // itemCount is read after addAll, so it already includes the new rows.
        notifyItemRangeInserted(if (ViewUtils.isZero(itemCount)) 0 else itemCount - 1, popularServices.size)
        notifyDataSetChanged()
        }
    }

    /**
     * Holds only the most recent request, because each loadPopularServices overwrites it, and
     * onDestroy cancels only that one.
     */
    var popularServicesCall: Call<ReturnModel>? = null

    /**
     * Created once in the first onViewCreated; because the field is lateinit, calling
     * loadPopularServices before that throws.
     */
    lateinit var medicalOrgApi: FacilityApi

    override fun onDestroy() {
        super.onDestroy();
        popularServicesCall?.cancel()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs a fresh findViewById on each call and returns null while the fragment has no view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the existing view once it has been set up
        if (!isInitialized) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mainView = inflater.inflate(com.obrovan.medical.R.layout.fragment_home, container, false)
        }
        return mainView
    }
    /**
     * On the first call this wires the listeners and builds the API, the pagination request (limit
     * 10, offset 0), the list and its adapter, then loads. On a later call the list is reloaded
     * only when the adapter holds at most one row, which covers an empty list or a lone
     * placeholder. In both cases the login button is refreshed at the end, so it is updated twice
     * on the first call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         if (!isInitialized) {
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_bp).setOnClickListener(BloodPressureRecordClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_sugar).setOnClickListener(BloodSugarRecordClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_history).setOnClickListener(MedicalHistoryClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_emergency).setOnClickListener(EmergencyClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_nearby_hospital).setOnClickListener(HospitalMapClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_nearby_diagnosis_centre).setOnClickListener(DiagnosisMapClickListener(
            this
        ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_nearby_pharmacy).setOnClickListener(PharmacyMapClickListener(
            this
        ))

            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_nearby_clinics).setOnClickListener(ClinicButtonListener(
                this
            ))

            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_doctor).setOnClickListener(SearchOpenListener(
                this
            ))
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_medicine).setOnClickListener(DistrictSearchClickListener(this))
            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_vacancy).setOnClickListener(JobVacancyClickListener(
                this
            ));

            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_drugpedia).setOnClickListener(OpenDrugpediaListener(this));
        view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_disease).setOnClickListener(OpenDiseaseListener(this));
            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_nutrition).setOnClickListener(NutritionClickListener(this));
            view.findViewById<LinearLayout>(com.obrovan.medical.R.id.layout_bmi_calc).setOnClickListener(BmiClickListener(this));

       view.findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_login).setOnClickListener(ActionClickListener(this))
            view.findViewById<SearchView>(com.obrovan.medical.R.id.search_medical).setOnQueryTextListener(
                app.medical.ui2.SearchQueryListener2(this));
            medicalOrgApi = ServiceLocator.getInstance().create(FacilityApi::class.java)
            paginationRequest = PaginationRequestMedicalSuggestions();
            paginationRequest.limit = 10;
            paginationRequest.offset = 0;
            // The cast throws unless the host activity is a HomeActivity.
            val activity = activity as HomeActivity
            view.findViewById<RecyclerView>(com.obrovan.medical.R.id.recycler_popular_services).apply {
                layoutManager =
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
            }
            // The adapter starts with an empty list, and showPopularServices later appends into
            // its facilities.
            popularServiceAdapter = FacilityAdapter(arrayListOf(), activity);
            view.findViewById<RecyclerView>(com.obrovan.medical.R.id.recycler_popular_services).adapter = popularServiceAdapter
            updateLoginButton();
            loadPopularServices();
         } else if (popularServiceAdapter.itemCount <= 1) {
             loadPopularServices();
         }
        isInitialized = true;
        updateLoginButton()
    }
    /**
     * Runs asynchronously, and any outcome other than a failure after detaching ends in
     * showPopularServices. A null body or isSuccess false shows a message and then passes an empty
     * list, which puts up the placeholder row.
     */
    fun loadPopularServices() {
        popularServicesCall = medicalOrgApi.getPopularMedicalServices();
        popularServicesCall?.enqueue(object : Callback<ReturnModel> {
            override fun onFailure(call: Call<ReturnModel>, t: Throwable) {
                // By the time the callback runs the fragment may be detached, and requireActivity
                // would then throw.
                if (activity != null){
                    // Fall back to the cached list when the request fails
                    val res = AppPreferences(requireActivity()).popularServices;
                    showPopularServices(res ?: ArrayList())
                    val activity = activity as HomeActivity
                    // setupLayout is called only when ViewUtils reports no network, not for other
                    // failures.
                    if (!ViewUtils.isNetworkAvailable(activity)) {
                        activity.setupLayout()
                    }
                }
            }
            override fun onResponse(call: Call<ReturnModel>, response: Response<ReturnModel>) {
                val returnDataModel: ReturnModel? = response.body();
                var popularServices : ArrayList<MedicalFacilitiesSpModel> = ArrayList()

                if (returnDataModel == null) {
                    val errorMessage = getString(com.obrovan.medical.R.string.error_server_not_available);
                    val activity = activity as HomeActivity
                    ViewUtils.showMessage(errorMessage, activity, false, 0);
                } else {
                    if (returnDataModel.isSuccess) {
                        // The TypeToken carries the element type of the generic list for parsing,
                        // and the result is copied into an ArrayList so that showPopularServices
                        // can add the placeholder row to it.
                        popularServices = ArrayList(AppUtils.fromJsonList<MedicalFacilitiesSpModel>(MedicalServiceListToken().type,returnDataModel.returnData));

                    } else {
                        val message = returnDataModel.message;
                        val activity = activity as HomeActivity
                        ViewUtils.showMessage(message, activity, false, 0);
                    }
                }
                showPopularServices(popularServices);
            }
        });
    }
    fun openLoginScreen() {
        // Request code 1 is the value that onActivityResult checks.
        startActivityForResult(Intent(activity, LoginActivity::class.java) , 1);
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login screen must return an Intent together with RESULT_OK, because data is
            // dereferenced with !!, and the button is refreshed only when "isLoggedIn" is true.
            if (data!!.getBooleanExtra("isLoggedIn", false)) {
                updateLoginButton()
            }
        }
    }
}
