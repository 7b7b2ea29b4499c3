/*
 * Receives the raw bytes of one medical history image from a Retrofit call and shows them in the
 * page's ImageView through Glide, using the owning pager adapter's context. Every outcome hides
 * the progress bar. A missing response or body, an unreadable body or a failed call all show the
 * no-camera drawable instead.
 */
package app.medical.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obrovan.medical.R;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryImageCallback implements Callback<ResponseBody> {

    public final MedicalHistoryPagerAdapter owner;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public HistoryImageCallback(MedicalHistoryPagerAdapter owner, ProgressBar progressBar, ImageView imageView) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressBar.setVisibility(View.GONE);
        Integer imageHolder = R.drawable.nocamera;
        if (response != null && response.body() != null) {
            try {
                // bytes() reads the whole body into memory and can throw IOException; Glide
                // decodes the byte array and shows the no-camera placeholder until the image is
                // ready.
                RequestBuilder<Drawable> builder = Glide.with(owner.context).load(response.body().bytes()).placeholder(R.drawable.nocamera);
                builder.into(imageView);
            } catch (IOException e) {
                Glide.with(owner.context).load(imageHolder).into(imageView);
            }
        } else {
            Glide.with(owner.context).load(imageHolder).into(imageView);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network errors and other failures that Retrofit reports end here, with the same fallback
        // image as an empty response.
        Glide.with(owner.context).load(R.drawable.nocamera).into(imageView);
        progressBar.setVisibility(View.GONE);
    }
}
