package app.medical.ui2

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.alert.data.Resource
import app.alert.data.ResultState as Status
import com.obrovan.medical.Activities.DrugpediaActivity
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.util.ViewUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This observer is bound to JobApplyBottomSheetDialog and reads its view, models and mail sender.
 */
class ApplicationObserver<T>(private val owner: JobApplyFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // Each emission is cast to Resource. A null value is ignored entirely.
        val resource = it as Resource<*>?
        resource?.also {
            // This runs for every non-null emission, before the status is checked.
            ViewUtils.hide(owner.requireView().findViewById<ProgressBar>(com.obrovan.medical.R.id.my_progressBar))
            // If the dialog is detached, no status is handled.
            if (owner.activity != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val data: ReturnModel? = (it.data) as ReturnModel?
                        if (data != null) {
                            val message = data.getMessage()
                            if (message != null) {
                                ViewUtils.showMessage(
                                    message,
                                    owner.activity!!,
                                    data.isSuccess!!,
                                    0,
                                    0,
                                    8
                                )
                            }
                        }
                        val returnModel = it.data as ReturnModel?
                        when ((returnModel?.isSuccess)!!) {
                            true -> {
                                // Mail the application with the resume to the company HR in the background
                                val host = owner.requireActivity()
                                GlobalScope.launch {
                                    var body = "Mr. " + owner.applyModel.userDisplayName + ", is applying for a job '" + owner.jobVacancy.Title + "' posted."
                                    body += " \n \n Please check my resume and my contact details are :"
                                    body += " \n Email : " + owner.applyModel.userEmailId + " "
                                    body += "\n Phone No: " + owner.applyModel.userPhoneNo + " "
                                    body += "\n \n" + "Thank you !!"
                                    val subject = "Application for job @ -- '" + owner.jobVacancy.MedicalOrgName + "' "
                                    // This sets the context class loader on the worker thread, so
                                    // class lookups made through it during sending resolve against
                                    // the app's classes.
                                    Thread.currentThread().setContextClassLoader(JobApplyFragment::class.java.classLoader)
                                    val sent = owner.credentials.sendMail(
                                        subject,
                                        body,
                                        owner.applyModel.userEmailId,
                                        owner.jobVacancy.CompanyHREmailId,
                                        owner.resumeFile
                                    )
                                    // The resume file is deleted only after sendMail returns
                                    // normally.
                                    owner.resumeFile?.delete()
                                    // The sheet is closed by now, so a failed mail is told on its host.
                                    if (!sent) {
                                        host.runOnUiThread { ViewUtils.showToast(host.getString(R.string.error_cv_not_mailed), host, false, 1) }
                                    }
                                }
                                // Dismissal does not wait for the mail.
                                owner.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
                    Status.ERROR -> {
                        // The result of u.a(context) chooses between the server-unavailable text
                        // and the no-internet text.
                        val message: String = if (ViewUtils.isNetworkAvailable(owner.context)) {
                            owner.getString(R.string.error_server_not_available)
                        } else {
                            owner.getString(R.string.no_internet)
                        }
                        ViewUtils.showMessage(
                            message, owner.activity!!, false,
                            1, 0, 8
                        )
                    }
                    Status.LOADING -> {
                        ViewUtils.show(owner.requireView().findViewById<ProgressBar>(com.obrovan.medical.R.id.my_progressBar))
                        // Returning here skips any later handling for the loading state.
                        return
                    }
                    Status.UNAUTHORIZED -> {
                        val message = owner.getString(R.string.error_server_not_available)
                        ViewUtils.showMessage(
                            message,
                            owner.activity as DrugpediaActivity, false, 1, 0, 8
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
