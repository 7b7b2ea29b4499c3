package app.medical.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.JobVacancyApplyModel;
import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.R;
import com.obrovan.medical.Utilities.KeyUtils;

import app.alert.data.AppUtils;
import app.medical.data.mail.MailSender;
import app.medical.network.ServiceLocator;
import app.medical.viewmodel.ServiceViewModel;
import app.medical.viewmodel.ViewModelFactory;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.resource.ids.ViewIds;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet for applying to one JobVacancySpModel with an attached resume file.
 */
public final class JobApplyFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public MedicalServiceApi jobVacancyApi;
    public JobVacancyApplyModel applyModel;
    /**
     * The result handler acts only on this request code, so results for any other code are
     * ignored.
     */
    private static final int APPLY_REQ_CODE = 777;
    /**
     * Must be set before a(View, Bundle) runs. Otherwise that method throws
     * UninitializedPropertyAccessException naming jobVacancySpModel.
     */
    public JobVacancySpModel jobVacancy;
    public Uri resumeUri;
    public File resumeFile;
    public String fileName;
    public MailSender credentials;
    public ServiceViewModel viewModel;
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the sheet (a rotation), the vacancy comes back from its saved state.
        if (savedInstanceState != null) {
            jobVacancy = AppUtils.fromJson(JobVacancySpModel.class, savedInstanceState.getString("jobVacancy"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("jobVacancy", AppUtils.toJson(jobVacancy));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the caller attaches the returned view rather than this method.
        return inflater.inflate(R.layout.bottom_sheet_job_apply, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((MaterialButton)this.findCachedView(ViewIds.btn_job_apply_browse)).setOnClickListener((View.OnClickListener)(new FilePickerClickListener(this)));
        ((MaterialButton)this.findCachedView(ViewIds.btn_job_medical_apply_now)).setOnClickListener((View.OnClickListener)(new ResumeUploadClickListener(this)));
        String jobVacancyEmail = new String(Base64.decode(new KeyUtils().getJobVacancyEmail(), 0));
        String jobVacancyPwd = new KeyUtils().getJobVacancyPwd();
        this.credentials = new MailSender(jobVacancyEmail, jobVacancyPwd);
        StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Object api = ServiceLocator.getInstance().create(MedicalServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "RetrofitClientInstance.g…e(ApiService::class.java)");
        this.jobVacancyApi = (MedicalServiceApi)api;
        this.applyModel = new JobVacancyApplyModel();
        TextView txtMedicalName = (TextView)this.findCachedView(ViewIds.txt_job_apply_medical_name);
        Intrinsics.checkExpressionValueIsNotNull(txtMedicalName, "txt_job_apply_medical_name");
        // The name is shown in single quotes; for example, Central becomes 'Central'.
        StringBuilder sb = (new StringBuilder()).append('\'');
        JobVacancySpModel vacancy = this.jobVacancy;
        if(vacancy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobVacancySpModel");
            throw null;
        }

        txtMedicalName.setText(sb.append(vacancy.getMedicalOrgName()).append('\'').toString());
        MedicalServiceApi service = this.jobVacancyApi;
        if(service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
            throw null;
        }

        ApiRepository repo = new ApiRepository(service);
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = new ViewModelFactory(repo);

        // Look up the view model in this fragment's store, creating it when missing
        androidx.lifecycle.ViewModel model = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(ServiceViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this, \u2026cyViewModel::class.java))");
        this.viewModel = (ServiceViewModel) model;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is null or carries no Uri, resumeUri becomes null and the file name field is
        // left unchanged.
        if (requestCode == APPLY_REQ_CODE) {
            this.resumeUri = data != null ? data.getData() : null;
            if (this.resumeUri != null) {
                Context context = this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                Uri uri = this.resumeUri;
                if (uri == null) {
                    Intrinsics.throwNpe();
                }

                ContentResolver contentResolver = context.getContentResolver();
                // "_display_name" is the OpenableColumns.DISPLAY_NAME column.
                String[] projection = new String[]{"_display_name"};
                Cursor cursor = null;
                String displayName = null;

                try {
                    try {
                        // A null cursor, an empty cursor or a null column leaves displayName null;
                        // the exception from a null cursor is caught and logged. The file name
                        // field is then set to null, which shows as empty, so validateForm later
                        // asks for the resume.
                        if ((cursor = contentResolver.query(uri, projection, (String)null, (String[])null, (String)null)).moveToFirst() && !cursor.isNull(0)) {
                            displayName = cursor.getString(0);
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                    }
                } finally {
                    // Runs on every path, including when the cursor is null.
                    if (cursor != null) cursor.close();
                }

                ((TextInputEditText)this.findCachedView(ViewIds.txt_job_apply_fileName)).setText((CharSequence)displayName);
            }
        }
    }

    /**
     * Caches view lookups by id until z() empties the cache. A null result is stored but never
     * reused, since a null entry triggers a fresh search. While K is null, it returns null and
     * caches nothing.
     */
    public View findCachedView(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), found);
            return found;
        } else {
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Checks name, email, phone and resume file name in that order. The first field whose text is
     * null or empty gets an error message and the result is false; later fields are neither
     * checked nor marked. Only emptiness is tested, so any non-empty text passes.
     */
    public static final boolean validateForm(JobApplyFragment fragment) {
        TextInputEditText fromEt = (TextInputEditText) fragment.findCachedView(ViewIds.txt_job_apply_name);
        Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_name");
        if(fromEt.getText() != null) {
            fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_name);
            Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_name");
            if(!Intrinsics.areEqual(String.valueOf(fromEt.getText()), "")) {
                fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_email);
                Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_email");
                if(fromEt.getText() != null) {
                    fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_email);
                    Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_email");
                    if(!Intrinsics.areEqual(String.valueOf(fromEt.getText()), "")) {
                        fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_phoneNo);
                        Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_phoneNo");
                        if(fromEt.getText() != null) {
                            fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_phoneNo);
                            Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_phoneNo");
                            if(!Intrinsics.areEqual(String.valueOf(fromEt.getText()), "")) {
                                fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_fileName);
                                Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_fileName");
                                // A null or empty file name falls through to the resume error
                                // below.
                                if(fromEt.getText() != null) {
                                    fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_fileName);
                                    Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_fileName");
                                    String fileName = String.valueOf(fromEt.getText());
                                    if(!Intrinsics.areEqual(fileName, "")) {
                                        return true;
                                    }
                                }

                                fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_fileName);
                                Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_fileName");
                                fromEt.setError((CharSequence)"Please, attach your resume.");
                                return false;
                            } else {
                                fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_phoneNo);
                                Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_phoneNo");
                                fromEt.setError((CharSequence)"Please enter your phone no.");
                                return false;
                            }
                        } else {
                            fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_phoneNo);
                            Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_phoneNo");
                            fromEt.setError((CharSequence)"Please enter your phone no.");
                            return false;
                        }
                    } else {
                        fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_email);
                        Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_email");
                        fromEt.setError((CharSequence)"Please enter your email id.");
                        return false;
                    }
                } else {
                    fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_email);
                    Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_email");
                    fromEt.setError((CharSequence)"Please enter your email id.");
                    return false;
                }
            } else {
                fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_name);
                Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_name");
                fromEt.setError((CharSequence)"Please enter your name.");
                return false;
            }
        } else {
            fromEt = (TextInputEditText)fragment.findCachedView(ViewIds.txt_job_apply_name);
            Intrinsics.checkExpressionValueIsNotNull(fromEt, "txt_job_apply_name");
            fromEt.setError((CharSequence)"Please enter your name.");
            return false;
        }
    }
}
