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

import e.f.a.c.y.u;
import e.f.c.f0.TypeToken;

import java.util.ArrayList;
import java.util.List;

import p.Call;
import p.Callback;
import p.Response;

public class ReviewsFragment extends Fragment {
    public OrgReviewAdapter reviewAdapter;
    public RecyclerView reviewList;
    public LinearLayout emptyView;
    public RatingBar ratingBar;
    public TextView summaryText;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public boolean viewCreated = false;

    // For pagination
    public int pageSize = 8;
    public int pageOffset = 0;
    public boolean hasMore = true;
    public int pageIndex = 0;

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // If this is the first comment then container will not be visible. Make it so.
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
                reviewList.setVisibility(View.VISIBLE);
            }

            OrgReviewSpModel review = (OrgReviewSpModel) data.getExtras().getSerializable("newComment");
            reviewAdapter.reviews.add(0, review);
            reviewAdapter.a.b();

            // Now calculate average
            float newUserRating = review.getRating();
            OrgDetailActivity activity = ((OrgDetailActivity) g());
            FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();
            ratingBar.setRating(orgInfo.getRating());
            float average = (orgInfo.getRating() * orgInfo.getNoOfRatedUsers() + newUserRating) / (orgInfo.getNoOfRatedUsers() + 1);

            summaryText.setText("( " + average + " by " + (orgInfo.getNoOfRatedUsers() + 1) + " users )");
            ratingBar.setRating(average);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            public void a() {
                pageSize = 8;
                pageOffset = 0;
                hasMore = true;
                pageIndex = 0;

                reviewAdapter.reviews.clear();
                reviewAdapter.a.b();

                loadReviews();
                swipeRefresh.setRefreshing(false);
            }
        });

        // Handle on bottom reached listener
        reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (hasMore && lm != null) {
                    // If on last position and number of records for next loading is available
                    if (lm.u() == reviewAdapter.a() - 1
                            && reviewAdapter.a() == pageSize + pageOffset
                            && pageIndex != 0) {
                        loadReviews();
                    }
                }
            }

            @Override
            public void a(RecyclerView recyclerView, int newState) {

            }
        });

        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                RatingDialog dialog = new RatingDialog();
                dialog.a(g().f(), dialog.TAG);
                dialog.setTargetFragment(this, 0);
            }
        });

        OrgDetailActivity activity = ((OrgDetailActivity) g());
        FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();
        ratingBar.setRating(orgInfo.getRating());
        summaryText.setText(new StringBuilder("( ").append(orgInfo.getRating()).append(" by ").append(orgInfo.getNoOfRatedUsers()).append(" users )").toString());

        List<OrgReviewSpModel> orgReviewSpModelList = new ArrayList<>();
        reviewAdapter = new OrgReviewAdapter(orgReviewSpModelList, g());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        reviewList.setLayoutManager(linearLayoutManager);
        reviewList.setItemAnimator(new DefaultItemAnimator());
        reviewList.setAdapter(reviewAdapter);

        loadReviews();
        viewCreated = true;
        return rootView;
    }

    public void loadReviews() {
        OrgReviewApi orgReviewApiInterface = ServiceLocator.getClient().a(OrgReviewApi.class);

        OrgDetailActivity activity = ((OrgDetailActivity) g());
        FutsalOrgInfoSpModel orgInfo = activity.getFutsalOrgInfo();

        OrgReviewPaginationRequestModel requestModel = new OrgReviewPaginationRequestModel();
        requestModel.setOrgId(orgInfo.getOrganizationId());
        requestModel.setOffset(pageOffset);
        requestModel.setLimit(pageSize);
        hasMore = false;

        Call<ReturnModel> call = orgReviewApiInterface.getOrgReviews(requestModel);

        call.enqueue(new Callback<ReturnModel>() {
            @Override
            public void a(Call<ReturnModel> call, Response<ReturnModel> response) {
                if (g() == null) {
                    return;
                }

                // On successful response
                if (response != null && response.b != null) {
                    if (!(response.b).isSuccess()) {
                        u.a((response.b).getMessage(), g(), false, 1);
                    } else {
                        List<OrgReviewSpModel> reviews = AppUtils.fromJsonList(
                                new TypeToken<List<OrgReviewSpModel>>() {
                                }.b,
                                (response.b).getReturnData()
                        );
                        boolean emptyCondition = pageIndex == 0 && reviews.size() == 0;
                        if (emptyCondition) {
                            emptyView.setVisibility(View.VISIBLE);
                            reviewList.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            reviewList.setVisibility(View.VISIBLE);
                            if (reviews.size() > 0) {
                                reviewAdapter.reviews.addAll(reviews);
                                reviewAdapter.a.b();

                                // Pagination related setting
                                pageOffset += 8;
                                hasMore = true;
                            } else {
                                u.a("No more reviews to load.", g(), false, 1);
                            }
                        }
                    }
                    pageIndex += 1;
                } else {
                    u.a(ReviewsFragment.this.a(R.string.error_server_not_available), g(), false, 1);
                }
            }

            @Override
            public void a(Call<ReturnModel> call, Throwable t) {
                if (g() != null) {
                    if (!u.a((Context) g())) {
                        ((OrgDetailActivity) g()).showNoInternetMessage();
                    } else {
                        u.a(ReviewsFragment.this.a(R.string.error_server_not_available), g(), false, 1);
                    }
                }
            }
        });
    }

}
