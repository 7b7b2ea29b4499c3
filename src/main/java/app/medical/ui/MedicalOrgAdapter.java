/*
 * Lists medical organizations in a map bottom sheet; each row has an image carousel, title,
 * address, rating summary, view count and an optional distance. All carousels share one
 * ImageListener that reads the organization at selectedPosition. For that reason, each row's
 * carousel listener first sets selectedPosition to its own bound position and then delegates.
 * Tapping a row opens the organization's detail through MedicalOrgClickListener, and the holder
 * bound at position 0 is kept in firstHolder.
 */
package app.medical.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrovan.medical.Model.ImageUploadModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.HashMap;
import java.util.List;

public class MedicalOrgAdapter extends RecyclerView.Adapter {

    public List<MedicalOrgInfoSpModel> orgs;
    public Activity activity;

    public HashMap cache=new HashMap();
    /**
     * Index into orgs that imageListener reads; each bind and each carousel image request writes
     * it.
     */
    public int selectedPosition;
    public MedicalOrgViewHolder firstHolder;

    public ImageListener imageListener = new ImageListener() {

        @Override
        public void setImageForPosition(int position, final ImageView imageView) {

            // Positions past the organization's image list load nothing and leave the image view
            // as it was.
            if (orgs.get(selectedPosition).getImgListModel().size() > position) {

                // Glide loads the URL as a bitmap into a custom target that sets it on the
                // carousel's image view, showing the empty drawable as a placeholder.
                Glide.with(activity)
                        .asBitmap()
                        .load(((ImageUploadModel) orgs.get(selectedPosition).getImgListModel().get(position)).getImageUrl())
                        .placeholder(R.drawable.empty)
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                            }

                            // Nothing is cleared here, so the last loaded bitmap stays on the view
                            // when the request is cleared.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }

    };

    public class MedicalOrgViewHolder extends RecyclerView.ViewHolder {

        public TextView viewsText;
        public TextView titleText;
        public TextView addressText;
        public LinearLayout peekLayout;
        public TextView distanceText;

        public RatingBar ratingBar;
        public TextView reviewSummaryText;

        public CarouselView imageCarousel;


        public MedicalOrgViewHolder(View v) {

            super(v);

            viewsText = v.findViewById(R.id.txt_futsalViews);
            titleText = v.findViewById(R.id.name);
            addressText = v.findViewById(R.id.address);
            imageCarousel = v.findViewById(R.id.carouselView);
            ratingBar = v.findViewById(R.id.ratingBar_org);
            reviewSummaryText = v.findViewById(R.id.txt_user_review_summary);
            peekLayout = v.findViewById(R.id.layout_peek);
            distanceText = v.findViewById(R.id.txt_org_distance);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MedicalOrgViewHolder v = (MedicalOrgViewHolder) holder;
        MedicalOrgInfoSpModel org = orgs.get(position);

        // The page count matches the organization's images, so the carousel only asks for
        // positions that exist.
        v.imageCarousel.setPageCount(org.getImgListModel().size());
        // The shared listener reads selectedPosition, so each row sets it to itself before a load.
        v.imageCarousel.setImageListener((imagePosition, imageView) -> {
            // position is the one captured at this bind, so the image request uses this row's
            // organization even if other rows have been bound since.
            selectedPosition = position;
            imageListener.setImageForPosition(imagePosition, imageView);
        });

        v.titleText.setText(org.getTitle());
        v.addressText.setText(org.getAddress());

        v.ratingBar.setRating(org.getRating());
        // A rating of 4.5 from 12 users reads "4.50 of 12 users".
        v.reviewSummaryText.setText(String.format("%.2f", org.getRating())
                + " of " + org.getNoOfRatedUsers() + " users");

        // 57 visitors read "( 57 ) views".
        v.viewsText.setText(new StringBuilder("( ")
                .append(org.getNoOfVisitors()).append(" ) views").toString());

        // A distance of -1 hides the line; a distance of 1.234 shows "(1.23 km away)".
        if (org.getNearDistance() != -1) {
            v.distanceText.setVisibility(View.VISIBLE);
            v.distanceText.setText(String.format("(%.2f km away)", org.getNearDistance()));
        }
        else {
            v.distanceText.setVisibility(View.GONE);
        }

        // selectedPosition also takes this holder's adapter position, so between image requests it
        // holds the most recently bound row.
        selectedPosition = v.getAdapterPosition();

        // A new listener per bind makes a recycled row open the organization it now shows.
        v.itemView.setOnClickListener(new MedicalOrgClickListener(this, org));

        // firstHolder keeps the holder that last bound position 0; after recycling, that holder
        // may be showing another row.
        if (position == 0) {
            firstHolder = v;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mapdetail_bottomsheet_listitem_medorgs, parent, false);
        return new MedicalOrgViewHolder(v);
    }

    public MedicalOrgAdapter(List<MedicalOrgInfoSpModel> orgs, Activity activity) {

        this.orgs=orgs;
        this.activity=activity;

    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }
}
