/*
 * Runs the app once for a person to look at rather than to check behaviour: it launches
 * MainActivity on the database as DatabaseHelper provides it, without TestData, then polls until
 * the home screen's previous-event card is shown. It then prints every visible non-empty text and
 * draws the whole window into a PNG. The NATIVE graphics mode and fixed xhdpi size make the
 * drawing produce real pixels at a known size.
 */
package tormebex.formula1calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches MainActivity as the launcher does, waits until the home
 * screen has loaded its data, prints the texts on the screen and writes it to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            View home = null;
            // At most 200 rounds of 20 ms, about four seconds; if the card never shows, the loop
            // just ends and the screenshot is taken anyway.
            for (int i = 0; i < 200 && (home == null || !home.isShown()); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
                home = activity.findViewById(R.id.card_previous_event);
            }
            // One more idle runs whatever the last load posted before the window is read.
            shadowOf(getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/home.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // compress reports failure by returning false, so the assertion turns a failed
                // write into a failed run.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }
    }

    /**
     * Walks the tree depth first; a hidden view's whole subtree is skipped, and empty texts are
     * not printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
