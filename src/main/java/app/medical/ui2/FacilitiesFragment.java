/*
 * Lists the facilities mapped to the organisation shown by the host OrgDetailActivity. The view
 * gets an empty RecyclerView adapter, then requests that organisation's facilities and hands the
 * response to FacilityListCallback. The request is kept in call so onDestroy can cancel it if it
 * is still pending.
 */
package app.medical.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.OrgReviewApi;
import app.medical.network.ServiceLocator;
import app.medical.ui.FacilitiesAdapter;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.FacilitiesSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

import retrofit2.Call;

public class FacilitiesFragment extends Fragment {

    public Call<ReturnModel> call;
    public RecyclerView recyclerView;
    public FacilitiesAdapter adapter;
    public LinearLayout noItemLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =
                inflater.inflate(R.layout.orgdetail_fragment_facilities, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_view_facilities);
        this.noItemLayout = (LinearLayout) view.findViewById(R.id.layout_noItem);
        // The adapter starts with an empty list, so the screen shows no rows before a response is
        // handled.
        ArrayList<FacilitiesSpModel> suggestions = new ArrayList<>();
        adapter = new FacilitiesAdapter(suggestions,getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        /// network call
        OrgReviewApi service = ServiceLocator.getInstance().create(OrgReviewApi.class);
        // The host must be OrgDetailActivity or this cast fails; its organisation id selects which
        // facilities are fetched.
        OrgDetailActivity activity = (OrgDetailActivity) getActivity();
        int configOrganizationId = activity.getFutsalOrgInfo().getOrganizationId();

        // A new request is sent each time the view is created, and it replaces the reference to
        // any earlier one.
        call = service.getMappedFacilities(configOrganizationId);
        call.enqueue(new FacilityListCallback(this));

        return view;
    }

    @Override
    public void onDestroy() {
        // call is null only if the view was never created.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
