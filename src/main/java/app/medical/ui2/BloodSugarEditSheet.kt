package app.medical.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrovan.medical.Activities.BloodSugarRecordActivity
import com.obrovan.medical.Model.BloodSugarReportModel
import com.obrovan.medical.Model.LoginModel
import app.alert.data.AppUtils
import app.alert.data.MealTimeType
import app.medical.viewmodel.BloodPressureViewModel
import app.medical.viewmodel.ViewModelFactory
import app.network.api.MedicalServiceApi as ApiService
import e.g.a.f.repository.ApiRepository
import app.util.ViewUtils
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import com.obrovan.medical.R

class BloodSugarEditSheet() : BottomSheetDialogFragment(), RadioGroup.OnCheckedChangeListener {

    lateinit var bloodPressureViewModel: BloodPressureViewModel
    lateinit var apiService: ApiService
    lateinit var recordActivity: BloodSugarRecordActivity
    lateinit var bloodSugarReportModel: BloodSugarReportModel


    val calendar: Calendar = Calendar.getInstance()

    var measureType: String = MealTimeType.Random.toString()
    val radioGroups = HashMap<Int, RadioGroup>()
    val measureTypeIds = HashMap<String, Int>()
    val measureTypeLabels = HashMap<String, String>()
    private val btn_save_sugar_report: View get() = requireView().findViewById(R.id.btn_save_sugar_report)
    private val img_timepicker: View get() = requireView().findViewById(R.id.img_timepicker)
    private val txt_bp_date: TextView get() = requireView().findViewById(R.id.txt_bp_date)
    private val txt_bp_time: TextView get() = requireView().findViewById(R.id.txt_bp_time)
    private val img_datepicker: View get() = requireView().findViewById(R.id.img_datepicker)
    private val chk_random_g: RadioGroup get() = requireView().findViewById(R.id.chk_random_g)
    private val chk_breakfast: RadioGroup get() = requireView().findViewById(R.id.chk_breakfast)
    private val chk_launch: RadioGroup get() = requireView().findViewById(R.id.chk_launch)
    private val chk_dinner: RadioGroup get() = requireView().findViewById(R.id.chk_dinner)
    private val edit_sugar_measure_value: android.widget.EditText get() = requireView().findViewById(R.id.edit_sugar_measure_value)
    private val my_progressBar: View get() = requireView().findViewById(R.id.my_progressBar)


    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system recreates the sheet (a rotation), the report comes back from its saved state.
        savedInstanceState?.getString("bloodSugarReportModel")?.let {
            bloodSugarReportModel = AppUtils.fromJson(BloodSugarReportModel::class.java, it)
        }
        // The recreated sheet belongs to the recreated activity.
        savedInstanceState?.let { recordActivity = activity as BloodSugarRecordActivity }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::bloodSugarReportModel.isInitialized) outState.putString("bloodSugarReportModel", AppUtils.toJson(bloodSugarReportModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.bottomsheet_blood_sugar_edit_record, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        btn_save_sugar_report.setOnClickListener(SubmitClickListener(this))
        img_timepicker.setOnClickListener(TimePickerClickListener2(this))
        txt_bp_date.setOnClickListener(DatePickerClickListener3(this))
        txt_bp_time.setOnClickListener(TimePickerClickListener3(this))
        img_datepicker.setOnClickListener(DatePickerClickListener4(this))

        val timeFormat = SimpleDateFormat(getString(R.string.time_pattern_hh_mm))
        txt_bp_time.text = timeFormat.format(calendar.time)

        val dateFormat = SimpleDateFormat(getString(R.string.date_yyyyMMdd))
        txt_bp_date.text = dateFormat.format(calendar.time)


        measureTypeLabels[MealTimeType.Random.toString()] = "Random"
        measureTypeLabels[MealTimeType.PreBreakFast.toString()] = "Pre Breakfast"
        measureTypeLabels[MealTimeType.PostBreakFast.toString()] = "Post BreakFast"
        measureTypeLabels[MealTimeType.PreLunch.toString()] = "Pre Launch"
        measureTypeLabels[MealTimeType.PostLunch.toString()] = "Post Launch"
        measureTypeLabels[MealTimeType.PreDinner.toString()] = "Pre Dinner"
        measureTypeLabels[MealTimeType.PostDinner.toString()] = "Post Dinner"


        // Pre and post buttons of one meal share a RadioGroup, so one group appears under two
        // button ids.
        radioGroups[R.id.chk_random] = chk_random_g
        radioGroups[R.id.chk_pre_breakfast] = chk_breakfast
        radioGroups[R.id.chk_post_breakfast] = chk_breakfast
        radioGroups[R.id.chk_pre_launch] = chk_launch
        radioGroups[R.id.chk_post_launch] = chk_launch
        radioGroups[R.id.chk_pre_dinner] = chk_dinner
        radioGroups[R.id.chk_post_dinner] = chk_dinner

        measureTypeIds[MealTimeType.Random.toString()] = R.id.chk_random
        measureTypeIds[MealTimeType.PreBreakFast.toString()] = R.id.chk_pre_breakfast
        measureTypeIds[MealTimeType.PostBreakFast.toString()] = R.id.chk_post_breakfast
        measureTypeIds[MealTimeType.PreLunch.toString()] = R.id.chk_pre_launch
        measureTypeIds[MealTimeType.PostLunch.toString()] = R.id.chk_post_launch
        measureTypeIds[MealTimeType.PreDinner.toString()] = R.id.chk_pre_dinner
        measureTypeIds[MealTimeType.PostDinner.toString()] = R.id.chk_post_dinner

        chk_random_g.setOnCheckedChangeListener(this)
        chk_breakfast.setOnCheckedChangeListener(this)
        chk_launch.setOnCheckedChangeListener(this)
        chk_dinner.setOnCheckedChangeListener(this)

        // The model is only set when an existing record is being edited. Otherwise the sheet
        // starts blank with the current date and time.
        if (this::bloodSugarReportModel.isInitialized) {
            edit_sugar_measure_value.setText(bloodSugarReportModel.sugarLevel.toString())
            // recordedDate is expected as "<date>T<time>". The time keeps its first 5 characters,
            // so "HH:mm:ss" gives "HH:mm". If there is no "T", or the time is shorter than 5
            // characters, this throws.
            txt_bp_time.text =
                bloodSugarReportModel.recordedDate.split("T")[1].substring(0, "hh:mm".length)
            txt_bp_date.text = bloodSugarReportModel.recordedDate.split("T")[0]
            val id = measureTypeIds[bloodSugarReportModel.measureType]

            if (id != null) {
                // check() fires onCheckedChanged, which sets measureType. An unknown measureType
                // leaves every button unchecked and measureType stays Random.
                radioGroups[id]?.check(id)
            }
        } else {
            // This check also goes through onCheckedChanged, keeping measureType in step with the
            // default of Random.
            chk_random_g.check(R.id.chk_random)
        }


        apiService = app.medical.network.ServiceLocator.getRetrofitInstance()!!.create(
            ApiService::class.java
        )
        val viewModelFactory =
            ViewModelFactory(ApiRepository(apiService))
        bloodPressureViewModel =
            ViewModelProvider(this, viewModelFactory)[BloodPressureViewModel::class.java]

    }

    companion object {

        @JvmStatic
        fun isValidMeasure(fragment: BloodSugarEditSheet): Boolean {
            // The empty check comes first, so the length rule only applies to entered text.
            return if (fragment.edit_sugar_measure_value.text.toString().isEmpty()) {
                fragment.edit_sugar_measure_value.error = "Please enter your measured value."
                false
            } else if (ViewUtils.textOf(fragment.edit_sugar_measure_value).length > 4) {
                fragment.edit_sugar_measure_value.error = "Only 4 digit number allowed."
                false
            } else {
                true
            }
        }

        @JvmStatic
        fun saveReport(fragment: BloodSugarEditSheet) {


            val sharedPreferences =
                fragment.activity!!.getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE)

            val userName = sharedPreferences.getString("uName", null)
            val userEmail = sharedPreferences.getString("eId", null)
            // Missing preferences fall back to 0, -1 and "" rather than null.
            val userDetailId = sharedPreferences.getInt("uDetailId", 0)
            val token = sharedPreferences.getString("token", "")
            val rToken = sharedPreferences.getString("rToken", "")
            val orgId = sharedPreferences.getInt("medicalOrgId", -1)


            val model = LoginModel(userEmail, userDetailId, userName, token, rToken)
            model.medicalOrgId = orgId

            val reportModel = BloodSugarReportModel()
            reportModel.sugarLevel = ViewUtils.doubleOf(fragment.edit_sugar_measure_value)
            reportModel.measureType = fragment.measureType
            reportModel.measureTypeDescription =
                fragment.measureTypeLabels[fragment.measureType].toString()
            // This rebuilds the same "<date>T<time>" shape that onViewCreated splits, with no
            // seconds part.
            reportModel.recordedDate =
                fragment.txt_bp_date.text.toString() + "T" + fragment.txt_bp_time.text.toString()


            // Only an edited record carries these ids. A new record keeps the model's defaults.
            if (fragment::bloodSugarReportModel.isInitialized) {
                reportModel.configMeasureTypeId = fragment.bloodSugarReportModel.configMeasureTypeId
                reportModel.bloodSugarReportId = fragment.bloodSugarReportModel.bloodSugarReportId
            }


            reportModel.userDetailId = model.userDetailId

            // code for sending data to server
            ViewUtils.show(fragment.my_progressBar)
            ViewUtils.disable(fragment.btn_save_sugar_report)


            // Tying the observer to viewLifecycleOwner drops it once the sheet's view is
            // destroyed.
            fragment.bloodPressureViewModel.saveBloodSugarReport(model.token, reportModel).observe(
                fragment.viewLifecycleOwner,
                BloodSugarReportObserver(fragment, kotlin.jvm.internal.Ref.ObjectRef<BloodSugarReportModel>().also { it.element = reportModel })
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // first() throws NoSuchElementException when checkedId is not in measureTypeIds, as with
        // the -1 a RadioGroup reports after clearCheck(). This is why the listeners are detached
        // below.
        measureType = measureTypeIds.filterValues { it == checkedId }.keys.first()

        val currentRadioGroup = radioGroups[checkedId]

        // Only one button may stay checked across all the meal groups
        for (rg in radioGroups) {
            rg.value.setOnCheckedChangeListener(null)
            rg.value.clearCheck()
            rg.value.setOnCheckedChangeListener(this)
        }

        // Re-checking with the listener detached keeps the check from re-entering this method.
        // measureType has already been set above.
        currentRadioGroup?.setOnCheckedChangeListener(null)
        currentRadioGroup?.check(checkedId)
        currentRadioGroup?.setOnCheckedChangeListener(this)

    }
}
