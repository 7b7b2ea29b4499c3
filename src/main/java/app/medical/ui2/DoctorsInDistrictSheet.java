package app.medical.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.locator.ServiceLocator;
import app.medical.ui.SpecializationListAdapter;
import app.network.api.FacilityApi;
import e.f.a.c.y.u;

import java.util.ArrayList;
import java.util.List;

// For showing bottom sheet dialog box
public class DoctorsInDistrictSheet extends e.f.a.c.s.c {
    public MaterialButton searchButton;
    public SearchView searchView;
    public SpecializationListAdapter adapter;
    public ProgressBar progressBar;
    public GridView gridView;
    public LinearLayout emptyView;
    public MedicalOrgByDistrictSpModel district;
    public FacilityApi medicalApi;
    /**
     * The last request sent, which is cancelled when the sheet is dismissed.
     */
    public p.b<ReturnModel> pendingCall;
    /**
     * Page size. After each page, offset advances by a literal 8, which matches this only while
     * limit stays 8.
     */
    public int limit = 8;
    public int offset = 0;
    /**
     * Stays false while a request is in flight and after an error, a failure or a short page. Only
     * a full page sets it back to true.
     */
    public boolean hasMore = true;
    public int pageCount = 0;
    public DoctorSearchFragment host;
    public e.f.a.c.s.b dialog;

    /**
     * Returns to the first page with an empty list. The next load then starts at offset 0, and an
     * empty result shows the empty view again.
     */
    public final void resetPaging() {
        limit = 8;
        offset = 0;
        hasMore = true;
        pageCount = 0;
        adapter.specializations.clear();
        adapter.notifyDataSetChanged();
    }

    public BottomSheetBehavior behavior;
    public boolean created = false;

    @Override
    public Dialog g(Bundle savedInstanceState) {
        if (created) {
            return dialog;
        }

        dialog = (e.f.a.c.s.b)super.g(savedInstanceState);

        View layout = View.inflate(j(), R.layout.bottom_sheet_doctors_in_district, null);

        medicalApi = ServiceLocator.getInstance().a(FacilityApi.class);

        LinearLayout linearLayout = (LinearLayout)layout.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.height = (int)(AppUtils.getScreenHeight() * 0.90); // Use 90% of the screen's height
        linearLayout.setLayoutParams(layoutParams);
        dialog.setContentView(layout);

        // The activity must be a SearchInDistrictActivity and r() must return a
        // DoctorSearchFragment, or these casts throw ClassCastException.
        district = ((SearchInDistrictActivity)g()).districtModel;
        View content = ((View) layout.getParent());
        behavior = BottomSheetBehavior.b(content);

        host = (DoctorSearchFragment)r();

        progressBar = (ProgressBar) layout.findViewById(R.id.my_progressBar);
        emptyView = (LinearLayout) layout.findViewById(R.id.layout_noItem);

        searchButton = (MaterialButton) layout.findViewById(R.id.btn_search_medicine);
        // TextUtils.isEmpty also covers a null name, which gives the plain title.
        String text = TextUtils.isEmpty(district.getDistrictName()) ? "Available Specializations" : "Available Specializations in " + district.getDistrictName();
        searchButton.setText(text);

        gridView = (GridView) layout.findViewById(R.id.medicineBottom_gridView_doctors);

        gridView.setOnItemClickListener(new DistrictSearchClickListener(this));

        gridView.setOnScrollListener(new ListScrollListener2(this));

        searchView = (SearchView) layout.findViewById(R.id.search_medicine);

        searchView.setOnClickListener(new SearchClickListener(this));

        searchView.setOnQueryTextListener(new SearchQueryListener3(this));

        adapter = new SpecializationListAdapter(g(), new ArrayList<>());
        gridView.setAdapter(adapter);

        loadSpecializations();

        created = true;

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(pendingCall != null) {
            pendingCall.cancel();
        }
        if (!k0)
            a(true, true);
    }

    @Override
    public void D() {
        super.D();
        behavior.c(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    public final void loadSpecializations() {
        // Fetch data
        progressBar.setVisibility(View.VISIBLE);

        PaginationRequestMedical request = new PaginationRequestMedical();
        request.setDistrictId(district.getConfigDistrictId());
        request.setLimit(limit);
        request.setOffset(offset);

        hasMore = false;

        pendingCall = medicalApi.getDocSpecializations(request);
        pendingCall.a(new p.d<ReturnModel>() {
            @Override
            public void a(p.b<ReturnModel> call, p.d0<ReturnModel> response) {
                progressBar.setVisibility(View.GONE);

                if (g() == null)
                    return;

                if (response == null || response.b == null)
                    u.a(DoctorsInDistrictSheet.this.a(R.string.error_server_not_available) , g(), false, Toast.LENGTH_LONG);
                else {
                    // Process the mapped object
                    if (response.b.isSuccess()) {
                        List<DocSpecializationSpModel> medications = AppUtils.fromJsonList(new e.f.c.f0.a<List<DocSpecializationSpModel>>() {}.b, response.b.getReturnData());

                        // The empty view appears only for an empty first page. An empty later page
                        // shows a toast and keeps the loaded items.
                        boolean isEmpty =  pageCount == 0 && medications.size() == 0;

                        if (isEmpty) {
                            emptyView.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }
                        else {
                            if (medications.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                gridView.setVisibility(View.VISIBLE);

                                adapter.specializations.addAll(medications);

                                adapter.notifyDataSetChanged();

                                hasMore = true;

                                // The adapter must hold exactly the pages loaded since the last
                                // reset. For example, at offset 8 and limit 8, 16 items means more
                                // may follow, while 13 items means the page was short and paging
                                // stops.
                                if ((offset + limit) != adapter.getCount())
                                    hasMore = false;

                                offset += 8;
                            }
                            else {
                                u.a(DoctorsInDistrictSheet.this.a(R.string.error_no_data_available) , g(), false, Toast.LENGTH_SHORT);
                            }
                        }

                        pageCount++;
                    }
                    else {
                        u.a(response.b.getMessage() , g(), false, Toast.LENGTH_LONG);
                    }

                    // pageCount is only compared with zero, so any response with a body ends the
                    // first-page state. A null body leaves it unchanged.
                    pageCount++;
                }
            }

            @Override
            public void a(p.b<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                if (g() == null)
                    return;

                if (!u.a((Context) g()))
                    u.b(dialog.getWindow().getDecorView(), g());
                else
                    u.a(DoctorsInDistrictSheet.this.a(R.string.error_server_not_available), g(), false, Toast.LENGTH_LONG);
            }
        });

    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Boolean dirty = data.getBooleanExtra("isDirty", false);

                // Only request code 1 with RESULT_OK and isDirty set triggers a reload. The list
                // is cleared first so the fresh pages don't append to the old ones.
                if (dirty) {
                    // Reset
                    resetPaging();

                    loadSpecializations();
                }
            }
        }
    }
}
