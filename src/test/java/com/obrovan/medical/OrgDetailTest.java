package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Activities.AllMedicineListing;
import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.medical.ui.DetailPagerAdapter;
import app.medical.ui2.DoctorsFragment;
import app.medical.ui2.EditUserNoteSheet;
import app.medical.ui2.MedicalOrgListToken;
import app.medical.ui2.MedicineBottomSheet;
import app.medical.ui2.RatingDialog;
import app.network.api.FacilityApi;
import app.network.api.OrgReviewApi;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A phone-sized screen, so the detail's pages get room below the header. */
@Config(qualifiers = "w411dp-h891dp")
public class OrgDetailTest extends AppTest {

    /** Home search box: a name with one hit starts the detail; the started intent is returned. */
    private static Intent searchFromHome(String name) {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = c.get();
            ((SearchView) home.findViewById(R.id.search_medical)).setQuery(name, true);
            Intent[] started = new Intent[1];
            waitFor("the search result", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
            assertEquals(OrgDetailActivity.class.getName(), started[0].getComponent().getClassName());
            return started[0];
        }
    }

    private static OrgDetailActivity openDetail(String name) {
        return Robolectric.buildActivity(OrgDetailActivity.class, searchFromHome(name)).setup().get();
    }

    /** The org as the server now has it (a search by its title). */
    private static MedicalOrgInfoSpModel serverOrg(String title) throws Exception {
        PaginationRequestMedicalSuggestions request = new PaginationRequestMedicalSuggestions();
        request.setSearch(title);
        request.setLimit(10);
        ReturnModel answer = ServiceLocator.getInstance().create(FacilityApi.class).getMedicalSearch(request).execute().body();
        List<MedicalOrgInfoSpModel> orgs = AppUtils.fromJsonList(new MedicalOrgListToken().getType(), answer.getReturnData());
        return orgs.get(0);
    }

