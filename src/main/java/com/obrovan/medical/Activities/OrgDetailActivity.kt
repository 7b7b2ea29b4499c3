/*
 * Shows one medical organization passed in as a serializable extra: its name, address, view count,
 * distance, a horizontal image strip and tabbed detail pages. onCreate reads the model first,
 * because every view binding after it depends on that model. It then binds the views, keeps the
 * tab strip following pager swipes, and reports a view to MedicalOrgApi without waiting for the
 * result. The three getters hand the same model to other classes. startLocationRequest stores a
 * PermissionManager in appRequest, so onRequestPermissionsResult can forward the system's answer
 * to it.
 */
package com.obrovan.medical.Activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obrovan.medical.Model.FutsalOrgInfoSpModel
import com.obrovan.medical.Model.ImageUploadModel
import com.obrovan.medical.Model.MedicalOrgInfoSpModel
import com.obrovan.medical.R

import app.alert.data.Permission
import app.alert.data.PermissionManager
import app.medical.network.ServiceLocator
import app.medical.listeners.KeyboardDismissActivity
import app.medical.listeners.OrgBottomSheetClickListener
import app.medical.listeners.OrgDetailClickListener2
import app.medical.listeners.OrgDetailDoctorClickListener
import app.medical.listeners.OrgDirectionsClickListener2
import app.medical.listeners.OrgPhoneCallCallback
import app.medical.listeners.OrgTabSelectedListener
import app.medical.listeners.ValidatedReturnCallback
import app.medical.ui.DetailPagerAdapter
import app.medical.ui.MedicalImagesAdapter
import app.medical.ui2.DoctorsFragment
import app.medical.ui2.MedicineBottomSheet
import app.network.api.MedicalOrgApi

import app.util.ViewUtils


