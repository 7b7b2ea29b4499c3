/*
 * Loads the image URL of each ImageUploadModel into one image row of a RecyclerView with Glide,
 * with every request tied to the activity passed in.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.ImageUploadModel;
import com.obrovan.medical.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class MedicalImagesAdapter extends RecyclerView.Adapter<MedicalImagesAdapter.ImageViewHolder> {

    public List<ImageUploadModel> images;
    public Activity activity;

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orgdetail_listitem_medical_images,
                viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        ImageUploadModel image = images.get(i);
        // Glide.with(activity) ties the request to that activity's lifecycle, and into() on a
        // recycled ImageView cancels the request left over from its previous row.
        Glide.with(activity)
                .load(image.getImageUrl()).into(imageViewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);

            // The image view is found once per holder and reused on each bind.
            imageView = itemView.findViewById(R.id.img_futsal_detail);
        }
    }

    /**
     * The list is held by reference; getItemCount reads its current size.
     */
    public MedicalImagesAdapter(List<ImageUploadModel> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }
}
