package app.medical.ui2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resource.ids.ViewIds
import app.alert.data.AppUtils
import app.network.api.MedicalServiceApi as ApiService
import e.g.a.f.repository.ApiRepository
import app.medical.viewmodel.BloodPressureViewModel
import app.medical.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obrovan.medical.Activities.BloodPressureRecordActivity
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.LoginModel
import com.obrovan.medical.R
import app.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Set bloodPressureRecordModel before showing this sheet to edit that record. Leave it null to
 * create a new one.
 */
class BloodPressureEditFragment : BottomSheetDialogFragment() {
    val calendar: Calendar = Calendar.getInstance()
    private lateinit var apiService: ApiService
    private lateinit var bloodPressureViewModel: BloodPressureViewModel
    @JvmField
    var bloodPressureRecordModel: BloodPressureRecordModel? = null
    @JvmField
    var bloodPressureActivity: BloodPressureRecordActivity? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // When the system recreates the sheet (a rotation), the record comes back from its saved state.
            bloodPressureRecordModel = AppUtils.fromJson(BloodPressureRecordModel::class.java, savedInstanceState.getString("bloodPressureRecordModel"))
            // The recreated sheet belongs to the recreated activity.
            bloodPressureActivity = activity as BloodPressureRecordActivity
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("bloodPressureRecordModel", AppUtils.toJson(bloodPressureRecordModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.bottomsheet_blood_pressure_edit_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<MaterialButton>(ViewIds.btn_save_bp_report)
            .setOnClickListener(
                GuardedClickListener(this)
            )

        requireView().findViewById<ImageView>(ViewIds.img_timepicker).setOnClickListener {
            requireView().findViewById<TextView>(ViewIds.txt_bp_time).callOnClick()
        }

        requireView().findViewById<TextView>(ViewIds.txt_bp_date)
            .setOnClickListener(DatePickerClickListener(this))

        requireView().findViewById<TextView>(ViewIds.txt_bp_time)
            .setOnClickListener(TimePickerClickListener(this))

        requireView().findViewById<ImageView>(ViewIds.img_datepicker).setOnClickListener {
            DatePickerClickListener2(this).onClick(it)
        }
        // Defaults to the current time and date. When a record is being edited, its values
        // overwrite these below.
        requireView().findViewById<TextView>(ViewIds.txt_bp_time).text =
            SimpleDateFormat(getString(R.string.time_pattern_hh_mm)).format(calendar.time)
        requireView().findViewById<TextView>(ViewIds.txt_bp_date).text =
            SimpleDateFormat(getString(R.string.date_yyyyMMdd)).format(calendar.time)
        bloodPressureRecordModel?.let {
            requireView().findViewById<TextInputEditText>(ViewIds.edit_systolic).setText(it.systolic.toString())
            requireView().findViewById<TextInputEditText>(ViewIds.edit_diastolic).setText(it.diastolic.toString())
            requireView().findViewById<TextInputEditText>(ViewIds.edit_pulse).setText(it.pulse.toString())
            // recordedDate must contain a 'T', or index 1 throws. substring(0, 5) needs at least
            // five characters after it, e.g. "14:30:00" becomes "14:30".
            requireView().findViewById<TextView>(ViewIds.txt_bp_time).text =
                it.recordedDate.split("T")[1].substring(0, 5)
            requireView().findViewById<TextView>(ViewIds.txt_bp_date).text =
                it.recordedDate.split("T")[0]
        }
        // bloodPressureViewModel is lateinit and set only here. saveBloodPressureRecord depends on
        // it.
        apiService = app.medical.network.ServiceLocator.getRetrofitInstance()
                .create(ApiService::class.java)
        bloodPressureViewModel =
            ViewModelProvider(this, ViewModelFactory(ApiRepository(apiService)))
                    .get(BloodPressureViewModel::class.java)
    }

    companion object {
        /**
         * Checks that systolic, diastolic and pulse are filled in
         * and have at most 4 digits, marking the first bad field
         */
        @JvmStatic
        fun validateBloodPressureInputs(fragment: BloodPressureEditFragment): Boolean {
            val edit_systolic = fragment.requireView()
                .findViewById<TextInputEditText>(ViewIds.edit_systolic)
            val edit_diastolic = fragment.requireView()
                .findViewById<TextInputEditText>(ViewIds.edit_diastolic)
            val edit_pulse = fragment.requireView()
                .findViewById<TextInputEditText>(ViewIds.edit_pulse)

            // Empty checks come before length checks. Only the first failing field gets an error,
            // and the method returns at once.
            if (TextUtils.isEmpty(edit_systolic.text)) {
                edit_systolic.error = "Please enter your" +
                        " Systolic."
                return false
            }

            if (TextUtils.isEmpty(edit_diastolic.text)) {
                edit_diastolic.error = "Please enter your Diastolic."
                return false
            }
            if (TextUtils.isEmpty(edit_pulse.text)) {
                edit_pulse.error = "Please enter your Pulse rate."
                return false
            }

            // Length checks run only once all three fields are non-empty.
            if (ViewUtils.textOf(edit_systolic).length > 4) {
                edit_systolic.error = "Only 4 digit number allowed."
                return false
            }
            if (ViewUtils.textOf(edit_diastolic).length > 4) {
                edit_diastolic.error = "Only 4 digit number allowed."
                return false
            }
            if (ViewUtils.textOf(edit_pulse).length > 4) {
                edit_pulse.error = "Only 4 digit number allowed."
                return false
            }
            return true
        }

        /**
         * Saves Blood pressure Data
         */
        @JvmStatic
        fun saveBloodPressureRecord(fragment: BloodPressureEditFragment) {
            // Reads the same login preferences as AboutUsFragment, with the same defaults when
            // nothing is stored.
            val sharedPref = fragment.requireActivity().getSharedPreferences(
                    "lakhpati_login",
                    Context.MODE_PRIVATE
                )
            val uName = sharedPref.getString("uName", null)
            val eId = sharedPref.getString("eId", null)
            // With no stored login this is 0, and that 0 is sent as userDetailId.
            val uDetailId = sharedPref.getInt("uDetailId", 0)
            val token = sharedPref.getString("token", "")
            val rToken = sharedPref.getString("rToken", "")
            val medicalOrgId = sharedPref.getInt("medicalOrgId", -1)
            val loginModel = LoginModel(eId, uDetailId, uName, token, rToken)
            loginModel.medicalOrgId = medicalOrgId
            // The new model is held in an ObjectRef so the observer receives the same holder.
            val bloodPressureRecordModel = Ref.ObjectRef<BloodPressureRecordModel?>()
            bloodPressureRecordModel.element = BloodPressureRecordModel()
            bloodPressureRecordModel.element!!.systolic =
                ViewUtils.doubleOf(fragment.requireView().findViewById<TextInputEditText>(ViewIds.edit_systolic))
            bloodPressureRecordModel.element!!.diastolic =
                ViewUtils.doubleOf(fragment.requireView().findViewById<TextInputEditText>(ViewIds.edit_diastolic))
            bloodPressureRecordModel.element!!.pulse =
                ViewUtils.doubleOf(fragment.requireView().findViewById<TextInputEditText>(ViewIds.edit_pulse))
            // Rebuilds the date-'T'-time shape that onViewCreated splits apart, e.g. date text +
            // 'T' + "14:30".
            bloodPressureRecordModel.element!!.recordedDate =
                fragment.requireView().findViewById<TextView>(ViewIds.txt_bp_date).text.toString() + 'T' +
                    fragment.requireView().findViewById<TextView>(ViewIds.txt_bp_time).text.toString()
            // The record id is copied only when editing. Otherwise it keeps whatever
            // BloodPressureRecordModel() gives it.
            if (fragment.bloodPressureRecordModel != null) {
                bloodPressureRecordModel.element!!.bloodPressureRecordId =
                    fragment.bloodPressureRecordModel!!.bloodPressureRecordId
            }
            bloodPressureRecordModel.element!!.userDetailId = loginModel.userDetailId
            ViewUtils.show(fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar))
            ViewUtils.disable(fragment.requireView().findViewById<MaterialButton>(ViewIds.btn_save_bp_report))
            // The observer is tied to viewLifecycleOwner, so it is dropped when this view is
            // destroyed.
            fragment.bloodPressureViewModel.saveBloodPressureData(
                loginModel.token,
                bloodPressureRecordModel.element!!
            ).observe(
                fragment.viewLifecycleOwner,
                BloodPressureRecordObserver(fragment, bloodPressureRecordModel)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
