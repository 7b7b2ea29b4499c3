/*
 * Builds HomeActivity and makes it visible, then waits until the popular services list has rows
 * from the server. It then writes the text of every visible TextView, depth-first, to screen.txt,
 * and draws the whole decor view at 1080 by 1920 into screen.png. Native graphics mode is what
 * lets the draw produce real pixels.
 */
package com.obrovan.medical;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obrovan.medical.Activities.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the program's launcher, HomeActivity, in Robolectric against the
 * stand-in server; writes what the screen shows to target/start/screen.txt and screen.png.
 * Not one of the tests: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        // visible() attaches the activity's window, so the decor view exists to be walked and
        // drawn.
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup().visible()) {
            HomeActivity activity = c.get();
            // The list may not be inflated or given an adapter yet, so each missing piece counts
            // as not ready.
            waitFor("the home screen's popular services", () -> {
                RecyclerView list = activity.findViewById(R.id.recycler_popular_services);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });
            View root = activity.getWindow().getDecorView();
            File dir = new File("target/start");
            // mkdirs' result is ignored; a folder that already exists is simply reused.
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
                writeTexts(root, out);
            }
            // Measuring and laying out with exact specs fixes the picture at 1080 by 1920,
            // whatever the window's size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Home screen written to " + dir.getAbsolutePath());
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with all its children, even children
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the file holds only lines with text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
