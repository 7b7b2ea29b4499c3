package com.obrovan.medical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.network.api.UserApi;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserDetailViewModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Robolectric tests against the stand-in server: waits for Retrofit's answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startHost() {
        StubServer.get();
        // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric runs no provider by itself.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The fragment of this type that the activity shows, once the main looper has run. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Logs in through User/AppLogin and stores the session as the app's login does (AppUtils.saveUserSession). */
    protected static void loginAs(String email, String password) {
        LoginModel login = new LoginModel();
        login.setEmailId(email);
        login.setPassword(password);
        try {
            ReturnModel answer = ServiceLocator.getInstance().create(UserApi.class).appLogin(login).execute().body();
            assertTrue("login of " + email, answer != null && answer.isSuccess());
            AppUtils.saveUserSession(AppUtils.fromJson(UserDetailViewModel.class, answer.getReturnData()),
                    ApplicationProvider.getApplicationContext());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as loginAs does, with an access token that has already expired (its refresh token still works). */
    protected static void loginExpired(String email, String password) {
        StubServer.get().setTokenLifetime(0);
        try {
            loginAs(email, password);
        } finally {
            StubServer.get().setTokenLifetime(30 * 60);
        }
    }

    /** A stored session whose token has expired and whose refresh token a later login has replaced. */
    protected static void staleSession(String email, String password) {
        loginExpired(email, password);
        SharedPreferences session = ApplicationProvider.getApplicationContext().getSharedPreferences("lakhpati_login", 0);
        String token = session.getString("token", "");
        String refresh = session.getString("rToken", "");
        loginAs(email, password);
        session.edit().putString("token", token).putString("rToken", refresh).commit();
    }
}
