package app.medical.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrovan.medical.Model.NutritionSpModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.network.api.FacilityApi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Bottom sheet for one NutritionSpModel. It is also the Html.ImageGetter for its own HTML fields,
 * so every <img> goes through getDrawable.
 */
public class NutritionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements Html.ImageGetter{

    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public ImageView nutritionImage;

    public BottomSheetBehavior behavior;
    public TextView descriptionView;
    public TextView titleView;
    public TextView nutritionsView;

    /**
     * Must be set before g runs, because its fields are read without a null check.
     */
    public NutritionSpModel nutrition;

    public boolean created = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later calls return the first dialog, so the views and image downloads are set up only
        // once.
        if (created) {
            return dialog;
        }

        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog)super.onCreateDialog(savedInstanceState);

        View layout = View.inflate(getContext(), R.layout.all_bottom_sheet_nutrition, null);

        FacilityApi medicalApi = ServiceLocator.getInstance().create(FacilityApi.class);

        LinearLayout linearLayout = (LinearLayout)layout.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.height = (int)(AppUtils.getScreenHeight() * 0.90); // Use 90% of the screen's height
        linearLayout.setLayoutParams(layoutParams);
        dialog.setContentView(layout);

        // The layout has a parent only after setContentView, so this must stay below that call.
        View content = ((View) layout.getParent());
        behavior = BottomSheetBehavior.from(content);
        nutritionsView = layout.findViewById(R.id.txt_nutritions);
        titleView = layout.findViewById(R.id.txt_title);
        nutritionImage = layout.findViewById(R.id.img_nutrition);
        descriptionView = layout.findViewById(R.id.txt_nutrition_description);

        NutritionSpModel model = nutrition;
        titleView.setText(model.getTitle());
        // fromHtml calls getDrawable for each image tag while parsing, so one download starts per
        // image as soon as the text is built.
        descriptionView.setText(Html.fromHtml(model.getDescription(), this, null));
        nutritionsView.setText(Html.fromHtml(model.getNutritions(), this, null));

        com.bumptech.glide.Glide.with(getActivity()).load(model.getDisplayImage()).into(nutritionImage);

        created = true;

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the sheet (a rotation), the item comes back from its saved state.
        if (savedInstanceState != null) {
            nutrition = AppUtils.fromJson(NutritionSpModel.class, savedInstanceState.getString("nutrition"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nutrition", AppUtils.toJson(nutrition));
    }

    /**
     * Level 0 is the loader, shown at its own size until ImageLoadTask adds the bitmap as level 1
     * and switches to it.
     */
    @Override
    public Drawable getDrawable(final String source) {
        final LevelListDrawable d = new LevelListDrawable();
        Resources res = getResources();
        Drawable empty = res.getDrawable(R.drawable.loader);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        // The loader is shown until the image has been downloaded
        new ImageLoadTask().execute(source, d);

        return d;
    }

    /**
     * Params are the URL string, then the drawable to fill. Any read failure or undecodable data
     * returns null and leaves the loader showing.
     */
    public class ImageLoadTask extends AsyncTask {
        public LevelListDrawable d;
        @Override
        public Object doInBackground(Object... params) {
            String source = (String) params[0];
            d = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;

            if (bitmap != null) {
                BitmapDrawable d2 = new BitmapDrawable(bitmap);
                d.addLevel(1, 1, d2);
                // For example, a 600 by 400 bitmap changes the bounds from the loader's size to
                // 600 by 400.
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.setLevel(1);

                // Setting the text again makes the views pick up the loaded image
                CharSequence t = descriptionView.getText();
                descriptionView.setText(t);

                CharSequence p = nutritionsView.getText();
                nutritionsView.setText(p);
            }
        }
    }
}
