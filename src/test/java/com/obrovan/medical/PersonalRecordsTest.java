package com.obrovan.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.medical.network.ServiceLocator;
import app.medical.ui.BloodPressureAdapter;
import app.medical.ui.BloodSugarReportAdapter;
import app.medical.ui2.BloodPressureEditFragment;
import app.medical.ui2.BloodSugarEditSheet;
import app.medical.ui2.MedicalHistoryDetailSheet;
import app.medical.ui2.MedicalHistoryTitlesDialog;
import app.network.api.UserApi;
import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Activities.FullScreenImage;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Activities.MedicalHistoryActivity;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalRecordsTest extends AppTest {
    @Before
    public void logIn() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; Robolectric gives every test new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        loginAs("user@medical.test", "User@123");
    }

    /** Home's tile for the given screen, clicked; the screen it starts, built. */
    private static <T extends Activity> T openFromHome(int tile, Class<T> screen) {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            home.get().findViewById(tile).performClick();
            Intent started = shadowOf(home.get()).getNextStartedActivity();
            assertNotNull("the tile starts a screen", started);
            assertEquals(screen.getName(), started.getComponent().getClassName());
            return Robolectric.buildActivity(screen, started).setup().get();
        }
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <F extends Fragment> F shown(AppCompatActivity activity, Class<F> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (f.getView() != null || ((DialogFragment) f).getDialog() != null)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the list's row and chooses the popup's item. */
    private static void rowMenu(RecyclerView list, int position, int item) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == item) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /** The export button, the storage permission granted when asked, the CSV shared through the FileProvider. */
    private static String export(Activity activity, int button, String prefix) throws Exception {
        activity.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage permission asked", asked);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = shadowOf(activity).getNextStartedActivity();
        while (share != null && !Intent.ACTION_SEND.equals(share.getAction())) {
            share = shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        }
        assertNotNull("the report is shared: " + lastToast(), share);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.obrovan.medical.provider", uri.getAuthority());
        assertTrue(uri.getLastPathSegment(), uri.getLastPathSegment().startsWith(prefix));
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), uri.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
    }

    /** The sheet's calendar icon, and the day picked in the dialog it opens. */
    private static void pickDay(Fragment sheet, LocalDate day) {
        sheet.requireView().findViewById(R.id.img_datepicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the diary's readings from the 5th to the 16th of March 2025. */
    private static void loadMarch(Activity diary) {
        ((TextView) diary.findViewById(R.id.txt_from_date)).setText("2025-03-05");
        ((TextView) diary.findViewById(R.id.txt_to_date)).setText("2025-03-16");
        diary.findViewById(R.id.btn_load_history).performClick();
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bloodPressureDiary() throws Exception {
        BloodPressureRecordActivity bp = openFromHome(R.id.layout_bp, BloodPressureRecordActivity.class);
        RecyclerView list = bp.findViewById(R.id.recycler_view_bp_records);
        BloodPressureAdapter readings = bp.getRecordAdapter();
        waitFor("readings", () -> rows(list) >= 3);

        bp.findViewById(R.id.btn_add_history).performClick();
        BloodPressureEditFragment add = shown(bp, BloodPressureEditFragment.class);
        type(add.requireView(), R.id.edit_systolic, "118");
        type(add.requireView(), R.id.edit_diastolic, "76");
        type(add.requireView(), R.id.edit_pulse, "70");
        pickDay(add, LocalDate.of(2025, 3, 5));
        String time = text(add.requireView(), R.id.txt_bp_time);
        add.requireView().findViewById(R.id.btn_save_bp_report).performClick();
        waitFor("the new reading on top", () -> readings.models.get(0).getSystolic() == 118.0);
        assertEquals("Blood pressure saved.", lastToast());
        assertFalse("the diary stays open", bp.isFinishing());
        int id = readings.models.get(0).getBloodPressureRecordId();
        assertTrue(id > 0);
        assertEquals("a normal reading is green", ContextCompat.getColor(bp, R.color.green),
                ((TextView) row(list, 0).findViewById(R.id.txt_systolic)).getCurrentTextColor());

        bp.findViewById(R.id.btn_add_history).performClick();
        BloodPressureEditFragment later = shown(bp, BloodPressureEditFragment.class);
        type(later.requireView(), R.id.edit_systolic, "200");
        type(later.requireView(), R.id.edit_diastolic, "100");
        type(later.requireView(), R.id.edit_pulse, "71");
        pickDay(later, LocalDate.of(2025, 3, 15));
        later.requireView().findViewById(R.id.btn_save_bp_report).performClick();
        waitFor("the reading of the 15th", () -> readings.models.get(0).getSystolic() == 200.0);
        assertEquals("a systolic over 180 is red", ContextCompat.getColor(bp, R.color.red),
                ((TextView) row(list, 0).findViewById(R.id.txt_systolic)).getCurrentTextColor());
        loadMarch(bp);
        waitFor("the 15th's and the 5th's readings, newest first", () -> rows(list) == 2 && readings.models.get(1).getBloodPressureRecordId() == id);

        rowMenu(list, 1, R.id.edit);
        BloodPressureEditFragment edit = shown(bp, BloodPressureEditFragment.class);
        assertEquals("118.0", ((EditText) edit.requireView().findViewById(R.id.edit_systolic)).getText().toString());
        assertEquals("2025-03-05 " + time, text(edit.requireView(), R.id.txt_bp_date) + " " + text(edit.requireView(), R.id.txt_bp_time));
        type(edit.requireView(), R.id.edit_systolic, "150");
        edit.requireView().findViewById(R.id.btn_save_bp_report).performClick();
        waitFor("the edited reading", () -> readings.models.get(1).getSystolic() == 150.0);
        assertEquals(id, readings.models.get(1).getBloodPressureRecordId());
        assertEquals("a raised reading is orange", ContextCompat.getColor(bp, R.color.orange),
                ((TextView) row(list, 1).findViewById(R.id.txt_systolic)).getCurrentTextColor());

        String csv = export(bp, R.id.btn_export_history, "bp_report_");
        assertTrue(csv, csv.startsWith("Systolic, Diastolic, Pulse, Recorded Date"));
        assertTrue(csv, csv.contains("200.0, 100.0, 71.0, 15-03-2025 ") && csv.contains("150.0, 76.0, 70.0, 05-03-2025 " + time));

        rowMenu(list, 1, R.id.delete);
        waitFor("the reading removed", () -> readings.models.stream().noneMatch(m -> m.getBloodPressureRecordId() == id));
        assertEquals("Blood pressure record removed.", lastToast());
    }

    @Test
    public void bloodSugarDiaryWithMealTime() throws Exception {
        BloodSugarRecordActivity sugar = openFromHome(R.id.layout_sugar, BloodSugarRecordActivity.class);
        RecyclerView list = sugar.findViewById(R.id.recycler_view_sugar_records);
        BloodSugarReportAdapter readings = sugar.getBloodSugarRecordAdapter();
        waitFor("readings", () -> rows(list) >= 2);

        sugar.findViewById(R.id.btn_add_sugar).performClick();
        BloodSugarEditSheet add = shown(sugar, BloodSugarEditSheet.class);
        type(add.requireView(), R.id.edit_sugar_measure_value, "131");
        add.requireView().findViewById(R.id.chk_pre_launch).performClick();
        pickDay(add, LocalDate.of(2025, 3, 5));
        String time = text(add.requireView(), R.id.txt_bp_time);
        add.requireView().findViewById(R.id.btn_save_sugar_report).performClick();
        waitFor("the new reading on top", () -> readings.reports.get(0).getSugarLevel() == 131.0);
        assertEquals("Blood sugar saved.", lastToast());
        BloodSugarReportModel added = readings.reports.get(0);
        assertEquals("PreLunch", added.getMeasureType());
        int id = added.getBloodSugarReportId();
        assertTrue(id > 0);

        sugar.findViewById(R.id.btn_add_sugar).performClick();
        BloodSugarEditSheet later = shown(sugar, BloodSugarEditSheet.class);
        type(later.requireView(), R.id.edit_sugar_measure_value, "88");
        pickDay(later, LocalDate.of(2025, 3, 15));
        later.requireView().findViewById(R.id.btn_save_sugar_report).performClick();
        waitFor("the reading of the 15th", () -> readings.reports.get(0).getSugarLevel() == 88.0);
        loadMarch(sugar);
        waitFor("the 15th's and the 5th's readings, newest first", () -> rows(list) == 2 && readings.reports.get(1).getBloodSugarReportId() == id);

        rowMenu(list, 1, R.id.edit);
        BloodSugarEditSheet edit = shown(sugar, BloodSugarEditSheet.class);
        assertEquals("131.0", ((EditText) edit.requireView().findViewById(R.id.edit_sugar_measure_value)).getText().toString());
        assertTrue("the saved meal time is checked", ((RadioButton) edit.requireView().findViewById(R.id.chk_pre_launch)).isChecked());
        assertEquals("2025-03-05 " + time, text(edit.requireView(), R.id.txt_bp_date) + " " + text(edit.requireView(), R.id.txt_bp_time));
        type(edit.requireView(), R.id.edit_sugar_measure_value, "99");
        edit.requireView().findViewById(R.id.chk_post_dinner).performClick();
        edit.requireView().findViewById(R.id.btn_save_sugar_report).performClick();
        waitFor("the edited reading", () -> readings.reports.get(1).getSugarLevel() == 99.0);
        assertEquals(id, readings.reports.get(1).getBloodSugarReportId());
        assertEquals("PostDinner", readings.reports.get(1).getMeasureType());

        String csv = export(sugar, R.id.btn_export_history, "sugar_report_");
        assertTrue(csv, csv.startsWith("Measured in, Sugar level (mg/dL), Recorded Date"));
        assertTrue(csv, csv.contains("Random, 88.0, 15-03-2025 ") && csv.contains("Post Dinner, 99.0, 05-03-2025 " + time));

        rowMenu(list, 1, R.id.delete);
        waitFor("the reading removed", () -> readings.reports.stream().noneMatch(m -> m.getBloodSugarReportId() == id));
        assertEquals("Blood sugar record removed.", lastToast());
    }

    @Test
    public void rangeOver45DaysAndBadValuesAreRefused() {
        BloodPressureRecordActivity bp = openFromHome(R.id.layout_bp, BloodPressureRecordActivity.class);
        waitFor("readings", () -> bp.getRecordAdapter().getItemCount() >= 3);
        int shown = bp.getRecordAdapter().getItemCount();
        ((TextView) bp.findViewById(R.id.txt_from_date)).setText(LocalDate.now().minusDays(60).toString());
        bp.findViewById(R.id.btn_load_history).performClick();
        assertEquals("Only 45 days of data can be loaded. Please adjust your dates.", lastToast());
        assertEquals("the list is kept", shown, bp.getRecordAdapter().getItemCount());

        bp.findViewById(R.id.btn_add_history).performClick();
        BloodPressureEditFragment add = shown(bp, BloodPressureEditFragment.class);
        type(add.requireView(), R.id.edit_systolic, "12000");
        type(add.requireView(), R.id.edit_diastolic, "80");
        type(add.requireView(), R.id.edit_pulse, "");
        add.requireView().findViewById(R.id.btn_save_bp_report).performClick();
        assertEquals("Please enter your Pulse rate.", ((EditText) add.requireView().findViewById(R.id.edit_pulse)).getError().toString());
        type(add.requireView(), R.id.edit_pulse, "70");
        add.requireView().findViewById(R.id.btn_save_bp_report).performClick();
        assertEquals("Only 4 digit number allowed.", ((EditText) add.requireView().findViewById(R.id.edit_systolic)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing was saved", shown, bp.getRecordAdapter().getItemCount());
        assertTrue(add.isAdded());

        BloodSugarRecordActivity sugar = openFromHome(R.id.layout_sugar, BloodSugarRecordActivity.class);
        waitFor("sugar readings", () -> sugar.getBloodSugarRecordAdapter().getItemCount() >= 2);
        ((TextView) sugar.findViewById(R.id.txt_to_date)).setText(LocalDate.now().plusDays(50).toString());
        sugar.findViewById(R.id.btn_load_history).performClick();
        assertEquals("Only 45 days of data can be loaded. Please adjust your dates.", lastToast());
        sugar.findViewById(R.id.btn_add_sugar).performClick();
        BloodSugarEditSheet sheet = shown(sugar, BloodSugarEditSheet.class);
        sheet.requireView().findViewById(R.id.btn_save_sugar_report).performClick();
        assertEquals("Please enter your measured value.", ((EditText) sheet.requireView().findViewById(R.id.edit_sugar_measure_value)).getError().toString());
    }

    @Test
    public void expiredSessionIsRefreshedAndTheReadingsLoad() {
        StubServer.get().setTokenLifetime(-60);
        try {
            loginAs("user@medical.test", "User@123");
        } finally {
            StubServer.get().setTokenLifetime(30 * 60);
        }
        String expired = ApplicationProvider.getApplicationContext().getSharedPreferences("lakhpati_login", 0).getString("token", "");
        BloodPressureRecordActivity bp = openFromHome(R.id.layout_bp, BloodPressureRecordActivity.class);
        waitFor("readings after the refresh", () -> bp.getRecordAdapter().getItemCount() >= 3);
        assertNotEquals(expired, bp.getSharedPreferences("lakhpati_login", 0).getString("token", ""));
        assertFalse(bp.isFinishing());
    }

    private static void endsOnLogin(Activity screen) {
        waitFor("the login screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyEntriesEndOnTheLoginScreenWhenTheRefreshFails() {
        MedicalHistoryActivity history = openFromHome(R.id.layout_history, MedicalHistoryActivity.class);
        RecyclerView titles = history.findViewById(R.id.recyclerview_medical_history_title);
        List<UserMedicalHistoryTitleModel> rows = history.medicalHistoryTitleAdapter.histories;
        waitFor("titles", () -> rows.stream().anyMatch(t -> "Diabetes".equals(t.getMedHistoryTitle())));
        int at = 0;
        while (!"Diabetes".equals(rows.get(at).getMedHistoryTitle())) {
            at++;
        }
        staleSession("user@medical.test", "User@123");
        row(titles, at).performClick();
        MedicalHistoryDetailSheet sheet = shown(history, MedicalHistoryDetailSheet.class);
        endsOnLogin(history);
        sheet.dismiss();

        loginAs("user@medical.test", "User@123");
        row(titles, at).performClick();
        MedicalHistoryDetailSheet again = shown(history, MedicalHistoryDetailSheet.class);
        waitFor("the entry", () -> again.adapter != null && again.adapter.getItemCount() == 1);
        staleSession("user@medical.test", "User@123");
        row(again.recyclerView, 0).findViewById(R.id.btn_history_delete).performClick();
        confirm();
        endsOnLogin(history);
        assertEquals(1, again.adapter.getItemCount());
    }

    @Test
    public void editSheetsKeepTheirReadingAndTitleOnRotation() {
        // A controller of each screen (started as Home starts it), so it can be recreated.
        try (ActivityController<BloodPressureRecordActivity> c = Robolectric.buildActivity(BloodPressureRecordActivity.class,
                openFromHome(R.id.layout_bp, BloodPressureRecordActivity.class).getIntent()).setup()) {
            waitFor("readings", () -> c.get().getRecordAdapter().getItemCount() >= 3);
            int id = c.get().getRecordAdapter().models.get(0).getBloodPressureRecordId();
            rowMenu(c.get().findViewById(R.id.recycler_view_bp_records), 0, R.id.edit);
            View before = shown(c.get(), BloodPressureEditFragment.class).requireView();
            String when = text(before, R.id.txt_bp_date) + " " + text(before, R.id.txt_bp_time);
            c.recreate();
            BloodPressureEditFragment edit = shown(c.get(), BloodPressureEditFragment.class);
            assertEquals(when, text(edit.requireView(), R.id.txt_bp_date) + " " + text(edit.requireView(), R.id.txt_bp_time));
            waitFor("readings again", () -> c.get().getRecordAdapter().getItemCount() >= 3);
            type(edit.requireView(), R.id.edit_systolic, "121");
            edit.requireView().findViewById(R.id.btn_save_bp_report).performClick();
            waitFor("the edited reading in the recreated list", () -> c.get().getRecordAdapter().models.stream()
                    .anyMatch(m -> m.getBloodPressureRecordId() == id && m.getSystolic() == 121.0));
        }
        try (ActivityController<BloodSugarRecordActivity> c = Robolectric.buildActivity(BloodSugarRecordActivity.class,
                openFromHome(R.id.layout_sugar, BloodSugarRecordActivity.class).getIntent()).setup()) {
            waitFor("readings", () -> c.get().getBloodSugarRecordAdapter().getItemCount() >= 2);
            int id = c.get().getBloodSugarRecordAdapter().reports.get(0).getBloodSugarReportId();
            rowMenu(c.get().findViewById(R.id.recycler_view_sugar_records), 0, R.id.edit);
            View before = shown(c.get(), BloodSugarEditSheet.class).requireView();
            String when = text(before, R.id.txt_bp_date) + " " + text(before, R.id.txt_bp_time);
            c.recreate();
            BloodSugarEditSheet edit = shown(c.get(), BloodSugarEditSheet.class);
            assertEquals(when, text(edit.requireView(), R.id.txt_bp_date) + " " + text(edit.requireView(), R.id.txt_bp_time));
            waitFor("readings again", () -> c.get().getBloodSugarRecordAdapter().getItemCount() >= 2);
            type(edit.requireView(), R.id.edit_sugar_measure_value, "97");
            edit.requireView().findViewById(R.id.btn_save_sugar_report).performClick();
            waitFor("the edited reading in the recreated list", () -> c.get().getBloodSugarRecordAdapter().reports.stream()
                    .anyMatch(m -> m.getBloodSugarReportId() == id && m.getSugarLevel() == 97.0));
        }
        try (ActivityController<MedicalHistoryActivity> c = Robolectric.buildActivity(MedicalHistoryActivity.class,
                openFromHome(R.id.layout_history, MedicalHistoryActivity.class).getIntent()).setup()) {
            List<UserMedicalHistoryTitleModel> rows = c.get().medicalHistoryTitleAdapter.histories;
            waitFor("titles", () -> rows.stream().anyMatch(t -> "Diabetes".equals(t.getMedHistoryTitle())));
            int at = 0;
            while (!"Diabetes".equals(rows.get(at).getMedHistoryTitle())) {
                at++;
            }
            row(c.get().findViewById(R.id.recyclerview_medical_history_title), at).performClick();
            shown(c.get(), MedicalHistoryDetailSheet.class);
            c.recreate();
            assertEquals("Diabetes", shown(c.get(), MedicalHistoryDetailSheet.class).titleText.getText().toString());
        }
    }

    /** A small real PNG, as the camera would leave it. */
    private static byte[] photo() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void medicalHistoryTitleWithANoteAndAPhoto() throws Exception {
        // As on a device, bytes that are no image decode to nothing, not to a blank 100 x 100 bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MedicalHistoryActivity history = openFromHome(R.id.layout_history, MedicalHistoryActivity.class);
        RecyclerView titles = history.findViewById(R.id.recyclerview_medical_history_title);
        List<UserMedicalHistoryTitleModel> rows = history.medicalHistoryTitleAdapter.histories;
        waitFor("titles", () -> rows.stream().anyMatch(t -> "Diabetes".equals(t.getMedHistoryTitle())));

        history.findViewById(R.id.btn_add_history_title).performClick();
        MedicalHistoryTitlesDialog choices = shown(history, MedicalHistoryTitlesDialog.class);
        waitFor("suggestions", () -> choices.titlesAdapter.getCount() > 0);
        int asthma = 0;
        while (!"Asthma".equals(choices.titlesAdapter.model.get(asthma).getChoiceCodeDesc())) {
            asthma++;
        }
        choices.titlesGrid.performItemClick(null, asthma, asthma);
        waitFor("the new title", () -> rows.stream().anyMatch(t -> "Asthma".equals(t.getMedHistoryTitle())));
        assertEquals("Medical title ready to use.", lastToast());
        choices.dismiss();

        int position = rows.size() - 1;
        row(titles, position).performClick();
        MedicalHistoryDetailSheet sheet = shown(history, MedicalHistoryDetailSheet.class);
        assertEquals("Asthma", sheet.titleText.getText().toString());
        shadowOf(history.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet.dialog.findViewById(R.id.btn_openCamera).performClick();
        Intent camera = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri taken = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] png = photo();
        // MediaStore serves the photo the camera left at EXTRA_OUTPUT afresh at each open (Glide's, then the upload's).
        shadowOf(history.getContentResolver()).registerInputStreamSupplier(taken, () -> new ByteArrayInputStream(png));
        shadowOf(history).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(taken, sheet.imageView.getTag());
        sheet.comments.setText("Inhaler twice a day.");
        sheet.saveButton.performClick();
        waitFor("the entry", () -> sheet.adapter.getItemCount() == 1);
        UserMedicalHistoryDetailModel entry = sheet.adapter.model.get(0);
        assertEquals("Inhaler twice a day.", entry.getTitle());
        assertEquals(1, entry.getHistoryImages().size());
        String token = history.getSharedPreferences("lakhpati_login", 0).getString("token", "");
        assertArrayEquals("the server holds the photo taken", png,
                ServiceLocator.getInstance().create(UserApi.class).getImageFile(token, entry.getHistoryImages().get(0)).execute().body().bytes());

        View item = row(sheet.recyclerView, 0);
        ViewPager photos = item.findViewById(R.id.history_photos_viewpager);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 600);
        ImageView shown = photos.findViewById(R.id.history_listitem_image);
        // Glide fits the photo to the view; the 48 x 48 "nocamera" drawable stands for a missing one
        waitFor("the photo from GetImageFile", () -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() > 48);
        shown.performClick();
        Intent full = shadowOf(history).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), full.getComponent().getClassName());
        ActivityController<FullScreenImage> viewing = Robolectric.buildActivity(FullScreenImage.class, full).setup();
        FullScreenImage viewer = viewing.get();
        ImageView big = viewer.findViewById(R.id.imgDisplay);
        waitFor("the photo full screen", () -> big.getDrawable() instanceof BitmapDrawable);
        viewer.findViewById(R.id.btn_rotate).performClick();
        float[] turned = new float[9];
        big.getImageMatrix().getValues(turned);
        assertEquals("turned a quarter", 0f, turned[Matrix.MSCALE_X], 0.001f);
        assertTrue("turned a quarter", Math.abs(turned[Matrix.MSKEW_X]) > 0.001f);
        // Turning the device recreates the viewer, which shows the same photo.
        viewing.recreate();
        ImageView again = viewing.get().findViewById(R.id.imgDisplay);
        waitFor("the photo after the device turned", () -> again.getDrawable() instanceof BitmapDrawable);

        item.findViewById(R.id.btn_history_delete).performClick();
        confirm();
        waitFor("the entry removed", () -> sheet.adapter.getItemCount() == 0);
        assertEquals("History item removed.", lastToast());
        sheet.dismiss();

        rows.forEach(t -> t.setTotalHistoryRecords(-1)); // the reload below replaces these rows
        history.fetchMedicalHistory();
        waitFor("no records left under the title", () -> rows.stream().anyMatch(t -> "Asthma".equals(t.getMedHistoryTitle()) && t.getTotalHistoryRecords() == 0));
        int at = 0;
        while (!"Asthma".equals(rows.get(at).getMedHistoryTitle())) {
            at++;
        }
        row(titles, at).findViewById(R.id.btn_delete_history_title).performClick();
        confirm();
        waitFor("the title removed", () -> rows.stream().noneMatch(t -> "Asthma".equals(t.getMedHistoryTitle())));
    }
}
