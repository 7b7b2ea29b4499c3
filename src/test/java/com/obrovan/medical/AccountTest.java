package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.medical.listeners.VerificationCodeCallback;
import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Activities.MedicalHistoryActivity;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import stubs.server.MedicalServer;

/** Account: log in, register and verify, log in with a code, forgotten password, stay logged in. */
public class AccountTest extends AppTest {
    private static final AtomicInteger NEXT = new AtomicInteger();
    private ActivityController<HomeActivity> home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void closeHome() {
        StubServer.get().setTokenLifetime(30 * 60);
        StubServer.get().setOffline(false);
        home.close();
    }

    private static SharedPreferences session() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
    }

    /** Home's login button, then the LoginActivity it starts. */
    private ActivityController<LoginActivity> openLogin() {
        home.get().findViewById(R.id.btn_login).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, started).setup();
    }

    /** Clicks the view, then waits until the server's answer has shown a toast. */
    private static String clickForToast(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor("a message after the click", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A new account through the sign-up panel; leaves the screen on the verify panel. */
    private static String signUp(LoginActivity login) {
        String email = "new" + NEXT.incrementAndGet() + System.nanoTime() + "@medical.test";
        login.findViewById(R.id.link_signup).performClick();
        assertTrue(shown(login, R.id.sign_up_layout));
        type(login, R.id.input_name_register, "Mina Rai");
        type(login, R.id.input_email_register, email);
        type(login, R.id.input_password_register, "Mina@123");
        assertEquals("Registered. A verification code has been sent to your email.", clickForToast(login, R.id.btn_signup));
        assertTrue(shown(login, R.id.sign_up_verify_layout));
        assertFalse(shown(login, R.id.sign_up_layout));
        return email;
    }

    private static void assertLoggedInAndBack(LoginActivity login, String name) {
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("isLoggedIn", false));
        assertTrue(session().getInt("uDetailId", 0) > 0);
        assertEquals(name, session().getString("uName", null));
        assertTrue(session().getString("token", "").startsWith("Bearer ey"));
    }

    @Test
    public void loginWithPasswordReturnsHomeLoggedIn() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            type(login, R.id.input_email, "user@medical.test");
            type(login, R.id.input_password, "User@123");
            login.findViewById(R.id.btn_login).performClick();
            waitFor("the login", login::isFinishing);
            assertLoggedInAndBack(login, "Sanjay Lama");
            assertEquals(2, session().getInt("uDetailId", 0));
            // Home takes the result: its login button shows the user and is disabled
            shadowOf(home.get()).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
            TextView button = home.get().findViewById(R.id.btn_login);
            assertEquals("Sanjay Lama", button.getText().toString());
            assertFalse(button.isEnabled());
        }
    }

    @Test
    public void emptyOrWrongFieldsAreRefused() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            login.findViewById(R.id.btn_login).performClick();
            assertEquals("Please enter a valid email.", ((EditText) login.findViewById(R.id.input_email)).getError().toString());
            assertEquals("Please enter your password.", ((EditText) login.findViewById(R.id.input_password)).getError().toString());
            assertFalse(login.alertDialog.isShowing());

            type(login, R.id.input_email, "user@medical.test");
            type(login, R.id.input_password, "wrong");
            assertEquals("Invalid email or password.", clickForToast(login, R.id.btn_login));
            assertFalse(login.isFinishing());
            assertEquals(0, session().getInt("uDetailId", 0));
            assertTrue(login.findViewById(R.id.btn_login).isEnabled());
            // No answer at all: the login button comes back with the app's own message
            StubServer.get().setOffline(true);
            type(login, R.id.input_password, "User@123");
            assertEquals(login.getString(R.string.error_server_not_available), clickForToast(login, R.id.btn_login));
            StubServer.get().setOffline(false);
            assertTrue(login.findViewById(R.id.btn_login).isEnabled());
            assertFalse(login.alertDialog.isShowing());

            login.findViewById(R.id.link_signup).performClick();
            login.findViewById(R.id.btn_signup).performClick();
            assertEquals("Please enter your name.", ((EditText) login.findViewById(R.id.input_name_register)).getError().toString());
            assertEquals("Please enter a valid email.", ((EditText) login.findViewById(R.id.input_email_register)).getError().toString());
            assertEquals("Please enter a password.", ((EditText) login.findViewById(R.id.input_password_register)).getError().toString());
            // An address already in use is refused by the server
            type(login, R.id.input_name_register, "Someone");
            type(login, R.id.input_email_register, "user@medical.test");
            type(login, R.id.input_password_register, "x");
            assertEquals("This email is already registered.", clickForToast(login, R.id.btn_signup));
            assertTrue(shown(login, R.id.sign_up_layout));
        }
    }

    @Test
    public void registerThenVerifyWithTheMailedCode() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            String email = signUp(login);
            // Provisional session until the code is used: not counted as logged in
            assertEquals(-1, session().getInt("uDetailId", 0));
            login.findViewById(R.id.btn_verifyUser).performClick();
            assertEquals("Please enter the code.", ((EditText) login.findViewById(R.id.edittxt_verifyCode_register)).getError().toString());
            type(login, R.id.edittxt_verifyCode_register, MedicalServer.lastCode(email));
            assertEquals("Nice, Let's start now.", clickForToast(login, R.id.btn_verifyUser));
            assertLoggedInAndBack(login, "Mina Rai");
            assertEquals(email, session().getString("eId", null));
        }
    }

    @Test
    public void newCodeAnsweredWithoutABodyClosesTheWait() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            signUp(login);
            login.findViewById(R.id.btn_RequestCode_register).performClick();
            assertTrue(login.alertDialog.isShowing());
            // the server fails with HTTP 500 and no readable body
            new VerificationCodeCallback(login).onResponse(login.activeCall, Response.error(500, ResponseBody.create(null, "")));
            assertEquals(login.getString(R.string.error_server_not_available), ShadowToast.getTextOfLatestToast());
            assertFalse(login.alertDialog.isShowing());
        }
    }

    @Test
    public void askForANewCodeAndLogInWithIt() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            String email = signUp(login);
            String first = MedicalServer.lastCode(email);
            assertEquals("Code has been sent to your email id.", clickForToast(login, R.id.btn_RequestCode_register));
            String second = MedicalServer.lastCode(email);
            assertNotEquals(first, second);
            // The first code is used up by the new one
            type(login, R.id.edittxt_verifyCode_register, first);
            assertEquals("The code is wrong or has expired.", clickForToast(login, R.id.btn_verifyUser));
            assertFalse(login.isFinishing());
            type(login, R.id.edittxt_verifyCode_register, second);
            login.findViewById(R.id.btn_verifyUser).performClick();
            waitFor("the login with the code", login::isFinishing);
            assertLoggedInAndBack(login, "Mina Rai");
        }
    }

    @Test
    public void forgottenPasswordSendsANewOneToLogInWith() {
        try (ActivityController<LoginActivity> c = openLogin()) {
            LoginActivity login = c.get();
            String email = signUp(login);
            login.findViewById(R.id.back).performClick();
            login.findViewById(R.id.btn_forgot_password).performClick();
            assertTrue(shown(login, R.id.forgot_password_verify_layout));
            assertTrue(shown(login, R.id.layout_send_code));
            assertFalse(shown(login, R.id.login_layout));

            type(login, R.id.edittxt_verifyCode, "nobody@medical.test");
            assertEquals("No account is registered with this email.", clickForToast(login, R.id.btn_RequestCode));
            assertFalse(shown(login, R.id.layout_code_verify));
            type(login, R.id.edittxt_verifyCode, email);
            login.findViewById(R.id.btn_RequestCode).performClick();
            waitFor("the code step", () -> shown(login, R.id.layout_code_verify));
            assertFalse(shown(login, R.id.layout_send_code));
            // Back from the code step goes to the send-code step of the same panel
            login.findViewById(R.id.btn_back_login).performClick();
            assertTrue(shown(login, R.id.layout_send_code));
            assertFalse(shown(login, R.id.layout_code_verify));
            assertTrue(shown(login, R.id.forgot_password_verify_layout));
            login.findViewById(R.id.btn_RequestCode).performClick();
            waitFor("the code step again", () -> shown(login, R.id.layout_code_verify));

            type(login, R.id.edittxt_forgot_password_code, "000000".equals(MedicalServer.lastCode(email)) ? "111111" : "000000");
            assertEquals("The code is wrong or has expired.", clickForToast(login, R.id.btn_send_password));
            assertNull(MedicalServer.lastPassword(email));
            type(login, R.id.edittxt_forgot_password_code, MedicalServer.lastCode(email));
            assertEquals("Password has been sent to your email.", clickForToast(login, R.id.btn_send_password));
            assertTrue(shown(login, R.id.login_layout));
            assertFalse(shown(login, R.id.forgot_password_verify_layout));

            type(login, R.id.input_email, email);
            type(login, R.id.input_password, MedicalServer.lastPassword(email));
            login.findViewById(R.id.btn_login).performClick();
            waitFor("the login with the new password", login::isFinishing);
            assertLoggedInAndBack(login, "Mina Rai");
        }
    }

    @Test
    public void recordTilesNeedALogin() {
        int[] tiles = {R.id.layout_bp, R.id.layout_sugar, R.id.layout_history};
        for (int tile : tiles) {
            int before = ShadowToast.shownToastCount();
            home.get().findViewById(tile).performClick();
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertEquals("Please login to proceed.", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        }
        loginAs("user@medical.test", "User@123");
        Class<?>[] screens = {BloodPressureRecordActivity.class, BloodSugarRecordActivity.class, MedicalHistoryActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.get().findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The blood-pressure diary, opened from Home's tile. */
    private ActivityController<BloodPressureRecordActivity> openDiary() {
        home.get().findViewById(R.id.layout_bp).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BloodPressureRecordActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BloodPressureRecordActivity.class, started).setup();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallGoesOn() {
        loginExpired("user@medical.test", "User@123");
        String refreshBefore = session().getString("rToken", "");
        try (ActivityController<BloodPressureRecordActivity> c = openDiary()) {
            RecyclerView list = c.get().findViewById(R.id.recycler_view_bp_records);
            waitFor("the readings after the refresh", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertNotEquals(refreshBefore, session().getString("rToken", ""));
            assertEquals(2, session().getInt("uDetailId", 0));
            assertFalse(c.get().isFinishing());
        }
    }

    @Test
    public void failedRefreshEndsOnTheLoginScreen() {
        staleSession("user@medical.test", "User@123");
        try (ActivityController<BloodPressureRecordActivity> c = openDiary()) {
            BloodPressureRecordActivity diary = c.get();
            waitFor("the login screen", () -> shadowOf(diary).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(diary).getNextStartedActivity().getComponent().getClassName());
            assertEquals("You are not authorized to access", ShadowToast.getTextOfLatestToast());
            assertTrue(diary.isFinishing());
            assertEquals(0, session().getInt("uDetailId", 0));
            assertEquals("", session().getString("token", ""));
        }
    }
}
