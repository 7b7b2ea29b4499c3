/*
 * Runs a district search dialog with three tab buttons whose choice swaps which result panel and
 * search input are visible. onCreateDialog builds the content once, looks up every view, and
 * attaches listener objects that receive this sheet and read and write its public fields. The
 * static helpers searchMedicine and searchMedical turn those fields (paging values, district) into
 * Retrofit requests whose callbacks also get the sheet. resetSearch restores the medicine paging
 * values and empties the medicine list. Every helper depends on onCreateDialog having run first,
 * because views, adapters, apiService and districtInfo are only assigned there.
 */
package app.medical.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.SuggestedMedBrandsModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.MedicalCategory;
import app.medical.ui.MapOrgAdapter;
import app.medical.ui.MedicalOrgAdapter2;
import app.medical.ui.MedicineSpinnerAdapter;
import app.medical.ui.OrgInfoAdapter;
import app.medical.ui.OrgListAdapter2;
import app.medical.ui.SuggestedBrandsAdapter;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MedicalSearchBottomSheet extends BottomSheetDialogFragment {
    /**
     * Taken from the dialog's sheet container in onCreateDialog, and used by onStart to open the
     * sheet fully.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public CardView cardView;
    public SearchView clinicDoctorSearchView;
    public MaterialButton clinicButton;
    public RecyclerView searchRecycler;
    /**
     * Starts empty in onCreateDialog, and its size decides whether the suggestion row shows on the
     * ordinal 0 panel.
     */
    public List<SuggestedMedBrandsModel> suggestedBrands;
    public LinearLayout noItemLayout;
    public RecyclerView medicalRecycler;
    public RecyclerView doctorRecycler;
    public RecyclerView servicesRecycler;
    public RecyclerView medicineRecycler;
    public MedicineSpinnerAdapter autoCompleteAdapter;
    public BottomSheetDialog dialog;
    public OrgListAdapter2 medicineListAdapter;
    public MapOrgAdapter medicalListAdapter;
    public LinearLayout medicineSuggestionLayout;
    public int currentSearchingMedicalVersion;
    public AutoCompleteTextView searchAutoComplete;
    public ImageView closeButton;
    /**
     * Set only by selectTabButton, so it stays null until a tab button is clicked.
     */
    public MedicalCategory searchType;
    public MaterialButton doctorButton;
    public NestedScrollView medicineScroll;
    public NestedScrollView doctorScroll;
    public NestedScrollView servicesScroll;
    public FrameLayout autocompleteFrame;
    public boolean pendingReset;
    public FacilityApi apiService;
    public MaterialButton medicineButton;
    public MedicalOrgByDistrictSpModel districtInfo;
    public NestedScrollView medicalScroll;
    public Handler handler;
    /**
     * medicineLimit is the page size and medicineOffset the starting row sent with each medicine
     * request. Both start at 8 and 0 and are restored by resetSearch.
     */
    public int medicineLimit;
    public int medicineOffset;
    /**
     * Starts true and is restored to true by resetSearch.
     */
    public boolean hasMoreMedicine ;
    public MedicineSearchSpModel selectedMedicine;
    /**
     * medicalCard is sent as the page size and medicalLimit as the offset of clinic searches,
     * starting at 8 and 0.
     */
    public int medicalLimit;
    public int medicalCard;
    public SuggestedBrandsAdapter orgListAdapter;
    public boolean hasMoreDoctors;
    public int servicesOffset;
    /**
     * Becomes true at the end of onCreateDialog, so later calls reuse the built dialog instead of
     * building a second one.
     */
    public boolean initialized ;

    /**
     * Only the paging values and flags have meaningful starting values here. Every view, adapter
     * and handler stays null until onCreateDialog runs.
     */
    public MedicalSearchBottomSheet() {
        this.medicineScroll = null;
        this.servicesScroll = null;
        this.medicalScroll = null;
        this.medicineSuggestionLayout = null;
        this.cardView = null;
        this.noItemLayout = null;
        this.autocompleteFrame = null;
        this.searchRecycler = null;
        this.closeButton = null;
        this.dialog = null;
        this.hasMoreMedicine = true;
        this.medicineLimit = 8;
        this.medicineOffset = 0;
        this.medicineListAdapter = null;
        this.handler = null;
        this.selectedMedicine = null;
        this.searchAutoComplete = null;
        this.autoCompleteAdapter = null;
        this.medicalListAdapter = null;
        this.medicineRecycler = null;
        this.medicalRecycler = null;
        this.doctorRecycler = null;
        this.servicesRecycler = null;
        this.bottomSheetBehavior = null;
        this.suggestedBrands = null;
        this.medicineButton = null;
        this.doctorButton = null;
        this.clinicButton = null;
        this.clinicDoctorSearchView = null;
        this.medicalCard = 8;
        this.medicalLimit = 0;
        this.hasMoreDoctors = true;
        this.servicesOffset = 0;
        this.pendingReset = false;
        this.currentSearchingMedicalVersion = 0;
        this.initialized = false;
    }

    /**
     * Gives an unchosen tab button its idle look: its own icon, light grey background and black
     * text. styleSelectedButton is the reverse.
     */
    public final void resetClinicButton() {
        this.clinicButton.setIcon(getResources().getDrawable(R.drawable.hospital, null));
        this.clinicButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        this.clinicButton.setTextColor(getResources().getColor(R.color.black));
    }

    public final void resetDoctorButton() {
        this.doctorButton.setIcon(getResources().getDrawable(R.drawable.doctor, null));
        this.doctorButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        this.doctorButton.setTextColor(getResources().getColor(R.color.black));
    }

    public final void resetMedicineButton() {
        this.medicineButton.setIcon(getResources().getDrawable(R.drawable.medicine, null));
        this.medicineButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        this.medicineButton.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Restores the medicine paging to its first page (limit 8, offset 0, more pages expected) and
     * resets servicesOffset. The clinic paging fields stay as they are.
     */
    public static void resetSearch(MedicalSearchBottomSheet medicalSearchBottomSheet) {
        medicalSearchBottomSheet.medicineLimit = 8;
        medicalSearchBottomSheet.medicineOffset = 0;
        medicalSearchBottomSheet.hasMoreMedicine = true;
        medicalSearchBottomSheet.servicesOffset = 0;
        // addedIds and orgs are cleared together so that the adapter's two collections start empty
        // at the same time, and the notify call then empties the visible list.
        medicalSearchBottomSheet.medicineListAdapter.addedIds.clear();
        medicalSearchBottomSheet.medicineListAdapter.orgs.clear();
        medicalSearchBottomSheet.medicineListAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the clicked button and resets the other two. The button id picks searchType, and
     * searchType's ordinal then decides which panels and inputs are visible.
     */
    public static void selectTabButton(MedicalSearchBottomSheet medicalSearchBottomSheet, MaterialButton materialButton) {
        // 0 is View.VISIBLE and is used when brand suggestions exist.
        int visibility=0;
        medicalSearchBottomSheet.styleSelectedButton(materialButton);
        if (materialButton.getId() == R.id.btn_search_clinic) {
            medicalSearchBottomSheet.resetDoctorButton();
            medicalSearchBottomSheet.resetMedicineButton();
            medicalSearchBottomSheet.searchType = MedicalCategory.Medical;
        } else if (materialButton.getId() == R.id.btn_search_doctor) {
            medicalSearchBottomSheet.resetClinicButton();
            medicalSearchBottomSheet.resetMedicineButton();
            medicalSearchBottomSheet.searchType = MedicalCategory.Doctor;
        } else if (materialButton.getId() == R.id.btn_search_medicine) {
            medicalSearchBottomSheet.resetClinicButton();
            medicalSearchBottomSheet.resetDoctorButton();
            medicalSearchBottomSheet.searchType = MedicalCategory.Medicine;
        }
        // Panels follow the position of searchType in MedicalCategory. Ordinals 2, 3 and any
        // others leave the layout as it was.
        switch (medicalSearchBottomSheet.searchType.ordinal()) {
            case 0:
                medicalSearchBottomSheet.cardView.setVisibility(View.GONE);
                medicalSearchBottomSheet.autocompleteFrame.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.doctorScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.medicalScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.medicineScroll.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.servicesScroll.setVisibility(View.GONE);
                // The suggestion row shows only when brands were collected: a size of 0 gives 8,
                // which is View.GONE.
                medicalSearchBottomSheet.medicineSuggestionLayout.setVisibility(medicalSearchBottomSheet.suggestedBrands.size() > 0 ? visibility : 8);
                return;
            case 1:
                medicalSearchBottomSheet.cardView.setVisibility(View.GONE);
                medicalSearchBottomSheet.autocompleteFrame.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.medicineSuggestionLayout.setVisibility(View.GONE);
                medicalSearchBottomSheet.doctorScroll.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.medicalScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.medicineScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.servicesScroll.setVisibility(View.GONE);
                return;
            case 2:
            case 3:
                return;
            case 4:
                // Ordinal 4 is the only case that shows the search card and hides the autocomplete
                // frame, the reverse of ordinals 0 and 1.
                medicalSearchBottomSheet.cardView.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.autocompleteFrame.setVisibility(View.GONE);
                medicalSearchBottomSheet.medicineSuggestionLayout.setVisibility(View.GONE);
                medicalSearchBottomSheet.doctorScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.medicalScroll.setVisibility(View.VISIBLE);
                medicalSearchBottomSheet.medicineScroll.setVisibility(View.GONE);
                medicalSearchBottomSheet.servicesScroll.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Marks a tab as chosen with the tick icon, purple background and light text.
     */
    public final void styleSelectedButton(MaterialButton materialButton) {
        materialButton.setIcon(getResources().getDrawable(R.drawable.tick, null));
        materialButton.setBackgroundColor(getResources().getColor(R.color.purple));
        materialButton.setTextColor(getResources().getColor(R.color.white_brown_1));
    }

    /**
     * Builds the sheet content once and returns the same dialog on later calls. All views,
     * listeners, adapters, the API service and the district come from here, so it must run before
     * any listener or static helper.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Returns the cached dialog, so listeners and adapters are not attached a second time when
        // the dialog is requested again.
        if (this.initialized) {
            return this.dialog;
        }
        this.dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = View.inflate(getContext(), R.layout.bottom_sheet_medical_search_in_district, null);
        // Creates the facility API through the shared service locator. Every request in
        // searchMedicine and searchMedical goes through it.
        this.apiService = ServiceLocator.getInstance().create(FacilityApi.class);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The root is sized to 90 % of the screen height, cut to an int: a 2000 px screen gives
        // 1800 px.
        layoutParams.height = (int) (((double) AppUtils.getScreenHeight()) * 0.9d);
        linearLayout.setLayoutParams(layoutParams);
        this.dialog.setContentView(inflate);
        // This must come after setContentView, because the inflated view has no parent until the
        // dialog holds it, and the behavior is read from that parent.
        this.bottomSheetBehavior = BottomSheetBehavior.from((View) inflate.getParent());
        this.suggestedBrands = new ArrayList();
        this.noItemLayout = (LinearLayout) inflate.findViewById(R.id.layout_noItem);
        this.medicineScroll = (NestedScrollView) inflate.findViewById(R.id.scrollView_medicine);
        // Only the medicine and medical scroll views get scroll listeners. The doctor and services
        // panels have none.
        this.medicineScroll.setOnScrollChangeListener(new ScrollEndListener2(this));
        this.doctorScroll = (NestedScrollView) inflate.findViewById(R.id.scrollView_doctor);
        this.servicesScroll = (NestedScrollView) inflate.findViewById(R.id.scrollView_services);
        this.medicalScroll = (NestedScrollView) inflate.findViewById(R.id.scrollView_medical);
        this.medicalScroll.setOnScrollChangeListener(new SearchScrollListener(this));
        this.medicineSuggestionLayout = (LinearLayout) inflate.findViewById(R.id.linearlayout_medicine_suggestion);
        this.searchRecycler = (RecyclerView) inflate.findViewById(R.id.search_recycler_view_descriminator);
        this.cardView = (CardView) inflate.findViewById(R.id.cardview_search_medical);
        this.autocompleteFrame = (FrameLayout) inflate.findViewById(R.id.frame_layout_autocomplete_search);
        this.clinicDoctorSearchView = (SearchView) inflate.findViewById(R.id.search_clinic_doctor);
        this.clinicDoctorSearchView.setOnClickListener(new SearchExpandClickListener(this));
        this.clinicDoctorSearchView.setOnQueryTextListener(new SearchQueryListener(this));
        this.closeButton = (ImageView) inflate.findViewById(R.id.img_btn_close);

        this.closeButton.setOnClickListener(new ClearSearchClickListener(this));
        this.medicineRecycler = (RecyclerView) inflate.findViewById(R.id.search_recycler_view_medicine);
        this.medicalRecycler = (RecyclerView) inflate.findViewById(R.id.search_recycler_view_medical);
        this.doctorRecycler = (RecyclerView) inflate.findViewById(R.id.search_recycler_view_doctor);
        this.servicesRecycler = (RecyclerView) inflate.findViewById(R.id.search_recycler_view_services);
        this.searchAutoComplete = (AutoCompleteTextView) inflate.findViewById(R.id.autocomplete_search_in_district);
        this.searchAutoComplete.setOnItemClickListener(new DrugItemClickListener(this));
        this.searchAutoComplete.addTextChangedListener(new MedicineSearchWatcher(this));
        // The Handler uses the looper of the thread calling onCreateDialog, and its messages go to
        // a MedicineSearchHandler that gets this sheet.
        this.handler = new Handler(new MedicineSearchHandler(this));
        this.medicineButton = (MaterialButton) inflate.findViewById(R.id.btn_search_medicine);
        this.medicineButton.setOnClickListener(new MedicineSearchClickListener(this));
        this.clinicButton = (MaterialButton) inflate.findViewById(R.id.btn_search_clinic);
        this.clinicButton.setOnClickListener(new SearchClickListener(this));
        this.doctorButton = (MaterialButton) inflate.findViewById(R.id.btn_search_doctor);
        this.doctorButton.setOnClickListener(new HintClickListener(this));
        // The autocomplete suggestions use a MedicineSpinnerAdapter that starts empty.
        this.autoCompleteAdapter = new MedicineSpinnerAdapter(getActivity(), R.layout.searchmedicine_in_district_listitem_medicine_suggestion, new ArrayList());
        this.searchAutoComplete.setAdapter(this.autoCompleteAdapter);
        this.medicalListAdapter = new MapOrgAdapter(new ArrayList(), getActivity());
        this.medicalRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.medicalRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.medicalRecycler.setAdapter(this.medicalListAdapter);
        this.medicineListAdapter = new OrgListAdapter2(new ArrayList(), getActivity());
        this.medicineRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.medicineRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.medicineRecycler.setAdapter(this.medicineListAdapter);
        // drop the pooled views of view type 1 and keep none of them from now on
        RecyclerView.RecycledViewPool scrapData = this.searchRecycler.getRecycledViewPool();
        scrapData.setMaxRecycledViews(1, 0);
        this.searchRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        this.searchRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The horizontal search recycler is left with no adapter.
        this.searchRecycler.setAdapter(null);
        new OrgInfoAdapter(new ArrayList(), getActivity());
        this.doctorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.doctorRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The doctor and services recyclers use the same adapter instance as the medical recycler,
        // so any change to it shows in all three.
        this.doctorRecycler.setAdapter(this.medicalListAdapter);
        new MedicalOrgAdapter2(new ArrayList(), getActivity());
        this.servicesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.servicesRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.servicesRecycler.setAdapter(this.medicalListAdapter);
        // The medicine tab starts highlighted, but searchType and the panel visibility are not set
        // until a tab is clicked.
        styleSelectedButton(this.medicineButton);
        // The host must be a MapsActivity, or this cast throws. Its district supplies the district
        // id sent with every search.
        this.districtInfo = ((MapsActivity) getActivity()).district;
        this.initialized = true;
        return this.dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 3 is BottomSheetBehavior.STATE_EXPANDED. The behavior exists here because DialogFragment
     * creates its dialog before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.bottomSheetBehavior.setState(3);
    }

    /**
     * Requests the district's medical places carrying the chosen drug brand. It sends the brand
     * id, general name, Medicine category name and the current medicine limit and offset. The flag
     * is passed unchanged to BrandSearchCallback.
     */
    public static void searchMedicine(MedicalSearchBottomSheet medicalSearchBottomSheet, MedicineSearchSpModel medicineSearchSpModel, boolean z) {
        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions = new PaginationRequestMedicalSuggestions();
        paginationRequestMedicalSuggestions.setSearchId(medicineSearchSpModel.getDrugBrandId());
        paginationRequestMedicalSuggestions.setSearch(medicineSearchSpModel.getMedGeneralName());
        paginationRequestMedicalSuggestions.setSearchType(MedicalCategory.Medicine.name());
        paginationRequestMedicalSuggestions.setLimit(medicalSearchBottomSheet.medicineLimit);
        paginationRequestMedicalSuggestions.setOffset(medicalSearchBottomSheet.medicineOffset);
        paginationRequestMedicalSuggestions.setDistrictId(medicalSearchBottomSheet.districtInfo.getConfigDistrictId());
        // enqueue returns at once, and the response reaches BrandSearchCallback later on
        // Retrofit's callback thread.
        medicalSearchBottomSheet.apiService.getMedicineAvailableInMedical(paginationRequestMedicalSuggestions).enqueue(new BrandSearchCallback(medicalSearchBottomSheet, z));
    }

    /**
     * Searches the district's medical places by text, for example with the defaults it asks for 8
     * rows from offset 0. The results go to an OrgListCallback.
     */
    public static void searchMedical(MedicalSearchBottomSheet medicalSearchBottomSheet, String str) {
        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions = new PaginationRequestMedicalSuggestions();
        paginationRequestMedicalSuggestions.setSearch(str);
        paginationRequestMedicalSuggestions.setSearchType(MedicalCategory.Medical.name());
        paginationRequestMedicalSuggestions.setLimit(medicalSearchBottomSheet.medicalCard);
        paginationRequestMedicalSuggestions.setOffset(medicalSearchBottomSheet.medicalLimit);
        paginationRequestMedicalSuggestions.setDistrictId(medicalSearchBottomSheet.districtInfo.getConfigDistrictId());
        medicalSearchBottomSheet.apiService.getMedicalSearch(paginationRequestMedicalSuggestions).enqueue(new OrgListCallback(medicalSearchBottomSheet));
    }
}
