/*
 * Lets a user compose an emergency request in a bottom sheet hosted by EmergencyUrgentActivity,
 * with a title, description, phone number and the device's position. The location button hands off
 * to a permission flow whose callback starts network location updates. The first fix is stored in
 * latitude and longitude, saved to shared preferences and shown on the button, and then updates
 * stop. validateForm checks the fields in a fixed order, and loadDoctors closes the sheet and
 * refreshes the host's list. onCreateView sets myActivity and appPermission, which the callbacks
 * use, so it has to run before any of them.
 */
package app.medical.ui2

import android.content.Context
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.alert.data.PermissionCallback
import app.alert.data.PermissionManager
import app.network.api.MedicalServiceApi as ApiService
import app.medical.network.ServiceLocator
import app.medical.listeners.EmergencyRefreshListener
import e.g.a.f.repository.ApiRepository
import app.medical.viewmodel.DoctorViewModel
import app.medical.viewmodel.ViewModelFactory
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.iid.FirebaseInstanceId
import com.obrovan.medical.Activities.EmergencyUrgentActivity
import com.obrovan.medical.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.ViewUtils

class EmergencyRequestFragment : BottomSheetDialogFragment() {
    /**
     * Stays 0.0 until the first location fix; validateForm treats a longitude of 0.0 as no
     * position taken yet.
     */
    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
    /**
     * Set in onCreateView; it also holds the LocationManager, so the listener can stop the updates
     * that permissionCallback started.
     */
    lateinit var appPermission: PermissionManager
    /**
     * Built when the fragment object is constructed, one Retrofit proxy per fragment instance, and
     * passed to the repository in setViewModel.
     */
    val apiService: ApiService =
        ServiceLocator.getRetrofitInstance().create(ApiService::class.java)
    var viewModel: DoctorViewModel? = null
    /**
     * Starts empty, and nothing in this class assigns it; onCreateView passes the fragment to
     * FcmTokenListener for the instance ID result.
     */
    @JvmField
    var fcmToken = ""
    /**
     * Cast from the host in onCreateView, so a host other than EmergencyUrgentActivity throws
     * ClassCastException there.
     */
    lateinit var myActivity: EmergencyUrgentActivity

    // Receives location updates and shows the position on the location button
    private var locationListener: LocationListener = object : LocationListener {
        // The coordinates are stored even when the sheet is detached; saving, stopping the updates
        // and changing the button all need an attached activity.
        override fun onLocationChanged(location: Location) {

            latitude = location.getLatitude()
            longitude = location.getLongitude()

            if (activity != null) {
                // Saved as latitude:longitude, for example 12.97:77.59, under the key
                // last_active_location in the preferences file of the same name.
                val txt = "$latitude:$longitude"
                // Remember the last received position
                val editor = (activity as Context)
                    .getSharedPreferences("last_active_location", Context.MODE_PRIVATE).edit()
                editor.putString("last_active_location", txt)
                editor.apply()
                val locationManager = appPermission.locationManager
                // Removing the listener after the first fix makes this a one-shot position request
                // instead of continuous tracking.
                locationManager?.removeUpdates(this)
                // The button then reads, for example, 12.97 -- 77.59 and gets a tick icon tinted
                // with MULTIPLY.
                requireView().findViewById<Button>(com.obrovan.medical.R.id.btn_get_my_location)
                    .setText("$latitude -- $longitude")
                requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_get_my_location)
                    .icon =
                    resources.getDrawable(com.obrovan.medical.R.drawable.tick, null)
                requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_get_my_location)
                    .setIconTintMode(PorterDuff.Mode.MULTIPLY)

            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            // Not Used
        }

        override fun onProviderEnabled(provider: String) {
            // Not Used
        }

