package com.obrovan.medical.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.R;

import app.util.ViewUtils;

/**
 * Shows a single image with rotate and close buttons. With any extras present, the image comes
 * from the "imgUrl" extra; with no extras at all, it comes from the bitmap held in u.a_4.
 */
public class FullScreenImage extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full);
        MaterialButton btnClose = (MaterialButton) findViewById(R.id.btnClose);
        MaterialButton btnRotate = (MaterialButton) findViewById(R.id.btn_rotate);
        PhotoView img = (PhotoView) findViewById(R.id.imgDisplay);



        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img.setRotationBy(90.0F);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FullScreenImage.this.finish();
            }
        });

        if(getIntent().getExtras()!=null){
            /*
             * If called for url
             * */
            String imgUrl = getIntent().getExtras().getString("imgUrl");
            // When extras exist but imgUrl is null or empty, nothing is loaded and the view stays
            // blank.
            if(imgUrl!=null && !TextUtils.isEmpty(imgUrl)){
                RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap();
                requestBuilder = requestBuilder.load(imgUrl);
                requestBuilder.into(img);
            }
        }else {
            /*
             * If called for bitmap
             * */
            RequestManager requestManager = Glide.with(getApplicationContext());
            // The bitmap is read from a static field rather than the intent, and onDestroy clears
            // that field.
            Bitmap sharedBitmap = ViewUtils.sharedBitmap;
            RequestBuilder requestBuilder = requestManager.asBitmap();
            requestBuilder = requestBuilder.load(sharedBitmap);
            requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(img);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the shared bitmap is cleared here, the caller must set u.a_4 again before each
        // launch that relies on it.
        // A rotation keeps it for the screen that is recreated.
        if (!isChangingConfigurations()) ViewUtils.sharedBitmap = null;
    }

}
