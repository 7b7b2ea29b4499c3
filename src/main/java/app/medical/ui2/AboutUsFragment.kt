/*
 * Builds the more-options screen and a bottom sheet dialog for the about-us content, both from
 * separate layouts. onViewCreated inflates the sheet, wires every menu row and sheet button to a
 * listener that receives this fragment, and reads the stored login values to decide whether the
 * logout button is shown. clearLoginPreferences wipes those stored values. toggleLicenseView opens
 * or closes the licence panel inside the sheet. onViewCreated must run before the sheet view or
 * dialog is used, because both are lateinit.
 */
package app.medical.ui2

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resource.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.Model.LoginModel
import com.obrovan.medical.R
import app.util.ViewUtils

/**
 * Fragment with the more options menu, holding the logout
 * button and the about us bottom sheet
 */
class AboutUsFragment : Fragment() {

    /**
     * Holds the inflated about-us sheet; toggleLicenseView reads it, so calling that method before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var aboutus_View: View
    lateinit var licenseDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_more_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflated with no parent because the view becomes the dialog's content rather than a
        // child of the fragment layout.
        aboutus_View =
            layoutInflater
                .inflate(R.layout.bottom_sheet_aboutus, null)
        // The hard cast means this fragment only works inside HomeActivity; any other host, or a
        // detached fragment, makes this line throw.
        licenseDialog = BottomSheetDialog(activity as HomeActivity)
        licenseDialog.setContentView(aboutus_View)
        //Logout
        requireView().findViewById<MaterialButton>(ViewIds.btn_log_out)
            .setOnClickListener(LogoutClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_nutrition)
            .setOnClickListener(NutritionClickListener2(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_calculator)
            .setOnClickListener(BmiCalculatorClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_disease)
            .setOnClickListener(DiseaseClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_about_us)
            .setOnClickListener(AboutUsClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_share)
            .setOnClickListener(ShareAppClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layout_feedback)
            .setOnClickListener(EmailClickListener(this))
        aboutus_View.findViewById<MaterialButton>(ViewIds.btn_private_policy)
            .setOnClickListener(PrivacyPolicyClickListener(this))
        aboutus_View.findViewById<MaterialButton>(ViewIds.btn_license)
            .setOnClickListener(LicensesClickListener(this))
        // The same preferences file and keys are read in BloodPressureEditFragment; a missing
        // uDetailId yields 0, so a user with no stored login falls into the hide branch below,
        // since the button is shown only when userDetailId is above zero.
        val sharedPref = requireActivity().getSharedPreferences(
            "lakhpati_login",
            Context.MODE_PRIVATE)
        val uName = sharedPref.getString("uName", null)
        val eId = sharedPref.getString("eId", null)
        val uDetailId = sharedPref.getInt("uDetailId", 0)
        val token = sharedPref.getString("token", "")
        val rToken = sharedPref.getString("rToken", "")
        val medicalOrgId = sharedPref.getInt("medicalOrgId", -1)
        val loginModel = LoginModel(eId, uDetailId, uName, token, rToken)
        loginModel.medicalOrgId = medicalOrgId
        if (loginModel.userDetailId > 0) {
            ViewUtils.show(requireView().findViewById<MaterialButton>(ViewIds.btn_log_out))
        } else {
            ViewUtils.hide(requireView().findViewById<MaterialButton>(ViewIds.btn_log_out))
        }
    }

    /**
     * Removes every key in the login preferences file, including the ones read above; apply()
     * queues the write asynchronously instead of blocking the caller.
     */
    fun clearLoginPreferences() {
        val editor =
            requireActivity().getSharedPreferences(
                "lakhpati_login",
                Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows/Hides the legal terms of the application
     */
    fun toggleLicenseView(licenses: String) {
        // Works as a toggle: a visible panel is hidden; otherwise the licence HTML is parsed again
        // into the text view, which is made to scroll its own content, before the panel is shown.
        if (aboutus_View.findViewById<LinearLayout>(ViewIds.layout_license).visibility == View.VISIBLE) {
            ViewUtils.hide(aboutus_View.findViewById<LinearLayout>(ViewIds.layout_license))
        } else {
            aboutus_View.findViewById<TextView>(ViewIds.txt_licenseContent).movementMethod =
                ScrollingMovementMethod()
            aboutus_View.findViewById<TextView>(ViewIds.txt_licenseContent).text =
                Html.fromHtml(licenses)
            ViewUtils.show(aboutus_View.findViewById<LinearLayout>(ViewIds.layout_license))
        }
    }
}
