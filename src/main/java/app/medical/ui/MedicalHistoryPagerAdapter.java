/*
 * Pages through the images of one medical history entry, fetching each image file from the server
 * with the stored login token and showing a progress bar until it arrives. The constructor builds
 * the API service and reads login details from shared preferences. instantiateItem inflates a
 * page, starts its download through HistoryImageCallback and keeps the page in pageViews. Once the
 * last position has been built, allLoaded lets later requests return kept pages, and destroyItem
 * leaves every page in place. Tapping a loaded image hands its bitmap to FullScreenImage through
 * ViewUtils.sharedBitmap.
 */
package app.medical.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.obrovan.medical.Activities.FullScreenImage;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.Model.UserMedicalHistoryImageModel;
import com.obrovan.medical.R;

import app.network.api.UserApi;
import app.medical.network.ServiceLocator;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MedicalHistoryPagerAdapter extends PagerAdapter {

    /**
     * Pages are kept in the order they were built and are returned again once allLoaded is set.
     */
    public List<View> pageViews = new ArrayList<>();
    public UserMedicalHistoryDetailModel historyDetail;
    public LayoutInflater inflater;
    public UserApi apiService;
    public Context context;
    public LoginModel loginModel;
    public boolean allLoaded = false;
    /**
     * Every image call started is recorded here; the list is never cleared.
     */
    public List<Call<ResponseBody>> pendingCalls = new ArrayList<>();

    public MedicalHistoryPagerAdapter(Context context, UserMedicalHistoryDetailModel historyDetail) {
        this.context=context;
        this.historyDetail = historyDetail;
        inflater =
                (LayoutInflater)context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        apiService = ServiceLocator.getInstance().create(UserApi.class);

        loadLoginModel();
    }

    /**
     * Rebuilds the login model from the login preferences file. Missing entries give null for the
     * name and email id, empty strings for both tokens, 0 for the user detail id and -1 for the
     * medical org id.
     */
    public final LoginModel loadLoginModel() {
        SharedPreferences preferences = context.getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);

        String uName = preferences.getString("uName", null);
        String eId = preferences.getString("eId", null);
        int detailId = preferences.getInt("uDetailId", 0);
        String token = preferences.getString("token", "");
        String rToken = preferences.getString("rToken", "");
        int medicalOrgId = preferences.getInt("medicalOrgId", -1);

        LoginModel lModel = new LoginModel(eId, detailId, uName, token, rToken);
        lModel.setMedicalOrgId(medicalOrgId);
        loginModel = lModel;
        return lModel;
    }

    @Override
    public int getCount() {
        return historyDetail.getHistoryImages().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // With three images, once position 2 has been built, any request for positions 0 to 2
        // returns the kept view without a new download. The kept view is not added to the
        // container again here.
        if (pageViews.size() - 1 >= position && allLoaded) {
            return pageViews.get(position);
        }

        View layout = inflater.inflate(R.layout.medical_history_detail_image_listitems, container,false);

        ImageView itemImageView = (ImageView) layout.findViewById(R.id.history_listitem_image);
        ProgressBar pb = layout.findViewById(R.id.my_progressBar);
        itemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast expects a BitmapDrawable, and the drawable stays null until an image
                // has been set, so tapping before the load finishes does nothing.
                BitmapDrawable drawable = (BitmapDrawable) itemImageView.getDrawable();
                if (drawable != null) {
                    Intent intent = new Intent(context, FullScreenImage.class);
                    Bitmap bitmap = drawable.getBitmap();
                    // the bitmap is passed through a static field, not the intent
                    ViewUtils.sharedBitmap = bitmap;
                    context.startActivity(intent);
                }
            }
        });

        // getCount is the image list size, so the pager only calls this while the list is
        // non-empty.
        if (historyDetail.getHistoryImages().size() > 0) {

            // Login details are reloaded when none are held or the detail id is below 1, such as
            // the 0 default before login.
            if (loginModel == null || loginModel.getUserDetailId() < 1) {
                loadLoginModel();
            }
            UserMedicalHistoryImageModel imageData = (UserMedicalHistoryImageModel) historyDetail.getHistoryImages().get(position);
            // The request model is filled in place on the list's own image entry, adding the user
            // and history detail ids.
            imageData.setUserDetailId(loginModel.getUserDetailId());
            imageData.setUserMedicalHistoryDetailId(historyDetail.getMedicalHistoryDetailId());
            // Setting the image name from the same entry leaves it unchanged.
            imageData.setImageName(((UserMedicalHistoryImageModel) historyDetail.getHistoryImages().get(position)).getImageName());

            pb.setVisibility(View.VISIBLE);
            itemImageView.setVisibility(View.VISIBLE);
            Call<ResponseBody> call3 =
                    apiService.getImageFile(loginModel.getToken(), imageData);
            pendingCalls.add(call3);
            call3.enqueue(new HistoryImageCallback(this, pb, itemImageView));
            // The page is added to the container only in this branch, together with starting its
            // download.
            container.addView(layout);
        }

        // Reaching the last index switches instantiateItem over to returning kept pages.
        if (position == historyDetail.getHistoryImages().size()-1) {
            allLoaded = true;
        }
        pageViews.add(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are kept for reuse in instantiateItem; their calls are not cancelled.
    }

}
