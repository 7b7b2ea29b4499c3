package app.medical.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.DiseaseModel;
import com.obrovan.medical.Model.DiseaseRelatedVideoModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.ViewUtils;
import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.medical.ui.RelatedVideoAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one disease by diseaseId and shows its HTML fields and related videos. It also serves as
 * the image getter for images inside the dos, don'ts and symptoms HTML.
 */
public class DiseaseBottomSheet2 extends BottomSheetDialogFragment implements Html.ImageGetter
{
    /**
     * The in-flight disease request. It is cancelled when the sheet is dismissed.
     */
    public Call<ReturnModel> pendingCall;
    /**
     * Set once the dialog is built, so later g() calls return the same dialog without re-inflating
     * or reloading.
     */
    public boolean viewCreated = false;
    public ProgressBar progressBar;
    /**
     * Must be set before the dialog is built. Otherwise -1 is sent as the id.
     */
    public int diseaseId = -1;
    public TextView titleText;
    public TextView descriptionText;
    public TextView hotlinesText;
    public TextView dontText;
    public TextView dosText;
    public TextView symptomsText;

    public RecyclerView relatedVideosView;
    public RelatedVideoAdapter videoAdapter;
    public NestedScrollView scrollView;

    public BottomSheetDialog dialog;
    public BottomSheetBehavior behavior;

    public FacilityApi viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A second call returns the existing dialog, so views, listeners and the first load are
        // not repeated.
        if (this.viewCreated)
            return this.dialog;

        this.dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        View sheetLayout = View.inflate(this.getContext(), R.layout.all_bottom_sheet_disease, null);
        this.viewModel = ServiceLocator.getClient().create(FacilityApi.class);
        LinearLayout root = (LinearLayout) sheetLayout.findViewById(R.id.root);
        LinearLayout.LayoutParams screenParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        // Sheet content is 90% of screen height, truncated. For example, a 1999 px screen gives
        // 1799 px.
        screenParams.height = (int) (AppUtils.getScreenHeight() * 0.9);
        root.setLayoutParams(screenParams);

