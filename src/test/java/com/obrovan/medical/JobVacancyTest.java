package com.obrovan.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import app.medical.ui2.JobApplyFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.JobVacancyActivity;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Home's vacancy tile: the open vacancies, their row actions, and applying with a CV that is mailed to HR. */
// GreenMail's SMTPS server needs the JDK's TLS: Conscrypt refuses the cipher suites it asks for.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class JobVacancyTest extends AppTest {
    private static final String AUTHORITY = "com.obrovan.medical.test.cv";
    private static final byte[] CV = "%PDF-1.4 my resume".getBytes(StandardCharsets.US_ASCII);
    private static GreenMail smtp;

    private ActivityController<HomeActivity> home;
    private ActivityController<JobVacancyActivity> jobs;

    /** The documents picker's provider: it names a picked document by its last path segment. */
    public static class CvProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An SMTPS server on this machine that MailSender is pointed at, with a test account of its own. */
    private static synchronized GreenMail smtp() throws Exception {
        if (smtp == null) {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(new DummySSLServerSocketFactory().getKeyStore());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            SSLContext.setDefault(context);
            smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort());
            smtp.start();
            smtp.setUser("jobs@medical.test", "jobs@medical.test", "test-secret");
            System.setProperty("medical.smtpHost", "127.0.0.1");
            System.setProperty("medical.smtpPort", String.valueOf(smtp.getSmtps().getPort()));
            System.setProperty("medical.jobVacancyEmail",
                    Base64.getEncoder().encodeToString("jobs@medical.test".getBytes(StandardCharsets.UTF_8)));
            System.setProperty("medical.jobVacancyPwd", "test-secret");
        }
        return smtp;
    }

    @Before
    public void openVacancies() throws Exception {
        smtp().purgeEmailFromAllMailboxes();
        Robolectric.setupContentProvider(CvProvider.class, AUTHORITY);
        ShadowContentResolver documents = shadowOf(ApplicationProvider.getApplicationContext().getContentResolver());
        documents.registerInputStreamSupplier(document("resume.pdf"), () -> new ByteArrayInputStream(CV));
        documents.registerInputStreamSupplier(document("cv.pdf"), () -> new ByteArrayInputStream(CV));
        // A document whose bytes can't be read any more.
        documents.registerInputStreamSupplier(document("gone.pdf"), () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.layout_vacancy).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(JobVacancyActivity.class.getName(), started.getComponent().getClassName());
        jobs = Robolectric.buildActivity(JobVacancyActivity.class, started).setup();
        waitFor("the vacancies", () -> adapter().getItemCount() > 0);
    }

    @After
    public void close() {
        if (jobs != null) {
            jobs.close();
        }
        if (home != null) {
            home.close();
        }
    }

    private static Uri document(String name) {
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    private RecyclerView list() {
        return jobs.get().findViewById(R.id.recycler_view_job_list);
    }

    private RecyclerView.Adapter<?> adapter() {
        return list().getAdapter();
    }

    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Apply on the row: the sheet that names the organisation and takes the application. */
    private JobApplyFragment openApply(int position) {
        row(position).findViewById(R.id.btn_job_apply).performClick();
        waitFor("the apply sheet", () -> sheet() != null && sheet().getView() != null);
        return sheet();
    }

    private JobApplyFragment sheet() {
        for (Fragment f : jobs.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof JobApplyFragment && f.isAdded()) {
                return (JobApplyFragment) f;
            }
        }
        return null;
    }

    private static void type(JobApplyFragment sheet, String name, String email, String phone) {
        ((TextView) sheet.getView().findViewById(R.id.txt_job_apply_name)).setText(name);
        ((TextView) sheet.getView().findViewById(R.id.txt_job_apply_email)).setText(email);
        ((TextView) sheet.getView().findViewById(R.id.txt_job_apply_phoneNo)).setText(phone);
    }

    /** Browse: the chooser for any document, answered with the provider's document of this name. */
    private void pickCv(JobApplyFragment sheet, String name) {
        sheet.getView().findViewById(R.id.btn_job_apply_browse).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(jobs.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("*/*", content.getType());
        shadowOf(jobs.get()).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(document(name)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static TextInputEditText field(JobApplyFragment sheet, int id) {
        return sheet.getView().findViewById(id);
    }

    @Test
    public void tileListsOpenVacanciesNewestFirstAndRefreshReloadsThem() throws Exception {
        // Vacancies 3 (expired) and 5 (inactive) are not open; a short first page is still shown.
        assertEquals(3, adapter().getItemCount());
        View first = row(0);
        assertEquals("Medical Officer", text(first, R.id.txt_job_medical_name));
        assertEquals("Lakeside, Pokhara", text(first, R.id.txt_job_medical_address));
        assertEquals("Salary : Rs. 90,000", text(first, R.id.txt_job_medical_salary));
        assertEquals("No of Openings : 2", text(first, R.id.txt_job_medical_noOfOpenings));
        assertTrue(text(first, R.id.txt_job_medical_applybefore).matches("Apply before : \\d{4}-\\d\\d-\\d\\d"));
        assertEquals("Staff Nurse", text(row(1), R.id.txt_job_medical_name));
        assertEquals("Pharmacist", text(row(2), R.id.txt_job_medical_name));

        // Pull to refresh: the first page again, in place of the old rows.
        SwipeRefreshLayout pull = jobs.get().findViewById(R.id.pullToRefresh_jobVacancy);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertEquals(0, adapter().getItemCount());
        waitFor("the vacancies again", () -> adapter().getItemCount() > 0);
        assertEquals(3, adapter().getItemCount());
        assertEquals(View.VISIBLE, pull.getVisibility());
    }

    @Test
    public void callAsksPermissionAndDirectionsNavigate() {
        Application app = ApplicationProvider.getApplicationContext();
        JobVacancyActivity activity = jobs.get();
        row(0).findViewById(R.id.btn_job_medical_call).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        shadowOf(activity).clearNextStartedActivities();

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_call_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(0).findViewById(R.id.btn_job_medical_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:061-465111", call.getData().toString());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(app.getPackageManager()).installPackage(maps);
        row(0).findViewById(R.id.btn_job_medical_direction).performClick();
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("google.navigation:q=28.209000,83.959000", navigate.getData().toString());
    }

    @Test
    public void applicationReachesServerAndMailsCvToHr() throws Exception {
        JobApplyFragment sheet = openApply(0);
        assertEquals("'Lakeside Hospital Pokhara'", text(sheet.getView(), R.id.txt_job_apply_medical_name));
        type(sheet, "Asha Rai", "asha@medical.test", "9800000001");
        pickCv(sheet, "resume.pdf");
        assertEquals("resume.pdf", field(sheet, R.id.txt_job_apply_fileName).getText().toString());

        sheet.getView().findViewById(R.id.btn_job_medical_apply_now).performClick();
        waitFor("the server's answer", () -> "Your application has been submitted.".equals(ShadowToast.getTextOfLatestToast()));
        File copy = sheet.resumeFile;
        assertTrue(copy.getPath().startsWith(jobs.get().getApplicationInfo().dataDir));
        assertTrue(copy.getName().endsWith(".pdf"));
        assertNull(sheet());

        assertTrue("no mail reached the SMTP server", smtp.waitForIncomingEmail(10000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("hr7@medical.test", mail.getAllRecipients()[0].toString());
        assertEquals("Application for job @ -- 'Lakeside Hospital Pokhara'", mail.getSubject().trim());
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        assertTrue(((String) parts.getBodyPart(0).getContent()).contains("Email : asha@medical.test"));
        Part cv = parts.getBodyPart(1);
        assertEquals(copy.getName(), cv.getFileName());
        try (InputStream in = cv.getInputStream()) {
            assertArrayEquals(CV, in.readAllBytes());
        }
        waitFor("the copy deleted", () -> !copy.exists());
    }

    @Test
    public void cvThatCannotBeMailedIsToldAfterTheApplicationIsSaved() throws Exception {
        String port = System.getProperty("medical.smtpPort");
        System.setProperty("medical.smtpPort", "1"); // nothing listens there
        JobApplyFragment sheet;
        try {
            sheet = openApply(1);
        } finally {
            System.setProperty("medical.smtpPort", port);
        }
        type(sheet, "Dipa Gurung", "dipa@medical.test", "9800000004");
        pickCv(sheet, "cv.pdf");
        sheet.getView().findViewById(R.id.btn_job_medical_apply_now).performClick();
        waitFor("the failed mail told", () -> jobs.get().getString(R.string.error_cv_not_mailed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void applySheetKeepsItsVacancyOnRotation() {
        openApply(0);
        jobs.recreate();
        waitFor("the recreated apply sheet", () -> sheet() != null && sheet().getView() != null);
        assertEquals("'Lakeside Hospital Pokhara'", text(sheet().getView(), R.id.txt_job_apply_medical_name));
    }

    @Test
    public void missingCvIsRefused() throws Exception {
        JobApplyFragment sheet = openApply(1);
        type(sheet, "Bikash Thapa", "bikash@medical.test", "9800000002");
        sheet.getView().findViewById(R.id.btn_job_medical_apply_now).performClick();
        assertEquals("Please, attach your resume.", field(sheet, R.id.txt_job_apply_fileName).getError().toString());

        // A document that can't be read is not copied: refused before anything is sent.
        pickCv(sheet, "gone.pdf");
        sheet.getView().findViewById(R.id.btn_job_medical_apply_now).performClick();
        assertEquals("File you have selected is not available. Please try again.",
                field(sheet, R.id.txt_job_apply_fileName).getError().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNotNull(sheet());
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void emptyFieldsAreRefusedInOrderAndTheServerRefusesABadEmail() throws Exception {
        JobApplyFragment sheet = openApply(2);
        View apply = sheet.getView().findViewById(R.id.btn_job_medical_apply_now);
        apply.performClick();
        assertEquals("Please enter your name.", field(sheet, R.id.txt_job_apply_name).getError().toString());
        type(sheet, "Chandra Karki", "", "");
        apply.performClick();
        assertEquals("Please enter your email id.", field(sheet, R.id.txt_job_apply_email).getError().toString());
        type(sheet, "Chandra Karki", "chandra.medical.test", "");
        apply.performClick();
        assertEquals("Please enter your phone no.", field(sheet, R.id.txt_job_apply_phoneNo).getError().toString());
        assertNull(ShadowToast.getLatestToast());

        // The app checks only that fields are filled; the server refuses an e-mail without '@'.
        type(sheet, "Chandra Karki", "chandra.medical.test", "9800000003");
        pickCv(sheet, "cv.pdf");
        apply.performClick();
        waitFor("the server's refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Name, email and phone number are required.", ShadowToast.getTextOfLatestToast());
        assertNotNull(sheet());
        assertTrue(sheet.resumeFile.exists());
        assertFalse(smtp.waitForIncomingEmail(500, 1));
    }
}
