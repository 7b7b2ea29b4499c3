/*
 * Shows an organization's reviews, one row each with the reviewer's email, the comment, a star
 * rating and the creation time. The holder caches the four views, and each bind fills them from
 * the review at that position. The list is kept by reference, so the count follows any later
 * changes to it.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrgReviewAdapter extends RecyclerView.Adapter {

    public List<OrgReviewSpModel> reviews;

    public class OrgReviewViewHolder extends RecyclerView.ViewHolder {

        public TextView userEmailText;
        public TextView commentsText;
        public TextView dateText;

        public RatingBar ratingBar;


        public OrgReviewViewHolder(View v) {

            super(v);

            userEmailText = v.findViewById(R.id.txt_useremail);
            commentsText = v.findViewById(R.id.txt_comments);
            dateText = v.findViewById(R.id.txt_comment_date);
            ratingBar = v.findViewById(R.id.ratingBar_user);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrgReviewViewHolder v = (OrgReviewViewHolder) holder;
        OrgReviewSpModel review = reviews.get(position);

        v.userEmailText.setText(review.getUserEmailId());
        v.commentsText.setText(review.getComments());
        v.ratingBar.setRating(Float.valueOf((review.getRating())));
        // Each bind makes a new formatter that writes day/month/year followed by the 24-hour hour
        // and minute, using the device's default locale and time zone.
        v.dateText.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(review.getCreatedDate()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgdetail_reviews_listitem, parent, false);
        return new OrgReviewViewHolder(v);
    }

    public OrgReviewAdapter(List<OrgReviewSpModel> reviews, Activity activity) {

        this.reviews=reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