    private static View page(OrgDetailActivity a, int tab) {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        tabs.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DetailPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).fragments[tab].getView();
    }

    /** The row the list shows at that position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Opens the popup menu of the button and taps the item. */
    private static void choose(View button, int itemId) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /** A finger's tap on the fifth star. */
    private static void tapLastStar(RatingBar stars) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = stars.getWidth() - stars.getPaddingRight() - 1;
        float y = stars.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchOpensDetailWithItsTabsAndCountsTheView() throws Exception {
        OrgDetailActivity a = openDetail("Valley General");
        int views = a.getMedicalOrgInfo().getNoOfVisitors();
        assertEquals("Valley General Hospital", text(a.getWindow().getDecorView(), R.id.txt_orgName));
        assertEquals("Maharajgunj, Kathmandu", text(a.getWindow().getDecorView(), R.id.txt_orgAddress));
        assertEquals("( " + views + " ) views", text(a.getWindow().getDecorView(), R.id.txt_orgViews));
        assertEquals(View.GONE, a.findViewById(R.id.txt_org_distance).getVisibility());
        assertEquals(2, count(a.findViewById(R.id.recycler_view_images)));
        waitFor("the view counted", () -> {
            try {
                return serverOrg("Valley General").getNoOfVisitors() == views + 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        View info = page(a, 0);
        assertEquals("9841001111", text(info, R.id.txt_mobile_number));
        assertEquals("01-4412345", text(info, R.id.txt_office_phone));
        assertEquals("https://example.org/org/1", text(info, R.id.txt_website));
        assertEquals("No!", text(info, R.id.txt_delivery_available));

        View facilities = page(a, 1);
        waitFor("the facilities", () -> count(facilities.findViewById(R.id.list_view_facilities)) == 10);

        View reviews = page(a, 2);
        waitFor("the reviews", () -> count(reviews.findViewById(R.id.list_view_review)) >= 2);
        assertEquals("( 4.5 by 2 users )", text(reviews, R.id.txt_user_review_summary));
        assertEquals("9841001111", text(page(a, 0), R.id.txt_mobile_number));
        assertEquals(2, count(page(a, 2).findViewById(R.id.list_view_review)));
    }

    @Test
    public void callAsksForThePermissionThenDials() {
        OrgDetailActivity a = openDetail("Valley General");
        a.findViewById(R.id.btn_call).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        shadowOf(a).getNextStartedActivity();
        a.onRequestPermissionsResult(code, new String[] {Manifest.permission.CALL_PHONE}, new int[] {-1});
        assertEquals("You don't assign permission.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9841001111", call.getDataString());
    }

    @Test
    public void directionsOfferMapsOrNavigate() {
        OrgDetailActivity a = openDetail("Valley General");
        a.findViewById(R.id.btn_direction).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Install Google Maps", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(a).getNextStartedActivity().getDataString());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(a.getPackageManager()).installPackage(maps);
        a.findViewById(R.id.btn_direction).performClick();
        Intent go = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("google.navigation:q=27.736000,85.330000", go.getDataString());
    }

    @Test
    public void reviewWrittenOnTheReviewsTabComesFirst() {
        OrgDetailActivity a = openDetail("Patan City");
        View reviews = page(a, 2);
        RecyclerView list = reviews.findViewById(R.id.list_view_review);
        waitFor("the reviews", () -> count(list) == 1);
        tapLastStar(reviews.findViewById(R.id.ratingBar_main));
        RatingDialog sheet = shown(a, RatingDialog.class);
        Dialog dialog = sheet.getDialog();

        dialog.findViewById(R.id.btn_review).performClick();
        waitFor("the rating refused", () -> "Give a rating from 1 to 5.".equals(ShadowToast.getTextOfLatestToast()));

        tapLastStar(dialog.findViewById(R.id.ratingBar));
        assertEquals(5f, ((RatingBar) dialog.findViewById(R.id.ratingBar)).getRating(), 0f);
        ((EditText) dialog.findViewById(R.id.edit_query)).setText("Friendly pharmacist.");
        dialog.findViewById(R.id.btn_review).performClick();
        waitFor("the review listed", () -> count(list) == 2);
        assertEquals("Friendly pharmacist.", text(row(list, 0), R.id.txt_comments));
        assertEquals("( 4.5 by 2 users )", text(reviews, R.id.txt_user_review_summary));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void reviewsLoadTheNextPageAtTheEndOfTheList() throws Exception {
        for (int i = 1; i <= 9; i++) {
            OrgReviewSpModel review = new OrgReviewSpModel();
            review.setOrganizationId(5);
            review.setRating(4);
            review.setComments("Visit " + i);
            assertTrue(ServiceLocator.getInstance().create(OrgReviewApi.class).saveOrgReview(review).execute().body().isSuccess());
        }
        OrgDetailActivity a = openDetail("Bhaktapur Care");
        RecyclerView list = page(a, 2).findViewById(R.id.list_view_review);
        waitFor("the first page", () -> count(list) == 8);
        list.scrollToPosition(7);
        waitFor("the next page", () -> count(list) == 9);
    }

    @Test
    public void visitorSeesNoEditControls() {
        loginAs("user@medical.test", "User@123");
        OrgDetailActivity a = openDetail("Valley General");
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.btn_visitor_note_edit_option).getVisibility());

        a.findViewById(R.id.btn_search_doctor).performClick();
        DoctorsFragment doctors = shown(a, DoctorsFragment.class);
        waitFor("the doctors", () -> doctors.doctorAdapter.getItemCount() >= 3);
        assertEquals(View.GONE, doctors.addDoctorButton.getVisibility());
        assertEquals(View.GONE, row(doctors.doctorRecycler, 0).findViewById(R.id.btn_edit_option).getVisibility());
        doctors.searchView.setQuery("Gurung", false);
        waitFor("the doctors found", () -> doctors.doctorAdapter.getItemCount() == 1);
        assertEquals("Dr. Sita Gurung", doctors.doctorAdapter.doctors.get(0).getName());
        doctors.dismiss();
        a.findViewById(R.id.btn_search_doctor).performClick();
        assertTrue(shown(a, DoctorsFragment.class).getDialog().isShowing());
        doctors.dismiss();

        a.findViewById(R.id.btn_search_medicine).performClick();
        MedicineBottomSheet medicines = shown(a, MedicineBottomSheet.class);
        waitFor("the medicines", () -> medicines.medicineAdapter.getCount() > 0);
        assertEquals(View.GONE, medicines.addButton.getVisibility());
        medicines.searchView.setQuery("Paramol", true);
        waitFor("the medicines found", () -> medicines.medicineAdapter.getCount() == 1);
        assertEquals("Paramol 500", medicines.medicineAdapter.models.get(0).getDrugBrandName());
    }

    /** The doctor screen the sheet started, with the result handed back to the sheet when it finishes. */
    private static void finishInto(OrgDetailActivity a, Intent started, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(a).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isDirty", false));
    }

    @Test
    public void administratorAddsEditsAndDeletesADoctor() {
        loginAs("admin@medical.test", "Admin@123");
        OrgDetailActivity a = openDetail("Valley General");
        a.findViewById(R.id.btn_search_doctor).performClick();
        DoctorsFragment doctors = shown(a, DoctorsFragment.class);
        waitFor("the doctors", () -> doctors.doctorAdapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, doctors.addDoctorButton.getVisibility());

        doctors.addDoctorButton.performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        DoctorsAddUpdateActivity form = Robolectric.buildActivity(DoctorsAddUpdateActivity.class, add).setup().get();
        form.findViewById(R.id.btn_save_doctors).performClick();
        assertEquals("Doctor name is required.", ((EditText) form.findViewById(R.id.txt_doctor_name)).getError().toString());
        ((EditText) form.findViewById(R.id.txt_doctor_name)).setText("Dr. Maya Karki");
        ((EditText) form.findViewById(R.id.txt_doctor_education)).setText("MBBS");
        MultiAutoCompleteTextView specialization = form.findViewById(R.id.autocomplete_specialization);
        specialization.setText("Neuro");
        waitFor("the specializations", () -> form.getLoadSpecializationAdapter().specializations.size() == 1
                && "Neurology".equals(form.getLoadSpecializationAdapter().specializations.get(0).getDocSpecialization()));
        specialization.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(1, form.getSpecialistSuggestedListAdapter().getItemCount());
        form.findViewById(R.id.btn_save_doctors).performClick();
        waitFor("the doctor saved", form::isFinishing);
        finishInto(a, add, form);
        waitFor("the list reloaded", () -> doctors.doctorAdapter.getItemCount() == 4);
        int added = -1;
        for (int i = 0; i < doctors.doctorAdapter.doctors.size(); i++) {
            if ("Dr. Maya Karki".equals(doctors.doctorAdapter.doctors.get(i).getName())) {
                added = i;
            }
        }
        assertTrue(added >= 0);
        assertTrue(doctors.doctorAdapter.doctors.get(added).getDisplaySpecializations().contains("Neurology"));

        RecyclerView list = doctors.doctorRecycler;
        choose(row(list, added).findViewById(R.id.btn_edit_option), R.id.edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        DoctorsAddUpdateActivity editForm = Robolectric.buildActivity(DoctorsAddUpdateActivity.class, edit).setup().get();
        assertEquals("Dr. Maya Karki", ((EditText) editForm.findViewById(R.id.txt_doctor_name)).getText().toString());
        assertEquals(1, editForm.getSpecialistSuggestedListAdapter().getItemCount());
        ((EditText) editForm.findViewById(R.id.txt_doctor_available_time)).setText("Sat 9 am - 12 pm");
        editForm.findViewById(R.id.btn_save_doctors).performClick();
        waitFor("the doctor updated", editForm::isFinishing);
        finishInto(a, edit, editForm);
        waitFor("the list reloaded", () -> doctors.doctorAdapter.getItemCount() == 4
                && doctors.doctorAdapter.doctors.stream().anyMatch(d -> "Sat 9 am - 12 pm".equals(d.getAvailableTime())));

        int shownAt = 0;
        while (!"Dr. Maya Karki".equals(doctors.doctorAdapter.doctors.get(shownAt).getName())) {
            shownAt++;
        }
        choose(row(list, shownAt).findViewById(R.id.btn_edit_option), R.id.delete);
        waitFor("the doctor removed", () -> doctors.doctorAdapter.getItemCount() == 3);
    }

    /** Opens the drug list from the medicine sheet, taps the drug's mark and goes back. */
    private static void toggleMedicine(OrgDetailActivity a, MedicineBottomSheet medicines, String brand, boolean link) {
        medicines.addButton.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("medicalOrgId", 0));
        AllMedicineListing drugs = Robolectric.buildActivity(AllMedicineListing.class, open).setup().get();
        GridView grid = drugs.findViewById(R.id.gridView_all_medicine);
        waitFor("the drug list", () -> grid.getAdapter().getCount() == 12);
        int at = 0;
        while (!brand.equals(drugs.getAllMedicineGridAdapter().getDrugList().get(at).getDrugBrandName())) {
            at++;
        }
        int drug = at;
        assertEquals(link, drugs.getAllMedicineGridAdapter().getDrugList().get(drug).getDrugOrgDetailId() == -1);
        grid.getAdapter().getView(drug, null, grid).findViewById(R.id.img_med_already_in_org).performClick();
        waitFor("the medicine changed", () -> link == (drugs.getAllMedicineGridAdapter().getDrugList().get(drug).getDrugOrgDetailId() > 0));
        drugs.finish();
        finishInto(a, open, drugs);
    }

    @Test
    public void administratorLinksAndUnlinksAMedicine() {
        loginAs("admin@medical.test", "Admin@123");
        OrgDetailActivity a = openDetail("Valley General");
        a.findViewById(R.id.btn_search_medicine).performClick();
        MedicineBottomSheet medicines = shown(a, MedicineBottomSheet.class);
        waitFor("the medicines", () -> medicines.medicineAdapter.getCount() > 0);
        int before = medicines.medicineAdapter.getCount();
        assertEquals(View.VISIBLE, medicines.addButton.getVisibility());

        toggleMedicine(a, medicines, "Calmapyrin Syrup", true);
        waitFor("the list reloaded", () -> medicines.medicineAdapter.getCount() == before + 1);
        assertTrue(medicines.medicineAdapter.models.stream().anyMatch(m -> "Calmapyrin Syrup".equals(m.getDrugBrandName())));

        toggleMedicine(a, medicines, "Calmapyrin Syrup", false);
        waitFor("the list reloaded", () -> medicines.medicineAdapter.getCount() == before);
        assertFalse(medicines.medicineAdapter.models.stream().anyMatch(m -> "Calmapyrin Syrup".equals(m.getDrugBrandName())));
    }

    @Test
    public void drugListLoadsAfterATokenRefreshAndSearchesFromTheKeyboard() {
        loginAs("admin@medical.test", "Admin@123");
        OrgDetailActivity a = openDetail("Valley General");
        a.findViewById(R.id.btn_search_medicine).performClick();
        MedicineBottomSheet medicines = shown(a, MedicineBottomSheet.class);
        waitFor("the medicines", () -> medicines.medicineAdapter.getCount() > 0);
        // The stored token has expired by the time the drug list opens.
        loginExpired("admin@medical.test", "Admin@123");
        medicines.addButton.performClick();
        AllMedicineListing drugs = Robolectric.buildActivity(AllMedicineListing.class, shadowOf(a).getNextStartedActivity()).setup().get();
        GridView grid = drugs.findViewById(R.id.gridView_all_medicine);
        waitFor("the drug list after the refresh", () -> grid.getAdapter().getCount() == 12);

        TextView query = drugs.findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText("Calma");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the drug searched for", () -> grid.getAdapter().getCount() == 1);
        assertEquals("Calmapyrin Syrup", drugs.getAllMedicineGridAdapter().getDrugList().get(0).getDrugBrandName());
    }

    @Test
    public void administratorSavesTheNote() throws Exception {
        loginAs("admin@medical.test", "Admin@123");
        OrgDetailActivity a = openDetail("Valley General");
        View info = page(a, 0);
        View pencil = info.findViewById(R.id.btn_visitor_note_edit_option);
        assertEquals(View.VISIBLE, pencil.getVisibility());
        pencil.performClick();
        EditUserNoteSheet sheet = shown(a, EditUserNoteSheet.class);
        View form = sheet.requireView();

        form.findViewById(R.id.btn_save_info).performClick();
        assertEquals("Please enter your user note.", ((EditText) form.findViewById(R.id.edit_userNotes)).getError().toString());
        ((EditText) form.findViewById(R.id.edit_userNotes)).setText("Open on public holidays.");
        form.findViewById(R.id.btn_save_info).performClick();
        waitFor("the note saved", () -> !sheet.isAdded());
        assertEquals("Open on public holidays.", text(info, R.id.txt_userNotes));
        assertEquals("Information saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("Open on public holidays.", serverOrg("Valley General").getUserNote());

        // Saved again once an expired token is refreshed.
        pencil.performClick();
        EditUserNoteSheet again = shown(a, EditUserNoteSheet.class);
        ((EditText) again.requireView().findViewById(R.id.edit_userNotes)).setText("Closed on Saturdays.");
        loginExpired("admin@medical.test", "Admin@123");
        again.requireView().findViewById(R.id.btn_save_info).performClick();
        waitFor("the note saved after the refresh", () -> !again.isAdded());
        assertEquals("Closed on Saturdays.", serverOrg("Valley General").getUserNote());
    }
}
