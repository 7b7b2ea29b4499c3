/*
 * Shows the reviews of the organization held by the host OrgDetailActivity: an overall rating with
 * a summary line, and a list loaded eight reviews at a time. onCreateView builds everything once,
 * guarded by viewCreated, and makes the first loadReviews call. Scrolling to the last item loads
 * the next page, and pull-to-refresh resets the paging fields and the list before loading again.
 * Touching the rating bar opens a RatingDialog that targets this fragment; its result adds the new
 * review at the top and recomputes the average shown. pageOffset, hasMore and pageIndex are shared
 * by these paths and by the response handler.
 */
package app.medical.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.FutsalOrgInfoSpModel;
import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.OrgReviewPaginationRequestModel;
import com.obrovan.medical.R;

import app.network.api.OrgReviewApi;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.medical.ui.OrgReviewAdapter;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsFragment extends Fragment {
    public OrgReviewAdapter reviewAdapter;
    public RecyclerView reviewList;
    public LinearLayout emptyView;
    public RatingBar ratingBar;
    public TextView summaryText;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    /**
     * Once true, onCreateView returns the cached root view, so listeners are not added twice and
     * the first page is not fetched again.
     */
    public boolean viewCreated = false;

    // For pagination
    public int pageSize = 8;
    /**
     * Next offset to request; it grows by 8 per non-empty page, so it equals the item count only
     * while every page came back full.
     */
    public int pageOffset = 0;
    /**
     * Gates the scroll trigger; it is false from the start of each request until a non-empty page
     * arrives.
     */
    public boolean hasMore = true;
    /**
     * Counts responses that had a body; 0 means the first page, where an empty result shows the
     * empty view.
     */
    public int pageIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result with data is read as a new review; the
        // data must carry a serializable "newComment" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // If this is the first comment then container will not be visible. Make it so.
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
                reviewList.setVisibility(View.VISIBLE);
            }

            OrgReviewSpModel review = (OrgReviewSpModel) data.getExtras().getSerializable("newComment");
            // The new review is shown first in the list.
            reviewAdapter.reviews.add(0, review);
            reviewAdapter.notifyDataSetChanged();

            // Now calculate average
            float newUserRating = review.getRating();
            OrgDetailActivity activity = ((OrgDetailActivity) getActivity());
            FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();
            ratingBar.setRating(orgInfo.getRating());
            // Average example: a rating of 4.0 by 3 users plus a new 5 gives (4.0 × 3 + 5) / 4 =
            // 4.25. The stored rating is put on the bar first and then replaced by this average.
            float average = (orgInfo.getRating() * orgInfo.getNoOfRatedUsers() + newUserRating) / (orgInfo.getNoOfRatedUsers() + 1);

            // With the example above, the summary reads "( 4.25 by 4 users )".
            summaryText.setText("( " + average + " by " + (orgInfo.getNoOfRatedUsers() + 1) + " users )");
            ratingBar.setRating(average);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewCreated) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.orgdetail_fragment_review, container, false);
        ratingBar = (RatingBar) rootView.findViewById(R.id.ratingBar_main);
        summaryText = (TextView) rootView.findViewById(R.id.txt_user_review_summary);
        emptyView = (LinearLayout) rootView.findViewById(R.id.layout_noItem);

        reviewList = (RecyclerView) rootView.findViewById(R.id.list_view_review);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.pullToRefresh_reviews);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageSize = 8;
                pageOffset = 0;
                hasMore = true;
                pageIndex = 0;

                reviewAdapter.reviews.clear();
                reviewAdapter.notifyDataSetChanged();

                loadReviews();
                swipeRefresh.setRefreshing(false);
            }
        });

        // Handle on bottom reached listener
        reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Loads the next page only when the last item is visible, no request is pending
                // and the item count equals pageOffset. E.g. after two full pages, count and
                // offset are both 16 and a third load starts; if the second page held 5, the count
                // of 13 differs from 16 and loading stops. pageIndex != 0 keeps this from firing
                // before the first response.
                if (hasMore && lm != null) {
                    // If on last position and number of records for next loading is available
                    if (lm.findLastVisibleItemPosition() == reviewAdapter.getItemCount() - 1
                            && reviewAdapter.getItemCount() == pageOffset
                            && pageIndex != 0) {
                        loadReviews();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // Only user touches open the dialog; setRating calls from code pass fromUser false and are
        // ignored.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                RatingDialog dialog = new RatingDialog();
                dialog.show(getActivity().getSupportFragmentManager(), dialog.TAG);
                // The target fragment lets the dialog's result come back to onActivityResult here.
                dialog.setTargetFragment(this, 0);
            }
        });

        OrgDetailActivity activity = ((OrgDetailActivity) getActivity());
        FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();
        ratingBar.setRating(orgInfo.getRating());
        // The summary reads, for example, "( 4.0 by 3 users )".
        summaryText.setText(new StringBuilder("( ").append(orgInfo.getRating()).append(" by ").append(orgInfo.getNoOfRatedUsers()).append(" users )").toString());

        List<OrgReviewSpModel> orgReviewSpModelList = new ArrayList<>();
        reviewAdapter = new OrgReviewAdapter(orgReviewSpModelList, getActivity());
        // Orientation 1 is vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        reviewList.setLayoutManager(linearLayoutManager);
        reviewList.setItemAnimator(new DefaultItemAnimator());
        reviewList.setAdapter(reviewAdapter);

        // The first page is requested once the adapter is attached, since responses append to
        // reviewAdapter.reviews.
        loadReviews();
        viewCreated = true;
        return rootView;
    }

    public void loadReviews() {
        // A new API proxy is created for each page request.
        OrgReviewApi orgReviewApiInterface = ServiceLocator.getClient().create(OrgReviewApi.class);

        OrgDetailActivity activity = ((OrgDetailActivity) getActivity());
        FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();

        OrgReviewPaginationRequestModel requestModel = new OrgReviewPaginationRequestModel();
        requestModel.setOrgId(orgInfo.getOrganizationId());
        requestModel.setOffset(pageOffset);
        requestModel.setLimit(pageSize);
        // Cleared before sending, so scrolling cannot start a second request for the same offset.
        hasMore = false;

        Call<ReturnModel> call = orgReviewApiInterface.getOrgReviews(requestModel);

        call.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                // Results are dropped once the fragment has left its activity, because the toasts
                // and the cast below need it.
                if (getActivity() == null) {
                    return;
                }

                // On successful response
                if (response != null && response.body() != null) {
                    if (!(response.body()).isSuccess()) {
                        ViewUtils.showToast((response.body()).getMessage(), getActivity(), false, 1);
                    } else {
                        // Unlike the medicine listing, returnData here is the list itself, with no
                        // pagination wrapper.
                        List<OrgReviewSpModel> reviews = AppUtils.fromJsonList(
                                new TypeToken<List<OrgReviewSpModel>>() {
                                }.getType(),
                                (response.body()).getReturnData()
                        );
                        // The empty view appears only for an empty first page; an empty later page
                        // keeps the list and shows the toast below, leaving hasMore false so
                        // scrolling stops loading.
                        boolean emptyCondition = pageIndex == 0 && reviews.size() == 0;
                        if (emptyCondition) {
                            emptyView.setVisibility(View.VISIBLE);
                            reviewList.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            reviewList.setVisibility(View.VISIBLE);
                            if (reviews.size() > 0) {
                                reviewAdapter.reviews.addAll(reviews);
                                reviewAdapter.notifyDataSetChanged();

                                // Pagination related setting
                                pageOffset += 8;
                                hasMore = true;
                            } else {
                                ViewUtils.showToast("No more reviews to load.", getActivity(), false, 1);
                            }
                        }
                    }
                    // Advances on every response with a body, including unsuccessful ones.
                    pageIndex += 1;
                } else {
                    ViewUtils.showToast(ReviewsFragment.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                if (getActivity() != null) {
                    // With no network, the activity's own no-internet message is shown; otherwise
                    // a server toast is shown.
                    if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                        ((OrgDetailActivity) getActivity()).showNoInternetMessage();
                    } else {
                        ViewUtils.showToast(ReviewsFragment.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                    }
                }
            }
        });
    }

}
