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
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Model.DiseaseModel;
import com.obrovan.medical.Model.DiseaseRelatedVideoModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.RelatedVideoAdapter;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;

import app.util.ViewUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet for the disease in diseaseId. It shows the HTML sections with inline images,
 * related videos, and three buttons that open outside pages.
 */
public class DiseaseBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements Html.ImageGetter{




    public FacilityApi diseaseApi;
    public String nepalUrl= "https://covidnepal.org/";
    public String worldUrl= "https://www.worldometers.info/coronavirus/";
    public String screeningUrl= "https://covid.apollo247.com/";


    public BottomSheetBehavior behavior;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public RecyclerView relatedVideosList;
    public RelatedVideoAdapter relatedVideosAdapter;
    public ProgressBar progressBar;
    public MaterialButton worldCoronaButton;
    public MaterialButton nepalCoronaButton;
    public MaterialButton coronaScreeningButton;
    public NestedScrollView scrollView;

    public boolean created=false;
    public Call<ReturnModel> pendingCall;

    public TextView hotlinesText,dontText,dosText,symptomsText,descriptionText,titleText;

    /**
     * This stays -1 unless it is set before the sheet is built, because the first load reads it
     * there.
     */
    public int diseaseId=-1;


    public DiseaseBottomSheet() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The sheet is built only once. Later calls return the same dialog without reloading.
        if(created) return  dialog;

        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_disease, null);

        diseaseApi = ServiceLocator.getClient().create(FacilityApi.class);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout
                .getLayoutParams();
        // The root takes 90% of the screen height. For example, a 2000 px screen gives 1800 px.
        params.height = (int) (AppUtils.getScreenHeight() * 0.9);
        linearLayout.setLayoutParams(params);
        dialog.setContentView(view);
        // The behavior is taken from the content's container, so this must come after
        // setContentView.
        behavior = BottomSheetBehavior.from((View) view.getParent());


        coronaScreeningButton=view.findViewById(R.id.btn_corona_screening);
        // All three buttons use the same e.k.b.a setup; only the url passed differs.
        coronaScreeningButton.setOnClickListener(v->{

            e.k.b.a browser = new e.k.b.a(getActivity());
            browser.a(0);
            browser.a(screeningUrl);

        });

        worldCoronaButton=view.findViewById(R.id.btn_world_corona);
        worldCoronaButton.setOnClickListener(v->{

            e.k.b.a browser = new e.k.b.a(getActivity());
            browser.a(0);
            browser.a(worldUrl);

        });

        nepalCoronaButton=view.findViewById(R.id.btn_nepal_corona);
        nepalCoronaButton.setOnClickListener(v->{

            e.k.b.a browser = new e.k.b.a(getActivity());
            browser.a(0);
            browser.a(nepalUrl);

        });


        progressBar=view.findViewById(R.id.my_progressBar);
        dontText=view.findViewById(R.id.txt_dont);
        dosText=view.findViewById(R.id.txt_dos);
        hotlinesText=view.findViewById(R.id.txt_hotlines);
        symptomsText=view.findViewById(R.id.txt_symptoms);
        descriptionText=view.findViewById(R.id.txt_description);
        titleText=view.findViewById(R.id.txt_title);

        relatedVideosList=view.findViewById(R.id.recyclerview_related_videos);

        scrollView=view.findViewById(R.id.nestedScrollView_disease);
        scrollView.setOnScrollChangeListener(new ScrollToBottomListener(this));

        // The animation uses coronaScreeningButton, so it must come after the button is found.
        startButtonAnimation();

        // Passing false makes the first load create the adapter. Later loads with true reuse that
        // adapter.
        loadDisease(false);

        created=true;
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(pendingCall != null){
            pendingCall.cancel();
        }

        {
            super.onDismiss(dialog);
        }
    }
    @Override
    public void onResume() {
        // The pulse is started here as well as at build time.
        super.onResume();
        startButtonAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The screening button's alpha pulses between 0.4 and 1.0. Each direction takes 400 ms after a
     * 20 ms offset, so one full cycle lasts about 0.8 s, repeating forever.
     */
    public final void startButtonAnimation() {
        Animation animation = new AlphaAnimation(0.4f, 1.0f);
        animation.setDuration(400);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        coronaScreeningButton.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * With fromScroll false, the list's layout manager and a new adapter are set up. With true,
     * the adapter from an earlier successful load is required, and its videos are replaced only
     * when checkNewVideos reports a change.
     */
    public final void loadDisease(boolean fromScroll) {


        progressBar.setVisibility(View.VISIBLE);

        pendingCall = diseaseApi.getDiseaseById(diseaseId);

        pendingCall.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) {
                    return;
                }

                if (response != null && response.body() != null) {
                    String message = ((ReturnModel) response.body()).getMessage();
                    if (((ReturnModel) response.body()).isSuccess()) {

                        DiseaseModel responseData = AppUtils.fromJson(DiseaseModel.class, ((ReturnModel) response.body()).getReturnData());

                        titleText.setText(responseData.getTitle());
                        descriptionText.setText(Html.fromHtml(responseData.getDescription()));
                        hotlinesText.setText(Html.fromHtml(responseData.getHotLineNumbers()));
                        // Only these three sections fetch inline images through getDrawable. The
                        // description and hotlines are parsed without an image getter.
                        dontText.setText(Html.fromHtml(responseData.getDont(),DiseaseBottomSheet.this, null));
                        dosText.setText(Html.fromHtml(responseData.getDos(),DiseaseBottomSheet.this, null));
                        symptomsText.setText(Html.fromHtml(responseData.getSymptomes(),DiseaseBottomSheet.this, null));


                        if(fromScroll) {

                            // This reaches relatedVideosAdapter, so fromScroll may be true only
                            // after a first load has succeeded.
                            boolean isNew = checkNewVideos(responseData.getRelatedVideos());
                            if(isNew) {
                                relatedVideosAdapter.videos.clear();
                                relatedVideosAdapter.videos.addAll(responseData.getRelatedVideos());
                            }
                            else {
                                ViewUtils.showToast("All videos are up to date.", getActivity(), true, 0);
                                // Returning here skips notifyDataSetChanged, since the list was
                                // left as it was.
                                return;
                            }
                        }
                        else {

                            relatedVideosAdapter = new RelatedVideoAdapter(responseData.getRelatedVideos(), getActivity());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            relatedVideosList.setLayoutManager(linearLayoutManager);
                            relatedVideosList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                            relatedVideosList.setAdapter(relatedVideosAdapter);

                        }
                        relatedVideosAdapter.notifyDataSetChanged();
                    }
                    else {
                        ViewUtils.showToast(message, getActivity(), false, 1);
                    }
                } else {
                    ViewUtils.showToast(DiseaseBottomSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                }

            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                // When offline, the host is cast to HomeActivity, so the host must be one.
                if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                    ((HomeActivity) getActivity()).setupLayout();
                    return;
                }
                ViewUtils.showToast(DiseaseBottomSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
            }
        });

    }

    /**
     * Returns true when the counts differ, or when a video id appears in both lists with different
     * urls, or when a fetched id is not among the loaded ones. For example, old [1:a, 2:b] and
     * new [1:a, 3:c] gives true, and new [2:b, 1:a] gives false.
     */
    private boolean checkNewVideos(List<DiseaseRelatedVideoModel> relatedVideos) {
        boolean isMore= false;
        List<DiseaseRelatedVideoModel> existingVideos = relatedVideosAdapter.videos;

        isMore= relatedVideos.size()!=existingVideos.size();

        if(!isMore) {
            for(DiseaseRelatedVideoModel newV: relatedVideos) {
                boolean shouldReturn=false;
                boolean isKnown = false;
                for(DiseaseRelatedVideoModel oldV: existingVideos) {
                    isKnown = isKnown || newV.getDiseaseRelatedVideoId()==oldV.getDiseaseRelatedVideoId();
                    shouldReturn=newV.getDiseaseRelatedVideoId()==oldV.getDiseaseRelatedVideoId()
                            && !newV.getVideoUrl().equals(oldV.getVideoUrl());
                    if(shouldReturn) {
                        return true;
                    }
                }
                // A fetched video that none of the loaded ones matches is new.
                if(!isKnown) {
                    return true;
                }
            }
        }
        return  isMore;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder is returned at once, showing the loader at level 0, so the text can be
        // laid out now. The downloaded bitmap is added later as level 1.
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.loader);
        d.addLevel(0, 0, empty);
        // Until the bitmap arrives, the placeholder takes the loader's intrinsic size.
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new ImageLoadTask().execute(source, d);

        return d;
    }

    /**
     * Downloads one image off the main thread and then swaps it into the placeholder it was given.
     */
    public class ImageLoadTask extends AsyncTask {

        public LevelListDrawable drawable;

        @Override
        public Object doInBackground(Object[] objects) {
            String urlString = (String) objects[0];
            this.drawable = (LevelListDrawable) objects[1];
            Log.d("TestImageGetter", "doInBackground " + urlString);
            try {
                InputStream inputStream = new URL(urlString).openStream();   // Download Image from URL
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

                return bitmap;


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any failure returns null, which leaves the loader image showing.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                drawable.addLevel(1, 1, bitmapDrawable);
                // The bounds become the bitmap's pixel size. For example, a 300x200 image gives
                // bounds of 0,0 to 300,200.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Setting each text again makes its TextView lay out with the new drawable size.
                // All three are reset because the task does not know which section the image
                // belongs to.
                CharSequence t = dosText.getText();
                dosText.setText(t);
                t = dontText.getText();
                dontText.setText(t);
                t = symptomsText.getText();
                symptomsText.setText(t);
            }
        }
    }
}
