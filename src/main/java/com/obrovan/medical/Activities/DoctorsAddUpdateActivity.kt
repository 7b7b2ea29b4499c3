/*
 * Activity screen that fills in a doctor's details, picks specializations from search suggestions
 * and sends the record through DoctorsViewModel. onCreate builds the view model, the dropdown
 * adapter and the horizontal list of chosen specializations, and hands the activity to listener
 * objects that receive clicks, typed text and handler messages. When the intent carries a
 * "medicalDoctor" extra, onCreate also fills the form and the chosen list for editing. The
 * companion functions searchDoctors, showSpecializations and saveDoctor read and replace this
 * activity's lateinit fields, so they must only run after onCreate has set them up.
 */
package com.obrovan.medical.Activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import app.medical.listeners.DoctorsAddUpdateClickListener
import app.medical.listeners.DoctorsClearSearchClickListener
import app.medical.listeners.DoctorsSaveObserver
import app.medical.listeners.DoctorsSpecializationHandler
import app.medical.listeners.DoctorsSpecializationItemClickListener
import app.medical.listeners.DoctorsSpecializationTextWatcher
import app.medical.listeners.DoctorsSuggestionObserver
import app.medical.listeners.KeyboardDismissActivity
import app.medical.ui.DocSpecializationAdapter
import app.medical.ui.DoctorSpecializationAdapter
import app.network.api.MedicalServiceApi as ApiService
import e.g.a.f.repository.ApiRepository
import app.alert.data.MedicalCategory
import app.medical.network.ServiceLocator
import app.medical.viewmodel.DoctorsViewModel
import app.medical.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obrovan.medical.Model.DocSpecializationSpModel
import com.obrovan.medical.Model.LoginModel
import com.obrovan.medical.Model.MedicalDoctorSpModel
import com.obrovan.medical.Model.MedicalDoctorsModel
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions
import com.obrovan.medical.R
import app.util.ViewUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class DoctorsAddUpdateActivity : KeyboardDismissActivity() {


    @JvmField var isDataLoaded = false
    lateinit var doctorsViewModel: DoctorsViewModel
    private lateinit var service: ApiService
    lateinit var loadSpecializationAdapter: DocSpecializationAdapter
    lateinit var specialistSuggestedListAdapter : DoctorSpecializationAdapter
    @JvmField var searchText: String = ""
    /**
     * Page size for suggestion searches; searchDoctors always asks from offset 0, so at most this
     * many suggestions are requested per query.
     */
    @JvmField val SEARCH_LIMIT = 10
    @JvmField val DEFAULT_DEBOUNCE_MILLIS: Long = 50
    /**
     * Set in onCreate with DoctorsSpecializationHandler as its callback; it is lateinit, so
     * reading it before onCreate throws.
     */
    lateinit var handler: Handler
    /**
     * Stays 0 when the screen opens without a "medicalDoctor" extra; otherwise it is copied from
     * that extra. saveDoctor sends it either way, so adding and updating share one save path.
     */
    private var medicalDoctorId:Int=0
    /**
     * Filled the same way as medicalDoctorId and sent as the org doctor id in saveDoctor.
     */
    private var orgMedicalDoctorId:Int=0
    /**
     * Up navigation reuses back handling; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Returns null when the id is not in the current layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctors_add_update)
        // The Retrofit service is created first because the repository passed to the view model
        // factory is built on it.
        service = ServiceLocator.getRetrofitInstance().create(ApiService::class.java)
        // The factory is needed because the view model takes a repository; scoping to this
        // activity returns the same instance while the activity is alive.
        doctorsViewModel =
            ViewModelProvider(this, ViewModelFactory(ApiRepository(service))).get(
                DoctorsViewModel::class.java
            )
        // The dropdown adapter starts empty; showSpecializations later swaps in the search
        // results.
        loadSpecializationAdapter = DocSpecializationAdapter(
            this, R.layout.searchmedicine_in_district_listitem_medicine_suggestion, ArrayList<DocSpecializationSpModel>()
        )
        findViewById<MultiAutoCompleteTextView>(ViewIds.autocomplete_specialization).setAdapter(loadSpecializationAdapter)

        //initialize for selected specialization
        val llm = LinearLayoutManager(
            this@DoctorsAddUpdateActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Holds the chosen specializations; in edit mode it is filled below, and saveDoctor reads
        // its list and item count.
        specialistSuggestedListAdapter =
            DoctorSpecializationAdapter(ArrayList<DocSpecializationSpModel>())


        // The three lookups return the same RecyclerView; each assigns one part of its setup.
        findViewById<RecyclerView>(ViewIds.recycler_view_specialist).layoutManager = llm
        findViewById<RecyclerView>(ViewIds.recycler_view_specialist).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(ViewIds.recycler_view_specialist).adapter = specialistSuggestedListAdapter

        //buttons
        findViewById<MaterialButton>(ViewIds.btn_save_doctors).setOnClickListener(DoctorsAddUpdateClickListener(this))
        findViewById<ImageButton>(ViewIds.img_btn_close).setOnClickListener(DoctorsClearSearchClickListener(this))

        // The comma tokenizer lets several specializations share the field, so each completion
        // replaces only the text after the last comma.
        findViewById<MultiAutoCompleteTextView>(ViewIds.autocomplete_specialization).setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        findViewById<MultiAutoCompleteTextView>(ViewIds.autocomplete_specialization).onItemClickListener =  DoctorsSpecializationItemClickListener(this@DoctorsAddUpdateActivity)
        findViewById<MultiAutoCompleteTextView>(ViewIds.autocomplete_specialization).addTextChangedListener(DoctorsSpecializationTextWatcher(this@DoctorsAddUpdateActivity))
        // onCreate runs on the main thread, so this handler delivers its messages on the main
        // looper.
        handler = Handler(DoctorsSpecializationHandler(this@DoctorsAddUpdateActivity))


        //toolbar
        setSupportActionBar(findViewById(ViewIds.toolbar))
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.title = "Doctors Info"
        //edit view binding values
        if(intent.extras?.getSerializable("medicalDoctor")!=null){
            val medicalDoctorSpModel:MedicalDoctorSpModel =  intent.extras?.getSerializable("medicalDoctor") as MedicalDoctorSpModel
            findViewById<TextInputEditText>(ViewIds.txt_doctor_name).setText(medicalDoctorSpModel.getName())
            findViewById<TextInputEditText>(ViewIds.txt_doctor_nmc_no).setText(medicalDoctorSpModel.getGovVerifiedCode())
            findViewById<TextInputEditText>(ViewIds.txt_doctor_education).setText(medicalDoctorSpModel.getEducation())
            findViewById<TextInputEditText>(ViewIds.txt_doctor_associatedWith).setText(medicalDoctorSpModel.getAssociatedWith())
            findViewById<TextInputEditText>(ViewIds.txt_doctor_available_time).setText(medicalDoctorSpModel.getAvailableTime())
            // Specializations come as one string of entries separated by "|", each "name--id"; for
            // example "Cardiology--3|Neurology--7" yields "Cardiology--3" and "Neurology--7".
            val input: CharSequence = medicalDoctorSpModel.getSpecializations()
            val p: Pattern = Pattern.compile("\\|")
            val m: Matcher = p.matcher(input)
            val insStrings: MutableList<String>
            // The manual split keeps empty pieces, including a trailing one: "A--1|" gives "A--1"
            // and "". The loop below drops such empty pieces.
            if (m.find()) {
                // Split around every match
                insStrings = ArrayList(10)
                var start = 0
                do {
                    insStrings.add(input.subSequence(start, m.start()).toString())
                    start = m.end()
                } while (m.find())
                // Adds the text after the last separator, which would be missed inside the loop.
                insStrings.add(input.subSequence(start, input.length).toString())
            } else {
                // No pattern found
                insStrings = mutableListOf(input.toString())
            }


            // Both ids must be non-null in the passed model, or the non-null assertions throw.
            medicalDoctorId = medicalDoctorSpModel.getMedicalDoctorId()!!
            orgMedicalDoctorId = medicalDoctorSpModel.getOrgMedicalDoctorId()!!

            for (i in insStrings) {

                val docSpecializationSpModel = DocSpecializationSpModel()
                // Text before the first "--" is the name and text up to the next "--" is the id;
                // pieces without "--" are skipped. The id must parse as an integer after trimming,
                // so "Cardiology -- 3" works.
                val data: List<String> = i.split("--")
                if (data.size > 1) {
                    docSpecializationSpModel.setConfigSpecialistId(Integer.parseInt(data[1].trim().toString()))
                    docSpecializationSpModel.setDocSpecialization(data[0].trim().toString())
                    specialistSuggestedListAdapter.addSpecialization(docSpecializationSpModel)
                }
            }

        }



    }
    companion object {
        /**
         * This method is responsible to search doctors specialization
         */
        @JvmStatic
        fun searchDoctors(
            doctorActivity: DoctorsAddUpdateActivity,
            inputSearchString: String?,
        ) {
            // Each search asks for the first page only: offset 0, limit SEARCH_LIMIT, and the
            // search type set to the Doctor category name.
            val pSearch: PaginationRequestMedicalSuggestions =
                PaginationRequestMedicalSuggestions()
            pSearch.setSearch(inputSearchString)
            pSearch.setSearchType(MedicalCategory.Doctor.name) //"Doctor"
            pSearch.setLimit(doctorActivity.SEARCH_LIMIT)
            pSearch.setOffset(0)
            // The observer gets the activity and the query text it answers.
            val doctorsSpecializationObserver: DoctorsSuggestionObserver<Any> =
                DoctorsSuggestionObserver(
                    doctorActivity,
                    inputSearchString
                )
            // Every call starts a new request and attaches another observer, bound to the
            // activity's lifecycle, to the result.
            val medicineResults =
                doctorActivity.doctorsViewModel.callEasyDocSpecializations(pSearch)
            medicineResults.observe(
                doctorActivity,
                doctorsSpecializationObserver
            )
        }

        @JvmStatic
        fun showSpecializations(
            doctorActivity: DoctorsAddUpdateActivity,
            docSpecializationSpModelList: MutableList<DocSpecializationSpModel>?
        ) {

            // The list must not be null. An empty result gets one placeholder entry with id -1, so
            // the dropdown shows one entry instead of none.
            if(docSpecializationSpModelList!!.size == 0){
                val address = DocSpecializationSpModel()
                address.setConfigSpecialistId(-1)
                docSpecializationSpModelList!!.add(address)
            }

            // The adapter's old list is cleared and then replaced by the caller's list object, and
            // notifyDataSetChanged redraws the dropdown.
            doctorActivity.loadSpecializationAdapter.specializations.clear()
            doctorActivity.loadSpecializationAdapter.specializations = docSpecializationSpModelList
            doctorActivity.loadSpecializationAdapter.notifyDataSetChanged()
        }
        /**
         * Reads the form, checks the required fields and posts the doctor only if every check
         * passes.
         */
        @JvmStatic
        fun saveDoctor(doctorActivity: DoctorsAddUpdateActivity){
            val medicalDoctorsModel: MedicalDoctorsModel = MedicalDoctorsModel()
            medicalDoctorsModel.setDoctorName(doctorActivity.findViewById<TextInputEditText>(ViewIds.txt_doctor_name).text.toString())
            medicalDoctorsModel.setEducation(doctorActivity.findViewById<TextInputEditText>(ViewIds.txt_doctor_education).text.toString())
            medicalDoctorsModel.setNmcNo(doctorActivity.findViewById<TextInputEditText>(ViewIds.txt_doctor_nmc_no).text.toString())
            medicalDoctorsModel.setAssociatedWith(doctorActivity.findViewById<TextInputEditText>(ViewIds.txt_doctor_associatedWith).text.toString())
            // The single specialization id is always 0; the chosen specializations go in as the
            // adapter's list on the next step.
            medicalDoctorsModel.setSpecializationId(0)
            medicalDoctorsModel.setAvailableTime(doctorActivity.findViewById<TextInputEditText>(ViewIds.txt_doctor_available_time).text.toString())
            medicalDoctorsModel.setMedicalDoctorId(doctorActivity.medicalDoctorId)
            medicalDoctorsModel.setMedicalOrgDoctorId(doctorActivity.orgMedicalDoctorId)

            medicalDoctorsModel.setSpecializations(doctorActivity.specialistSuggestedListAdapter.list)
            var validSuccess: Boolean = true
            // Checks run in order and stop at the first failure, so only one field gets an error
            // marker at a time: name, then education, then at least one chosen specialization. NMC
            // number, associated-with and available time may be empty.
            if(medicalDoctorsModel.getDoctorName().length == 0){
                doctorActivity.findViewById<EditText>(ViewIds.txt_doctor_name).error = "Doctor name is required."
                validSuccess = false
            }
            else if(medicalDoctorsModel.getEducation().length == 0){
                doctorActivity.findViewById<EditText>(ViewIds.txt_doctor_education).error = "Education level is required."
                validSuccess = false
            }else if(doctorActivity.specialistSuggestedListAdapter.getItemCount() == 0){
                doctorActivity.findViewById<MultiAutoCompleteTextView>(ViewIds.autocomplete_specialization).error = "Please add specialization."
                validSuccess = false
            }

            if(validSuccess){
                // Login details come from the private preferences written at login.
                val sharedPref: SharedPreferences = doctorActivity.getSharedPreferences(
                    "lakhpati_login", Context.MODE_PRIVATE
                )
                val userName = sharedPref.getString("uName", null)
                val eId = sharedPref.getString("eId", null)
                // If values are missing, the user detail id becomes 0, the org id -1, tokens an
                // empty string and the name and eId null.
                val uId = sharedPref.getInt("uDetailId", 0)
                val token = sharedPref.getString("token", "")
                val refreshToken = sharedPref.getString("rToken", "")
                val medicalOrgId = sharedPref.getInt("medicalOrgId", -1)
                val loginModel: LoginModel = LoginModel(
                    eId, uId, userName, token, refreshToken
                )
                loginModel.setMedicalOrgId(medicalOrgId)


                // The progress bar is shown before the request starts.
                ViewUtils.show(doctorActivity.findViewById<ProgressBar>(ViewIds.my_progressBar))
                medicalDoctorsModel.setMedicalOrgId(loginModel.getMedicalOrgId()!!)
                medicalDoctorsModel.setUserDetailId(loginModel.getUserDetailId()!!)
                val doctorsPostResponseObserver: DoctorsSaveObserver<Any> = DoctorsSaveObserver(doctorActivity)
                // The stored token is sent together with the model.
                val doctorPostResults =
                    doctorActivity.doctorsViewModel.postEasyDoctors(
                        loginModel.getToken(),
                        medicalDoctorsModel
                    )
                // DoctorsSaveObserver receives the post result, bound to this activity's
                // lifecycle.
                doctorPostResults.observe(doctorActivity, doctorsPostResponseObserver)
            }

        }


    }
}