        this.dialog.setContentView(sheetLayout);
        // The behavior comes from the content's parent, which exists only after setContentView has
        // attached the layout.
        this.behavior = BottomSheetBehavior.from((View) sheetLayout.getParent());
        MaterialButton btn_corona_screening = (MaterialButton) sheetLayout.findViewById(R.id.btn_corona_screening);
        this.progressBar = sheetLayout.findViewById(R.id.my_progressBar);
        this.dontText = sheetLayout.findViewById(R.id.txt_dont);
        this.dosText = sheetLayout.findViewById(R.id.txt_dos);
        this.hotlinesText = sheetLayout.findViewById(R.id.txt_hotlines);
        this.symptomsText = sheetLayout.findViewById(R.id.txt_symptoms);
        this.descriptionText = sheetLayout.findViewById(R.id.txt_description);
        this.titleText = sheetLayout.findViewById(R.id.txt_title);
        this.relatedVideosView = sheetLayout.findViewById(R.id.recyclerview_related_videos);
        this.scrollView = sheetLayout.findViewById(R.id.nestedScrollView_disease);
        this.scrollView.setOnScrollChangeListener(new ScrollEndListener(this));
        // The first load, with forceRefresh false, creates videoAdapter. Any loadDisease(true)
        // reads that adapter, so it must come after this load has completed.
        this.loadDisease(false);
        this.viewCreated = true;
        return (Dialog)this.dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The pending request is cancelled before the rest of the dismiss handling.
        Call<ReturnModel> call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }

        {
            super.onDismiss(dialog);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        this.behavior.setState(3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the sheet (a rotation), the disease id comes back from its saved state.
        if (savedInstanceState != null) {
            diseaseId = savedInstanceState.getInt("diseaseId", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("diseaseId", diseaseId);
    }

    /**
     * Fetches the disease and fills the text views. With forceRefresh false, it creates the video
     * list adapter. With true, it compares the fetched videos with the loaded ones and replaces
     * them only when they differ.
     */
    public final void loadDisease(final boolean forceRefresh) {
        this.progressBar.setVisibility(View.VISIBLE);
        this.pendingCall = this.viewModel.getDiseaseById(this.diseaseId);
        this.pendingCall.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                // Hidden before the g() check, so the bar clears even when nothing else is shown.
                DiseaseBottomSheet2.this.progressBar.setVisibility(View.GONE);
                if (DiseaseBottomSheet2.this.getActivity()==null)
                    return;
                if(response ==null || response.body() == null) {
                    ViewUtils.showToast(DiseaseBottomSheet2.this.getString(R.string.error_server_not_available),DiseaseBottomSheet2.this.getActivity(), false, 1);
                    return;
                }
                ReturnModel result = response.body();
                String message = result.getMessage();
                if (response.body().isSuccess()) {
                    // Only dos, don'ts and symptoms pass this sheet as image getter. Description
                    // and hotlines render without fetching images.
                    DiseaseModel disease = AppUtils.fromJson(DiseaseModel.class, response.body().getReturnData());
                    DiseaseBottomSheet2.this.titleText.setText(disease.getTitle());
                    DiseaseBottomSheet2.this.descriptionText.setText(Html.fromHtml(disease.getDescription()));
                    DiseaseBottomSheet2.this.hotlinesText.setText(Html.fromHtml(disease.getHotLineNumbers()));
                    DiseaseBottomSheet2.this.dontText.setText(Html.fromHtml(disease.getDont(),DiseaseBottomSheet2.this, (Html.TagHandler)null));
                    DiseaseBottomSheet2.this.dosText.setText(Html.fromHtml(disease.getDos(),DiseaseBottomSheet2.this, (Html.TagHandler)null));
                    DiseaseBottomSheet2.this.symptomsText.setText(Html.fromHtml(disease.getSymptomes(),DiseaseBottomSheet2.this, (Html.TagHandler)null));
                    if (forceRefresh) {
                        boolean isUpdateAvailable = false;
                        List<DiseaseRelatedVideoModel> relatedVideos = disease.getRelatedVideos();
                        List<DiseaseRelatedVideoModel> alreadyLoadedVideos = videoAdapter.videos;

                        // An update is available when the counts differ or a known video changed its URL
                        // or a fetched video is not among the loaded ones.
                        if (relatedVideos.size() == alreadyLoadedVideos.size()) {
                            Iterator<DiseaseRelatedVideoModel> videoIterator = relatedVideos.iterator();

                            videoLoop:
                            while(true) {
                                if (videoIterator.hasNext()) {
                                    DiseaseRelatedVideoModel video = videoIterator.next();
                                    Iterator<DiseaseRelatedVideoModel> loadedIterator = alreadyLoadedVideos.iterator();
                                    boolean isKnown = false;

                                    while(true) {
                                        if (!loadedIterator.hasNext()) {
                                            if (!isKnown) {
                                                isUpdateAvailable = true;
                                                break videoLoop;
                                            }
                                            // No loaded video differed for this fetched one, so
                                            // move to the next.
                                            continue videoLoop;
                                        }

                                        DiseaseRelatedVideoModel oldVideo = loadedIterator.next();
                                        isKnown = isKnown || video.getDiseaseRelatedVideoId() == oldVideo.getDiseaseRelatedVideoId();
                                        if (video.getDiseaseRelatedVideoId() == oldVideo.getDiseaseRelatedVideoId() && !(video.getVideoUrl().equals(oldVideo.getVideoUrl()))) {
                                            isUpdateAvailable = true;
                                            break videoLoop;
                                        }
                                    }
                                }
                                else {
                                    // Every pair was checked without finding a URL change.
                                    isUpdateAvailable = false;
                                    break;
                                }
                            }
                        }
                        else
                            isUpdateAvailable = true;

                        if (isUpdateAvailable) {
                            // The list is refilled in place, so the adapter keeps the same list
                            // object.
                            DiseaseBottomSheet2.this.videoAdapter.videos.clear();
                            RelatedVideoAdapter adapter = DiseaseBottomSheet2.this.videoAdapter;
                            List<DiseaseRelatedVideoModel> newVideos = disease.getRelatedVideos();
                            adapter.videos.addAll(newVideos);
                        }
                        else {
                            // Returns before the notify below. The text views have still been
                            // updated.
                            ViewUtils.showToast("All videos are up to date.", DiseaseBottomSheet2.this.getActivity(), true, Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    else {
                        // A first load replaces any earlier adapter and list with new ones.
                        List<DiseaseRelatedVideoModel> relatedVideos = disease.getRelatedVideos();
                        DiseaseBottomSheet2.this.videoAdapter = new RelatedVideoAdapter(relatedVideos, DiseaseBottomSheet2.this.getActivity());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(DiseaseBottomSheet2.this.getActivity(), 1, false);
                        DiseaseBottomSheet2.this.relatedVideosView.setLayoutManager(layoutManager);
                        DiseaseBottomSheet2.this.relatedVideosView.setItemAnimator(new DefaultItemAnimator());
                        DiseaseBottomSheet2.this.relatedVideosView.setAdapter(DiseaseBottomSheet2.this.videoAdapter);
                    }

                    // Reached after a first load and after a refresh that found changes.
                    DiseaseBottomSheet2.this.videoAdapter.notifyDataSetChanged();
                }
                else {
                    ViewUtils.showToast(response.body().getMessage(),DiseaseBottomSheet2.this.getActivity(), false, 1);
                }

            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                DiseaseBottomSheet2.this.progressBar.setVisibility(View.GONE);
                if (DiseaseBottomSheet2.this.getActivity() == null)
                    return;
                // u.a on the context chooses which of the two failure messages is shown.
                if (!ViewUtils.isNetworkAvailable((Context) DiseaseBottomSheet2.this.getActivity()))
                    ViewUtils.showNoInternet(DiseaseBottomSheet2.this.dialog.getWindow().getDecorView(), DiseaseBottomSheet2.this.getActivity());
                else
                    ViewUtils.showToast(DiseaseBottomSheet2.this.getString(R.string.error_server_not_available), DiseaseBottomSheet2.this.getActivity(), false, 1);
            }
        });
    }

    /**
     * Returns a placeholder at once, with level 0 showing the loader drawable, and loads the real
     * image in the background. The text view shows the placeholder until then.
     */
    @Override
    public Drawable getDrawable(String source){
        LevelListDrawable levelList = new LevelListDrawable();
        Drawable empty = this.getResources().getDrawable(R.drawable.loader);
        levelList.addLevel(0, 0, empty);
        // Bounds start at the loader's size and are reset to the bitmap's size once it arrives.
        levelList.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        // Every image tag starts its own task. The source string and the placeholder are passed in
        // that order.
        new ImageLoadTask().execute(new Object[]{source, levelList});
        return (Drawable)levelList;
    }

    /**
     * Downloads one image off the main thread and puts it into the placeholder as level 1.
     */
    public class ImageLoadTask extends AsyncTask {
        public LevelListDrawable drawable;

        @Override
        public Object doInBackground(Object[] params) {
            String source = (String)params[0];
            this.drawable = (LevelListDrawable)params[1];
            Bitmap bitmap = null;

            // Any of these failures leaves bitmap null, so the placeholder keeps showing the
            // loader.
            try {
                InputStream instream = (new URL(source)).openStream();
                bitmap = BitmapFactory.decodeStream(instream);
                instream.close();
            }
            catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
            }
            catch (MalformedURLException badUrl) {
                badUrl.printStackTrace();
            }
            catch (IOException ioError) {
                ioError.printStackTrace();
            }
            return bitmap;

        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap)result;
            // Level 1 is added and selected only when a bitmap was decoded.
            if (bitmap != null) {
                BitmapDrawable drawable2 = new BitmapDrawable(bitmap);
                this.drawable.addLevel(1, 1, (Drawable)drawable2);
                this.drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                this.drawable.setLevel(1);
                // Setting each text to itself makes the views lay out again with the new drawable
                // bounds. All three are refreshed because the task does not record which view
                // holds the image.
                CharSequence t = DiseaseBottomSheet2.this.dosText.getText();
                DiseaseBottomSheet2.this.dosText.setText(t);
                t = DiseaseBottomSheet2.this.dontText.getText();
                DiseaseBottomSheet2.this.dontText.setText(t);
                t = DiseaseBottomSheet2.this.symptomsText.getText();
                DiseaseBottomSheet2.this.symptomsText.setText(t);
            }

        }
    }
}
