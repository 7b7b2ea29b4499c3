package app.medical.ui2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.FullScreenImage;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalHistoryPaginationRequestModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.Model.UserMedicalHistoryImageModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.Model.pagination.PaginationResponseModel;
import com.obrovan.medical.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.util.ViewUtils;

import app.alert.data.AppUtils;
import app.alert.data.AuthScreen;
import app.alert.data.DialogHelper;
import app.alert.data.RefreshCallback;
import app.medical.ui.MedicalHistoryAdapter;
import app.medical.ui.MedicalHistoryPagerAdapter;
import app.network.api.UserApi;
import app.medical.network.ServiceLocator;

import androidx.appcompat.app.AlertDialog;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the detail entries of one medical history title, eight per page. It also
 * adds a note with up to three camera images. The sheet owns its latest request and cancels it on
 * dismiss.
 */
public class MedicalHistoryDetailSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    public NestedScrollView nestedScrollView;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public TextView titleText;
    public MaterialButton addButton;
    public MaterialButton saveButton;
    public TextInputEditText comments;
    public CardView historyCard;
    public ImageView imageView, imageView1, imageView2;

    public ProgressBar progressBar;

    public UserMedicalHistoryTitleModel historyTitleModel;

    public MedicalHistoryAdapter adapter;
    public LoginModel loginModel;

    public UserApi viewModel;

    public AlertDialog progressDialog;
    public retrofit2.Call<ReturnModel> apiCall;

    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Once set, g(Bundle) returns the same dialog. Views, listeners and the first page load are
     * therefore set up only once.
     */
    public boolean dialogCreated = false;

    /**
     * pageLimit and the fixed +8 step in the response handler must agree. pageOffset goes 0, 8, 16
     * ... after each successful page, and pageIndex 0 means the first page.
     */
    public int pageLimit = 8;
    public int pageOffset = 0;
    public boolean hasMore = true;
    public int pageIndex = 0;
    public boolean pendingSave = false;

    /**
     * MediaStore entry created for the current capture. The capture result handler reads it back.
     */
    public Uri imageUri;
    public boolean cameraPermitted = false;
    public boolean storagePermitted = false;

    /**
     * Records which camera button started the capture, so the result is shown in the matching
     * image view.
     */
    public int selectedButtonId;

    public MedicalHistoryDetailSheet() {
    }

    @Override
    public void onStart() {
        super.onStart();
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the sheet (a rotation), the title comes back from its saved state.
        if (savedInstanceState != null) {
            historyTitleModel = AppUtils.fromJson(UserMedicalHistoryTitleModel.class, savedInstanceState.getString("historyTitleModel"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("historyTitleModel", AppUtils.toJson(historyTitleModel));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogCreated) {
            return dialog;
        }

        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_medical_history_detail, null);
        viewModel = ServiceLocator.getInstance().create(UserApi.class);
        LinearLayout layout = contentView.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // The root is 90% of the screen height, truncated by the int cast. A 2000 px screen gives
        // 1800.
        int height = (int) (AppUtils.getScreenHeight() * .9);
        layoutParams.height = height;
        layout.setLayoutParams(layoutParams);

        dialog.setContentView(contentView);
        // The behavior is looked up from the content view's parent, so setContentView must run
        // first. Before that the inflated view has no parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        // Session values come from "lakhpati_login". A missing medicalOrgId falls back to -1 and a
        // missing uDetailId to 0.
        SharedPreferences prefs = getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String loginId = prefs.getString("uName", null);
        String token = prefs.getString("token", "");
        String refreshToken = prefs.getString("rToken", "");

        String employeeId = prefs.getString("eId", null);
        int userDetailId = prefs.getInt("uDetailId", 0);

        int medicalOrgId = prefs.getInt("medicalOrgId", -1);
        loginModel = new LoginModel(employeeId, userDetailId, loginId, token, refreshToken);
        loginModel.setMedicalOrgId(medicalOrgId);

        emptyLayout = contentView.findViewById(R.id.layout_noItem);

        addButton = contentView.findViewById(R.id.btn_add_history);
        addButton.setOnClickListener(new ExpandToggleClickListener(this));

        historyCard = contentView.findViewById(R.id.card_medical_history);
        imageView = contentView.findViewById(R.id.image);
        imageView.setOnClickListener(new ImageResetClickListener(this));

        imageView1 = contentView.findViewById(R.id.image1);
        imageView1.setOnClickListener(new SecondaryImageResetClickListener(this));

        imageView2 = contentView.findViewById(R.id.image2);
        imageView2.setOnClickListener(new ToggleClickListener(this));

        comments = contentView.findViewById(R.id.txt_comments);
        saveButton = contentView.findViewById(R.id.btn_save_history);
        saveButton.setOnClickListener(new ActionClickListener2(this));

        MaterialButton openCamera = contentView.findViewById(R.id.btn_openCamera);
        openCamera.setOnClickListener(this);
        MaterialButton openCamera1 = contentView.findViewById(R.id.btn_openCamera1);
        openCamera1.setOnClickListener(this);
        MaterialButton openCamera2 = contentView.findViewById(R.id.btn_openCamera2);
        openCamera2.setOnClickListener(this);

        titleText = contentView.findViewById(R.id.txt_history_title);
        // historyTitleModel must be set before the dialog is created. It is read here and in every
        // request without a null check.
        titleText.setText(historyTitleModel.getMedHistoryTitle());
        recyclerView = contentView.findViewById(R.id.recycler_view_history_detail);

        progressBar = contentView.findViewById(R.id.my_progressBar);
        nestedScrollView = contentView.findViewById(R.id.nestedScrollView_history_detail);
        // Scroll changes of the NestedScrollView are handled by BottomScrollListener.
        nestedScrollView.setOnScrollChangeListener(new BottomScrollListener(this));

        Context context = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        List<UserMedicalHistoryDetailModel> models = new ArrayList<>();
        adapter = new MedicalHistoryAdapter(models, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The first page is requested once, at dialog creation, with offset 0.
        loadHistoryDetails();

        dialogCreated = true;
        return dialog;
    }

    /**
     * Loads one page at the current pageOffset. Login data is read again on each call, so a retry
     * after a token refresh sends the new token.
     */
    public final void loadHistoryDetails() {
        Context context = getActivity();
        // With no context, for example after detaching, nothing is requested.
        if (context == null) {
            return;
        }
        SharedPreferences prefs = getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String loginId = prefs.getString("uName", null);
        String token = prefs.getString("token", "");
        String refreshToken = prefs.getString("rToken", "");

        String employeeId = prefs.getString("eId", null);
        int userDetailId = prefs.getInt("uDetailId", 0);

        int medicalOrgId = prefs.getInt("medicalOrgId", -1);
        loginModel = new LoginModel(employeeId, userDetailId, loginId, token, refreshToken);
        loginModel.setMedicalOrgId(medicalOrgId);

        progressBar.setVisibility(View.VISIBLE);

        MedicalHistoryPaginationRequestModel requestModel = new MedicalHistoryPaginationRequestModel();
        requestModel.setUserMedicalHistoryId(historyTitleModel.getUserMedicalHistoryId());
        requestModel.setUserDetailId(historyTitleModel.getUserDetailId());
        requestModel.setLimit(pageLimit);
        requestModel.setOffset(pageOffset);
        // apiCall is replaced by each request, so onDismiss can cancel only the most recent one.
        apiCall = viewModel.getAllMedicalHistory(loginModel.getToken(), requestModel);

        apiCall.enqueue(new retrofit2.Callback<ReturnModel>() {

            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                progressBar.setVisibility(View.GONE);

                // Replies may arrive after the sheet is detached. With no context there is nothing
                // to update.
                if (getActivity() == null) {
                    return;
                }
                if (response == null || response.body() == null) {

                    ViewUtils.showToast(MedicalHistoryDetailSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                    return;
                }

                // Got bad auth
                if (AppUtils.isUnauthorized(response)) {
                    // After a successful refresh, the same page is requested again. pageOffset
                    // only advances on a successful reply, so no page is skipped.
                    AppUtils.refreshToken(getActivity(), viewModel, new RefreshCallback() {
                        @Override
                        public void onRefreshSucceeded() {
                            loadHistoryDetails();
                        }

                        @Override
                        public void onRefreshFailed() {
                            onSessionExpired(MedicalHistoryDetailSheet.this);
                            AuthScreen screen = AuthScreen.Login;
                            ViewUtils.redirectToLogin(MedicalHistoryDetailSheet.this.getActivity());
                        }
                    });
                } else {
                    String payloadMsg = response.body().getMessage();
                    if (response.body().isSuccess()) {

                        // returnData holds a pagination wrapper whose data field is the list of
                        // detail entries.
                        PaginationResponseModel paginationModel = AppUtils.fromJson(PaginationResponseModel.class, response.body().getReturnData());

                        List<UserMedicalHistoryDetailModel> modelList = AppUtils.fromJsonList(new com.google.gson.reflect.TypeToken<List<UserMedicalHistoryDetailModel>>() {
                        }.getType(), paginationModel.getData());

                        //on successful return
                        pageOffset = pageOffset + 8;

                        if (modelList.size() == 0 && (pageIndex == 0 && adapter.getItemCount() == 0)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            nestedScrollView.setVisibility(View.GONE);
                            return;
                        }

                        if (modelList.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.VISIBLE);

                            for (UserMedicalHistoryDetailModel historyDetailModel : modelList) {
                                // Entries get the title's userDetailId before they reach the
                                // adapter.
                                historyDetailModel.setUserDetailId(historyTitleModel.getUserDetailId());
                            }

                            adapter.model.addAll(modelList); adapter.notifyDataSetChanged();

                            // Paging continues only while a page returns more entries than the
                            // threshold. A page at or below it stops paging, and past the first
                            // page the user is told there is no more data.
                            int thresshold = getResources().getInteger(R.integer.thresshold_load_data);
                            if (modelList.size() > thresshold) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                                if (pageIndex != 0) {
                                    ViewUtils.showToast(MedicalHistoryDetailSheet.this.getString(R.string.error_no_data_available), getActivity(), false, 0);
                                }

                            }
                        } else {
                            ViewUtils.showToast(MedicalHistoryDetailSheet.this.getString(R.string.error_no_data_available), getActivity(), false, 0);
                        }
                    } else {
                        ViewUtils.showToast(payloadMsg, getActivity(), false, 1);
                    }
                    // pageIndex counts every handled reply with a body, failures included, but not
                    // the unauthorized path or the early empty return.
                    pageIndex++;
                }
            }


            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) {
                    return;
                }
                // Which of two messages is shown depends on u.a(g()). The first is tied to the
                // dialog window's decor view.
                if (!ViewUtils.isNetworkAvailable(getActivity())) {
                    ViewUtils.showNoInternet(dialog.getWindow().getDecorView(), getActivity());
                } else {
                    ViewUtils.showToast(MedicalHistoryDetailSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }
        });
    }

    public static void onSessionExpired(MedicalHistoryDetailSheet sheet) {
    }

    /**
     * Cancels the latest request and every pending image call of the inner pager adapters, so no
     * callback touches a closed sheet.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (apiCall != null) {
            apiCall.cancel();
        }

        super.onDismiss(dialog);

        // adapter is built in g(Bundle), so this loop expects the dialog to have been created.
        for (MedicalHistoryPagerAdapter pagerAdapter : adapter.adapters) {
            for (retrofit2.Call<okhttp3.ResponseBody> call : pagerAdapter.pendingCalls) {
                if (call != null) {
                    call.cancel();
                }
            }

        }
    }

    /**
     * Only the tag's string form is passed as "imgUrl". A missing or blank tag opens nothing.
     */
    public static void openFullScreenImage(MedicalHistoryDetailSheet sheet, ImageView imageView) {
        Object imgUrl = imageView.getTag();
        if (imgUrl == null || TextUtils.isEmpty(imgUrl.toString().trim())) {
            return;
        }
        String imgPath = imageView.getTag().toString();

        Intent in = new Intent(sheet.getActivity(), FullScreenImage.class);
        imageView.buildDrawingCache();
        Bundle extras = new Bundle();
        extras.putString("imgUrl", imgPath);
        in.putExtras(extras);
        sheet.startActivity(in);
    }

    /**
     * TextUtils.isEmpty does not trim, so notes made only of spaces pass.
     */
    public static boolean validateNotes(MedicalHistoryDetailSheet sheet) {
        if (TextUtils.isEmpty(sheet.comments.getText().toString())) {
            sheet.comments.setError("Please enter your notes..");
            return false;
        }
        return true;
    }

    /**
     * Deletes one entry behind a progress dialog. RemoveHistoryCallback updates the list, or
     * refreshes the token and retries.
     */
    public void removeHistory(UserMedicalHistoryDetailModel historyDetail) {
        progressDialog = DialogHelper.getInstance().createMessageLoadingDialog(getActivity(), "Removing medical history.. ");
        progressDialog.show();
        //call api
        SharedPreferences prefs = getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String loginId = prefs.getString("uName", null);
        String token = prefs.getString("token", "");
        String refreshToken = prefs.getString("rToken", "");

        String employeeId = prefs.getString("eId", null);
        int userDetailId = prefs.getInt("uDetailId", 0);

        int medicalOrgId = prefs.getInt("medicalOrgId", -1);
        loginModel = new LoginModel(employeeId, userDetailId, loginId, token, refreshToken);
        loginModel.setMedicalOrgId(medicalOrgId);

        apiCall = viewModel.deleteMedicalHistoryDetailItem(loginModel.getToken(), historyDetail);

        apiCall.enqueue(new RemoveHistoryCallback(this, historyDetail));
    }

    /**
     * Builds and saves one detail entry from the notes and attached images, with the current date
     * and the title's ids.
     */
    public static void saveHistory(MedicalHistoryDetailSheet sheet) {
        sheet.progressDialog = DialogHelper.getInstance().createMessageLoadingDialog(sheet.getActivity(), "Saving medical history.. ");
        // The progress dialog cannot be dismissed by tapping outside while the save runs.
        sheet.progressDialog.setCanceledOnTouchOutside(false);
        sheet.progressDialog.show();
        SharedPreferences prefs = sheet.getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String loginId = prefs.getString("uName", null);
        String token = prefs.getString("token", "");
        String refreshToken = prefs.getString("rToken", "");

        String employeeId = prefs.getString("eId", null);
        int userDetailId = prefs.getInt("uDetailId", 0);

        int medicalOrgId = prefs.getInt("medicalOrgId", -1);
        sheet.loginModel = new LoginModel(employeeId, userDetailId, loginId, token, refreshToken);
        sheet.loginModel.setMedicalOrgId(medicalOrgId);

        //api call to save history
        List<UserMedicalHistoryImageModel> images = new ArrayList<>();
        // Only image views carrying a URI tag are attached, so the list holds 0 to 3 images in
        // view order.
        sheet.attachImage(sheet.imageView, images);
        sheet.attachImage(sheet.imageView1, images);
        sheet.attachImage(sheet.imageView2, images);

        UserMedicalHistoryDetailModel historyDetail = new UserMedicalHistoryDetailModel();
        historyDetail.setDateCode(AppUtils.getCurrentDateTime(sheet.getActivity()));
        historyDetail.setTitle(sheet.comments.getText().toString());
        historyDetail.setUserDetailId(sheet.historyTitleModel.getUserDetailId());
        historyDetail.setUserMedicalHistoryId(sheet.historyTitleModel.getUserMedicalHistoryId());
        historyDetail.setHistoryImages(images);

        sheet.apiCall = sheet.viewModel.saveMedicalHistory(sheet.loginModel.getToken(), historyDetail);
        sheet.apiCall.enqueue(new HistoryResponseCallback(sheet));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_openCamera2:
                selectedButtonId = R.id.btn_openCamera2;
                break;
            case R.id.btn_openCamera1:
                selectedButtonId = R.id.btn_openCamera1;
                break;
            case R.id.btn_openCamera:
                selectedButtonId = R.id.btn_openCamera;
                break;

            default:
                break;
        }

        // Permission chain: camera (request 100), then storage (101), then the camera opens. When
        // a request has to be shown, the chain continues in the permission result callback.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            // The flags stay true once set, so later clicks go straight to the camera when both
            // were granted.
            cameraPermitted = true;
        }

        if (cameraPermitted) {
            checkStoragePermission();
        }

        if (cameraPermitted && storagePermitted) {
            openCamera();
        }
    }

    public final void checkStoragePermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            storagePermitted = true;
        }
    }

    /**
     * The image entry is inserted into MediaStore first so the capture app writes to a known URI.
     * The result handler uses imageUri, not the returned Intent.
     */
    public final void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");

        imageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 1888 must match the request code checked in the capture result handler.
        startActivityForResult(intent, 1888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful captures are handled. A cancelled capture leaves the image views
        // unchanged.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            ImageView imageView;

            switch (selectedButtonId) {
                case R.id.btn_openCamera2:
                    imageView = imageView2;
                    break;
                case R.id.btn_openCamera1:
                    imageView = imageView1;
                    break;
                case R.id.btn_openCamera:
                    imageView = MedicalHistoryDetailSheet.this.imageView;
                    break;

                // With no camera button recorded, the capture is not shown anywhere.
                default:
                    return;
            }

            com.bumptech.glide.Glide
                    .with(getActivity())
                    .load(imageUri)
                    .placeholder(R.drawable.photo)
                    .into(imageView);

            // The URI tag is what attachImage and openFullScreenImage read. A view without a tag
            // is left out of the save.
            imageView.setTag(imageUri);
        }
    }

    /**
     * 100 and 101 match the codes used in onClick and checkStoragePermission. Each request asks
     * for one permission, so only grantResults[0] is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermitted = true;
                checkStoragePermission();
                if (storagePermitted) {
                    openCamera();
                }
            } else {
                ViewUtils.showToast("Camera permission is required.", getActivity(), false, 1);
            }
        } else if (requestCode == 101) {
            // Once storage is granted, the camera opens without asking for the camera permission
            // again.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ViewUtils.showToast("Storage permission is required.", getActivity(), false, 1);
            }
        }
    }

    /**
     * Reads a tagged image through the content resolver. A missing file shows a message and is
     * left out, but the save still goes ahead.
     */
    public final void attachImage(ImageView imageView, List<UserMedicalHistoryImageModel> images) {
        UserMedicalHistoryImageModel imageModel = new UserMedicalHistoryImageModel();
        // The tag is set to a Uri by the capture result handler.
        Uri selectedImage = (Uri) imageView.getTag();
        if (selectedImage == null || TextUtils.isEmpty(selectedImage.toString().trim())) {
            return;
        }
        try {
            InputStream imageStream = getActivity().getContentResolver().openInputStream(selectedImage);
            imageModel.setImageUrl(ViewUtils.encodeToBase64(imageStream));
            images.add(imageModel);
        } catch (FileNotFoundException ex) {
            ViewUtils.showToast("Your image is missing.", getActivity(), false, 1);
        }
    }
}