        override fun onProviderDisabled(provider: String) {
            // Not Used
        }
    }

    // to get the permission of location
    @JvmField
    var permissionCallback: PermissionCallback = object : PermissionCallback {
        override fun onPermissionGranted() {
            // Uses the network provider with zero minimum time and distance, so a fix is delivered
            // as soon as one is available; the manager is kept on appPermission for the later
            // removeUpdates.
            appPermission.locationManager = (myActivity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).also { it.requestLocationUpdates("network", 0L, 0f, locationListener) }
        }

        override fun onPermissionDenied() {
            // On denial, the location button's text and icon change to show the refusal, and a
            // message explains that the permission is needed.
            requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_get_my_location)
                .setText("Permission Denied...")
            requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_get_my_location)
                .icon =
                myActivity.getDrawable(com.obrovan.medical.R.drawable.ic_thumb_down_black_24dp)
            ViewUtils.showMessage(
                "Location permission is required",
                myActivity,
                false,
                0,
                0,
                8
            )
        }
    }
    /**
     * Checks the fields in order and stops at the first failure: a title of 11 to 50 characters, a
     * description of 11 to 500, a non-zero longitude, then a phone number of exactly 10
     * characters. A failing field gets an error set on it, while a missing position shows a
     * message instead. Only a fully valid form returns true; for example, a 10-character title
     * fails the first length check.
     */
    fun validateForm(): Boolean {
        if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).text != null) {
            if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).text.toString().length > 10) {
                if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).text.toString().length <= 50) {
                    if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).text != null) {
                        if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).text.toString()
                                .length > 10
                        ) {
                            if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).text.toString().length <= 500) {
                                if (longitude == 0.0) {
                                    ViewUtils.showMessage(
                                        "Please press get my location button.",
                                        myActivity,
                                        false,
                                        0,
                                        0,
                                        8
                                    )
                                } else {
                                    if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_phone_no).text != null) {
                                        // Only the length is checked, so any 10 characters pass.
                                        if (requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_phone_no).text.toString().length == 10) {
                                            return true
                                        } else {
                                            requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_phone_no)
                                                .error = "10 digit phone number required"
                                        }
                                    } else {
                                        requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_phone_no)
                                            .error = "10 digit phone number required"
                                    }
                                }
                            } else {
                                requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).error =
                                    "Minimum 10 to 500  characters required."
                            }
                        } else {
                            requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).error =
                                "Minimum 10 to 500  characters required."
                        }
                    } else {
                        requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_description).error =
                            "Minimum 10 to 500  characters required."
                    }
                } else {
                    requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).error =
                        "Minimum 10 to 50  characters required."
                }
            } else {
                requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).error =
                    "Minimum 10 to 50  characters required."
            }
        } else {
            requireView().findViewById<TextInputEditText>(com.obrovan.medical.R.id.txt_emergency_title).error =
                "Minimum 10 to 50  characters required."
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null before onCreateView has produced a view or after the view is destroyed; each
     * call searches the view tree again.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // Entered from RefreshTask on the Timer's thread: on the main thread, closes the sheet and
    // reloads the host's emergency list from the first page, as a pull to refresh does.
    fun loadDoctors() {
        myActivity.runOnUiThread {
            dismiss()
            EmergencyRefreshListener(myActivity).onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.activity_emergency_request, container, false)
        // myActivity and appPermission are set here, before onViewCreated wires the buttons and
        // before any callback that uses them can run.
        myActivity = activity as EmergencyUrgentActivity
        appPermission = PermissionManager(myActivity)
        setViewModel()
        // The instance ID task's completion is delivered on the main thread to FcmTokenListener,
        // which receives this fragment.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenListener<Any>(this))
        return view

    }

    private fun setViewModel() {
        val apiRepository = ApiRepository(apiService)
        // Scoped to this fragment, so the provider returns the existing DoctorViewModel for this
        // fragment instead of building another one.
        viewModel = ViewModelProvider(this, ViewModelFactory(apiRepository)).get(
            DoctorViewModel::class.java)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Permission results are forwarded unchanged to PermissionManager.
        appPermission.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both click listeners receive this fragment, so they can reach its fields and methods.
        requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_get_my_location)
            .setOnClickListener(LocationPermissionClickListener(this))
        requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_emergency_request)
            .setOnClickListener(EmergencySubmitListener(this))
    }
}
