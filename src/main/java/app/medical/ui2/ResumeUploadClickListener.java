/*
 * Click handler that submits a job application. After JobApplyFragment.validateForm passes, it
 * copies the picked resume into the app's data directory and records that path in the fragment's
 * fileName and resumeFile. It then fills the fragment's JobVacancyApplyModel from the name, email
 * and phone fields plus the vacancy id and resume path, and starts the apply coroutine as LiveData
 * observed by ApplicationObserver. A resume file that cannot be found on disk stops the flow with
 * an error on the file-name field.
 */
package app.medical.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.JobVacancyApplyModel;
import com.obrovan.medical.Model.JobVacancySpModel;

import androidx.lifecycle.CoroutineLiveDataKt;
import app.resource.ids.ViewIds;
import kotlinx.coroutines.Dispatchers;
import app.medical.viewmodel.ApplyJobVacancyCoroutine;
import app.medical.viewmodel.ServiceViewModel;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResumeUploadClickListener implements View.OnClickListener {

    public final JobApplyFragment fragment;

    public ResumeUploadClickListener(JobApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View btnView) {
        if (JobApplyFragment.validateForm(this.fragment)) {

            String myResumePath;

            // With no picked URI, myResumePath stays null and the null check below throws.
            if (this.fragment.resumeUri != null) {
                File resumeFile;
                Uri selectedUri = this.fragment.resumeUri;
                Context context = this.fragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    // The extension comes from the text in the file-name field, not from the URI.
                    String fileNameUri = String.valueOf(((TextInputEditText)this.fragment.findCachedView(ViewIds.txt_job_apply_fileName)).getText());
                    ContentResolver selectedFileResolver = context.getContentResolver();
                    String error = null;
                    // Copy the picked document into app storage, falling back to the URI path
                    if(selectedFileResolver != null) {
                        // Example: cv.final.pdf splits to [cv, final, pdf] and the last part, pdf,
                        // becomes the extension; a name with no dot, such as resume, yields resume
                        // itself.
                        List nameParts = StringsKt.split(fileNameUri, new String[]{"."}, false, 0);
                        if (nameParts.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        String extension = (String) nameParts.get(nameParts.size() - 1);

                        // The copy is named <current millis>.<extension> inside dataDir, so each
                        // upload gets its own file unless two start in the same millisecond.
                        resumeFile = new File(context.getApplicationInfo().dataDir.toString()+ File.separator
                                + System.currentTimeMillis() + "." + extension);

                        try {
                            InputStream inputStream = selectedFileResolver.openInputStream(selectedUri);

                            if (inputStream != null) {
                                try {
                                    OutputStream output = new FileOutputStream(resumeFile);
                                    try {
                                        // Copies in 1024-byte chunks until read returns -1 at the
                                        // end of the stream.
                                        byte[] buf = new byte[1024];
                                        int len;
                                        while ((len = inputStream.read(buf)) > 0) {
                                            output.write(buf, 0, len);
                                        }
                                        // error is set to the copy's absolute path only after
                                        // every chunk has been written.
                                        error = resumeFile.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(error, "file.absolutePath");
                                    } finally {
                                        // The finally blocks close both streams even when a read
                                        // or write throws; that IOException then reaches the
                                        // fallback below.
                                        output.close();
                                    }
                                } finally {
                                    inputStream.close();
                                }
                            } else
                                error = selectedUri.getPath().toString();
                        } catch (IOException e) {
                            // On an IOException, as when there is no resolver or no stream, the
                            // URI's own path is used instead, and the exists check below decides
                            // whether it is usable.
                            error = selectedUri.getPath().toString();
                        }
                    } else
                        error = selectedUri.getPath().toString();
                    myResumePath = error;
                }

            } else
                myResumePath = null;

            if (myResumePath == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                this.fragment.fileName = myResumePath;

                this.fragment.resumeFile = new File(myResumePath);

                // A missing file, whether from a fallback path or a failed copy, sets an error on
                // the file-name field and nothing is sent.
                if (!this.fragment.resumeFile.exists()) {
                    EditText resumeFileText = (EditText)this.fragment.findCachedView(ViewIds.txt_job_apply_fileName);
                    Intrinsics.checkNotNullExpressionValue(resumeFileText, "txt_job_apply_fileName");
                    resumeFileText.setError("File you have selected is not available. Please try again.");
                } else {

                    String name;
                    // applyModel and jobVacancy are assigned elsewhere in the fragment; a null
                    // here throws an uninitialized-property exception.
                    JobVacancyApplyModel jobVacancyApplyModel = this.fragment.applyModel;
                    EditText userNameTextEditText;
                    EditText userEmailTextEditText;
                    EditText userPhoneTextEditText;
                    if(jobVacancyApplyModel == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("jobVacancyApplyModel");
                        throw null;
                    }
                    else
                    {
                        userNameTextEditText = (TextInputEditText)this.fragment.findCachedView(ViewIds.txt_job_apply_name);
                        Intrinsics.checkNotNullExpressionValue(userNameTextEditText, "txt_job_apply_name");
                        // String.valueOf turns a null Editable into the text null rather than
                        // throwing.
                        name = String.valueOf(userNameTextEditText.getText());
                        jobVacancyApplyModel.setUserDisplayName(name);
                        userEmailTextEditText = (TextInputEditText)this.fragment.findCachedView(ViewIds.txt_job_apply_email);
                        Intrinsics.checkNotNullExpressionValue(userEmailTextEditText, "txt_job_apply_email");
                        name = String.valueOf(userEmailTextEditText.getText());
                        jobVacancyApplyModel.setUserEmailId(name);
                        userPhoneTextEditText = (TextInputEditText)this.fragment.findCachedView(ViewIds.txt_job_apply_phoneNo);
                        Intrinsics.checkNotNullExpressionValue(userPhoneTextEditText, "txt_job_apply_phoneNo");
                        name = String.valueOf(userPhoneTextEditText.getText());
                        jobVacancyApplyModel.setUserPhoneNo(name);
                        JobVacancySpModel jobVacancy = this.fragment.jobVacancy;
                        if(jobVacancy==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("jobVacancySpModel");
                            throw null;
                        }else
                            jobVacancyApplyModel.setJobVacancyId(jobVacancy.getJobVacancyId());

                            // Reads back the path stored in fragment.fileName a few lines above.
                            String resumePath = this.fragment.fileName;
                            if(resumePath == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myResumePath");
                                throw null;
                            }
                            else
                                jobVacancyApplyModel.setResumePath(resumePath);

                    }
                    ServiceViewModel viewModel;
                    if(( viewModel = this.fragment.viewModel) == null ) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobVacancyViewModel");
                        throw null;

                    }

                    JobVacancyApplyModel applyCycle;
                    if ((applyCycle= this.fragment.applyModel) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobVacancyApplyModel");
                        throw null;

                    } else {
                        // liveData runs ApplyJobVacancyCoroutine on the IO dispatcher once it has
                        // an active observer; the 5000 ms timeout cancels the block if it has no
                        // active observers for that long.
                        LiveData data = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new ApplyJobVacancyCoroutine(viewModel,applyCycle));
                            FragmentActivity activity;
                            if ( (activity = this.fragment.getActivity()) != null) {
                                // Observed with the activity as lifecycle owner, so delivery
                                // follows the activity's lifecycle rather than the fragment's.
                                data.observe(activity, new ApplicationObserver(this.fragment));
                            }
                            else {
                                Intrinsics.throwNpe();
                                throw null;
                            }




                    }
                }
            }
        }
    }
}
