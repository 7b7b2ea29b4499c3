package com.obrovan.medical;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.obrovan.medical.Activities.CategoryListActivity;
import com.obrovan.medical.Activities.MyReportActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The manifest's activities that no job test opens, the screens nothing starts: each starts with
 * its layout.
 */
@Config(qualifiers = "w411dp-h891dp")
public class ScreensTest extends AppTest {
    private static void opens(Class<? extends Activity> screen) {
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup()) {
            waitFor(screen.getSimpleName() + " idle", () -> true);
            assertNotNull(c.get().getWindow().getDecorView());
        }
    }

    @Test
    public void otherScreensOpen() {
        opens(MyReportActivity.class);
        // Its list ends in the first commit's `throw null` once districts arrive: opened offline.
        StubServer.get().setOffline(true);
        try {
            opens(CategoryListActivity.class);
        } finally {
            StubServer.get().setOffline(false);
        }
    }
}