class OrgDetailActivity : KeyboardDismissActivity() {
    lateinit var medicalOrgInfoModel: MedicalOrgInfoSpModel
    lateinit var imgListRecycleViewAdapter: MedicalImagesAdapter
    /**
     * Both helpers are created in onCreate and are null until then.
     */
    var listHelper: MedicineBottomSheet? = null
    var utilHelper: DoctorsFragment? = null
    lateinit var tabsAdapter: DetailPagerAdapter
    /**
     * Intent extra key the organization model must be stored under.
     */
    val extraKey = "medicalDetail"
    /**
     * Stays null until startLocationRequest runs; permission results are forwarded only when it is
     * set.
     */
    var appRequest: PermissionManager? = null
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val btn_call: View get() = findViewById(R.id.btn_call)
    private val btn_direction: View get() = findViewById(R.id.btn_direction)
    private val recycler_view_images: RecyclerView get() = findViewById(R.id.recycler_view_images)
    private val txt_orgName: TextView get() = findViewById(R.id.txt_orgName)
    private val txt_orgAddress: TextView get() = findViewById(R.id.txt_orgAddress)
    private val txt_orgViews: TextView get() = findViewById(R.id.txt_orgViews)
    private val txt_org_distance: TextView get() = findViewById(R.id.txt_org_distance)
    private val tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
    private val view_pager: ViewPager get() = findViewById(R.id.view_pager)
    private val btn_search_doctor: View get() = findViewById(R.id.btn_search_doctor)
    private val btn_search_medicine: View get() = findViewById(R.id.btn_search_medicine)
    /**
     * Forwards results only to a PermissionManager created by startLocationRequest; before that,
     * only super sees them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        appRequest?.let {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.orgdetail_activity_medical_detail)
        toolbar.let { toolbar2 ->
            setSupportActionBar(toolbar2)
            supportActionBar?.title = resources.getString(R.string.app_name_medical)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Throws if the extra is missing or of another type, since the result is cast to a
        // non-null MedicalOrgInfoSpModel.
        medicalOrgInfoModel = intent.extras?.getSerializable(extraKey) as MedicalOrgInfoSpModel
        listHelper = MedicineBottomSheet()
        utilHelper = DoctorsFragment()
        btn_call.setOnClickListener(OrgDetailClickListener2(this))
        btn_direction.setOnClickListener(OrgDirectionsClickListener2(this))
        val imgListModelArrayList = ArrayList<ImageUploadModel>()
        imgListRecycleViewAdapter = MedicalImagesAdapter(imgListModelArrayList, this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_view_images!!.layoutManager = linearLayoutManager
        recycler_view_images!!.itemAnimator = DefaultItemAnimator()
        recycler_view_images!!.adapter = imgListRecycleViewAdapter
        txt_orgName!!.text = medicalOrgInfoModel.title
        txt_orgAddress!!.text = medicalOrgInfoModel.address
        // Example: a noOfVisitors of 12 gives "( 12 ) views".
        txt_orgViews!!.text = StringBuilder().append("( ").append(medicalOrgInfoModel.noOfVisitors).append(" ) views").toString()
        // A nearDistance of exactly -1.0 hides the label. Otherwise it is shown with two decimals,
        // so 3.456 appears as (3.46 km away).
        if(medicalOrgInfoModel.nearDistance ==-1.0)
            ViewUtils.hide(txt_org_distance)
        else
            txt_org_distance.text = String.format("(%.2f km away)",medicalOrgInfoModel.nearDistance)
        val imgListModels = medicalOrgInfoModel.imgListModel
        // Replaces the adapter's images with the model's list rather than appending to them.
        imgListRecycleViewAdapter.images.clear()
        imgListRecycleViewAdapter.images.addAll(imgListModels)
        imgListRecycleViewAdapter!!.notifyDataSetChanged()
        val fragmentManager = supportFragmentManager
        // The page count comes from the tabs declared in the layout, so the pager gets as many
        // pages as the layout has tabs.
        val tabCount = tab_layout!!.tabCount
        tabsAdapter = DetailPagerAdapter(fragmentManager, tabCount, this)
        view_pager!!.adapter = tabsAdapter
        // ViewPager raises limits below 1 to 1, so neighbouring pages still stay loaded.
        view_pager!!.offscreenPageLimit = 0
        view_pager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        tab_layout.addOnTabSelectedListener(OrgTabSelectedListener(this))
        val medicalOrgInfoApiInterface = ServiceLocator.getInstance().create(MedicalOrgApi::class.java)
        // The call is neither stored nor cancelled; its result only reaches
        // ValidatedReturnCallback.
        val callbackCall = medicalOrgInfoApiInterface.updateOrgView(medicalOrgInfoModel.organizationId)
        callbackCall.enqueue(ValidatedReturnCallback())
        btn_search_doctor.setOnClickListener(OrgDetailDoctorClickListener(this))
        btn_search_medicine.setOnClickListener(OrgBottomSheetClickListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen and still passes the item on to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun getMedicalOrgInfo(): MedicalOrgInfoSpModel {
        return medicalOrgInfoModel
    }

    /**
     * Casts the same model, and throws ClassCastException unless the extra was a
     * FutsalOrgInfoSpModel.
     */
    fun getFutsalOrgInfo(): FutsalOrgInfoSpModel {
        return medicalOrgInfoModel as FutsalOrgInfoSpModel
    }

    /**
     * Returns the same object as getMedicalOrgInfo.
     */
    fun getOrgInfoModel(): MedicalOrgInfoSpModel {
        return medicalOrgInfoModel
    }

    fun showNoInternetMessage(){
        ViewUtils.showToast(getString(R.string.no_internet), this@OrgDetailActivity, false, 1)
    }

    companion object{
        /**
         * Requests the first entry of Permission.getPermissions() with OrgPhoneCallCallback.
         * Keeping the manager in appRequest lets onRequestPermissionsResult route the result back
         * to it.
         */
        @JvmStatic
        fun startLocationRequest(activity: OrgDetailActivity) {
            activity.appRequest = PermissionManager(activity)
            activity.appRequest!!.requestPermission(activity, Permission.Companion.getPermissions()[0], OrgPhoneCallCallback(activity))
        }
    }
}
