/*
 * Runs the app as a launcher would, inside Robolectric, and saves screenshots. It resolves the
 * launcher activity from the manifest, starts it, advances the main looper by 1500 ms so the
 * splash starts its next activity, starts that activity from the recorded intent, and renders each
 * screen's decor view to a PNG. Native graphics mode gives real pixels, and the qualifiers fix the
 * screen at 360×640 dp at xhdpi.
 */
package com.syvelor.kufus.bible.altl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the host's part and no more. It launches the manifest's launcher activity,
 * lets the splash's 1500 ms pass, starts the activity that the splash asked for, and writes a PNG
 * of each screen to target/. Outside the normal test run: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, not from a named class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        shot(splash, "splash");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The splash does not start the next activity itself under Robolectric; its recorded
        // intent is built here.
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        shot(main, "main");
    }

    private static Activity start(Intent intent) throws Exception {
        // The activity class is loaded by the name in the intent's component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // At xhdpi, which is 2 pixels per dp, the 360×640 dp screen gives a 720×1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // target/ is resolved from the working directory, so the run must start in the project
        // folder.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
