/*
 * Searches for doctors available in the host activity's district. Typing at least three characters
 * asks the server for matching specializations, and picking one loads the organisations offering
 * it, page by page, into a list. DoctorSearchTextWatcher passes typing to the handler as delayed
 * message 10, and SpecializationResponseCallback fills the suggestions. resetSearch and
 * loadDoctors share the paging fields, so a new specialization must be reset before its first page
 * loads. One call field holds whichever request was sent last.
 */
package app.medical.ui2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.alert.data.MedicalCategory;
import app.medical.network.ServiceLocator;
import app.medical.ui.DocSpecializationAdapter;
import app.medical.ui.OrgInfoAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.R;
import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorSearchFragment extends Fragment {
    /**
     * Set once the layout is built; later onCreateView calls return the same rootView instead of
     * inflating and rewiring again.
     */
    public boolean viewCreated = false;
    public View rootView;
    public int searchId;
    public NestedScrollView scrollView;
    public LinearLayout noItemLayout, infoLayout;
    /**
     * Text last set by choosing a suggestion; the handler skips a search while the box still holds
     * exactly this text.
     */
    public String lastSearchText = "";
    public ProgressBar progressBar;

    /**
     * Page size sent to the server; resetSearch sets it back to 8, which matches the fixed step
     * loadDoctors adds to offset.
     */
    public int limit = 8;
    public int offset = 0;
    /**
     * False while a page request is in flight and after a short page; it becomes true again only
     * after a reset or a page longer than the threshold resource.
     */
    public boolean hasMore = true;
    /**
     * Counts the non-stale responses with a body since the last reset; 0 marks the first page,
     * which decides between the empty layout and a toast.
     */
    public int pageIndex = 0;
    public MedicalOrgByDistrictSpModel district;
    public FacilityApi searchService;

    /**
     * When true, the next text change schedules no suggestion search; the watcher clears it after
     * that one change.
     */
    public boolean suppressTextChange;

    public DoctorsInDistrictSheet specializationPicker;
    public AutoCompleteTextView searchInput;
    public RecyclerView recyclerView;
    public Handler handler;
    public DocSpecializationAdapter specializationAdapter;
    public OrgInfoAdapter doctorAdapter;
    /**
     * Shared by the suggestion and doctor requests, so sending either replaces the other here, and
     * a pending doctor response is then dropped as stale.
     */
    public Call<ReturnModel> call;
    public ImageView closeButton;

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the kept view skips repeating the inflation, listener setup and adapter
        // creation below.
        if (viewCreated) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_mapdetail_doctor_search, container, false);
        searchService = ServiceLocator.getInstance().create(FacilityApi.class);
        specializationPicker = new DoctorsInDistrictSheet();
        // The host must be SearchInDistrictActivity or this cast fails; its district id goes into
        // every request.
        district = ((SearchInDistrictActivity) getActivity()).districtInfo;
        viewCreated = true;

        progressBar = rootView.findViewById(R.id.my_progressBar);

        Button specializationPickButton = (MaterialButton) rootView.findViewById(R.id.btn_specializationPicker);
        specializationPickButton.setOnClickListener(v -> {
            specializationPicker.show(getActivity().getSupportFragmentManager(), specializationPicker.getTag());
            specializationPicker.setTargetFragment(DoctorSearchFragment.this,0);
        });
        ViewUtils.startAttentionAnimation(500, 100, specializationPickButton);

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView_doctor);
        noItemLayout = (LinearLayout)rootView.findViewById(R.id.layout_noItem);
        infoLayout = (LinearLayout)rootView.findViewById(R.id.layout_info);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.search_recycler_view_doctor);
        // scroll listener
        recyclerView.addOnScrollListener(new PagedScrollListener(DoctorSearchFragment.this));
        searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.autocomplete_search_in_district);
        closeButton = (ImageView) rootView.findViewById(R.id.img_btn_close);
        closeButton.setOnClickListener((view) -> {
            searchInput.setText("");
        });

        searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.autocomplete_search_in_district);
        // Choosing a suggestion takes the specialization at the clicked position, restarts paging
        // and loads its first page of doctors.
        searchInput.setOnItemClickListener((parent, view, location, id) -> {
            DocSpecializationSpModel model = specializationAdapter.specializations.get(location);
            searchId = model.getConfigSpecialistId();
            String specilization = model.getDocSpecialization();
            resetSearch();
            loadDoctors();
            // Set just before setText so this change from code schedules no new suggestion search;
            // lastSearchText also makes the handler ignore it.
            suppressTextChange = true;
            searchInput.setText(specilization);
            lastSearchText = specilization;
        });
        searchInput.addTextChangedListener(new DoctorSearchTextWatcher(DoctorSearchFragment.this));

        Handler.Callback callback = message -> {
            // Message 10 arrives 50 ms after the last keystroke, so only the final text of a burst
            // of typing is searched.
            if (message.what == 10) {
                String searchText = searchInput.getText().toString();
                // A search runs only for non-empty text that differs from the chosen suggestion;
                // the close button appears for any such text.
                if (!TextUtils.isEmpty(searchText) && !lastSearchText.equals(searchText)) {
                    closeButton.setVisibility(View.VISIBLE);
                    // Fewer than three characters, such as "ca", only shows the close button;
                    // "car" clears the doctor list and requests up to 10 specializations from
                    // offset 0.
                    if (searchText.length() > 2) {
                        resetSearch();
                        PaginationRequestMedicalSuggestions requestModel = new PaginationRequestMedicalSuggestions();
                        requestModel.setSearch(searchText);
                        requestModel.setSearchType(MedicalCategory.Doctor.name());
                        requestModel.setLimit(10);
                        requestModel.setOffset(0);
                        requestModel.setDistrictId(district.getConfigDistrictId());
                        call = searchService.getDoctorsSpecialization(requestModel);
                        call.enqueue(new SpecializationResponseCallback(DoctorSearchFragment.this));
                    }
                } else {
                    if (lastSearchText.equals(searchText)) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                    }
                }
            }
            return false;
        };
        handler = new Handler(callback);
        specializationAdapter = new DocSpecializationAdapter(getActivity(), R.layout.searchmedicine_in_district_listitem_medicine_suggestion, new ArrayList<>());
        searchInput.setAdapter(specializationAdapter);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ArrayList<MedicalOrgInfoSpModel> suggestions = new ArrayList<>();
        doctorAdapter = new OrgInfoAdapter(suggestions, getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(doctorAdapter);

        return this.rootView;
    }

    /**
     * Must run before the first page of a new search: offset 0 and an empty seen map let that page
     * be requested from the start and every organisation be added again.
     */
    public final void resetSearch() {
        limit = 8;
        offset = 0;
        hasMore = true;
        pageIndex = 0;
        doctorAdapter.seen.clear();
        doctorAdapter.orgs.clear();
        doctorAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the page at the current offset for searchId in the district. Each non-stale
     * response with a body advances pageIndex, and a non-empty page also advances offset by 8,
     * giving 0, 8, 16 and so on.
     */
    public final void loadDoctors() {
        progressBar.setVisibility(View.VISIBLE);
        PaginationRequestMedicalSuggestions request = new PaginationRequestMedicalSuggestions();
        request.setSearchId(searchId);
        request.setSearchType(MedicalCategory.Doctor.name());
        request.setLimit(limit);
        request.setOffset(offset);
        request.setDistrictId(district.getConfigDistrictId());
        // Stays false until this response shows a page longer than the threshold, so it is false
        // during the request and after any error.
        hasMore = false;
        call = searchService.getDoctorAvailableInMedical(request);
        call.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                // A response to a request that a newer one has replaced is dropped.
                if (call != DoctorSearchFragment.this.call) {
                    return;
                }
                if (response == null || response.body() == null) {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                    return;
                }
                String message = response.body().getMessage();
                if (response.body().isSuccess()) {
                    String returnData = response.body().getReturnData();
                    // parse the returned JSON into a MedicalOrgInfoSpModel list
                    Type listType = new TypeToken<List<MedicalOrgInfoSpModel>>() {
                    }.getType();
                    List<MedicalOrgInfoSpModel> medicines = AppUtils.fromJsonList(listType, returnData);
                    // Only an empty first page switches to the no-item layout; an empty later page
                    // just shows a toast and keeps the list.
                    if ((pageIndex == 0 && medicines.size() == 0)) {
                        noItemLayout.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.GONE);
                    } else {
                        if (medicines.size() > 0) {
                            // add organisations not shown yet; distance is -1 while no location is known
                            for (MedicalOrgInfoSpModel model : medicines) {
                                // seen is keyed by organisation id, so an organisation returned
                                // again on a later page is not listed twice.
                                if (!doctorAdapter.seen.containsKey(model.getMedicalOrgId())) {
                                    Location lastLocation = ViewUtils.lastLocation;
                                    model.setNearDistance(lastLocation != null
                                            ? ViewUtils.distance(lastLocation.getLatitude(), model.getLatLocation(),
                                            ViewUtils.lastLocation.getLongitude(), model.getLonLocation(), 0.0, 0.0) : -1.0);
                                    doctorAdapter.seen.put(model.getMedicalOrgId(), model.getMedicalOrgId());
                                    doctorAdapter.orgs.add(model);
                                }
                            }
                            doctorAdapter.notifyDataSetChanged();
                            // Offset grows by the page size even when some rows were skipped as
                            // duplicates, so the next page starts after all the returned rows.
                            offset = offset + 8;
                            infoLayout.setVisibility(View.GONE);
                            noItemLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);

                            // More pages are expected only when this page had more rows than the
                            // threshold resource; otherwise a later page shows a toast reporting
                            // the end of the data.
                            if (medicines.size() > getResources().getInteger(R.integer.thresshold_load_data)) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                                if (pageIndex != 0) {
                                    ViewUtils.showToast(getString(R.string.error_no_data_available), getActivity(), false, 0);
                                }
                            }
                        } else {
                            ViewUtils.showToast(getString(R.string.error_no_data_available), getActivity(), false, 0);
                        }
                    }

                } else {
                    ViewUtils.showToast(message, getActivity(), false, 1);
                }
                // Counted for both success and a server-side failure, so the next response is no
                // longer treated as the first page.
                pageIndex++;
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }

                // Without a network connection, the no-internet view is shown on the host
                // activity's coordinator layout; otherwise the server is reported as unavailable.
                if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                    SearchInDistrictActivity ownerActivity = (SearchInDistrictActivity) getActivity();
                    ViewUtils.showNoInternetOnRoot(ownerActivity.coordinatorLayout, ownerActivity);
                } else {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }
        });

    }
}
