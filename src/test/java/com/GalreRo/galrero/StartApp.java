/*
 * Opens the app as a launcher would: it asks the package manager for the launch intent, starts
 * that activity, and while the current activity is finishing it launches whatever that activity
 * started. Once settled, it draws the window's decor view into a bitmap, writes it as a PNG, and
 * prints the tree of visible views. The qualifiers fix a 411 by 891 dp screen at xxhdpi, and
 * native graphics mode makes the drawing produce real pixels.
 */
package com.GalreRo.galrero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of starting the app: launches the manifest's launcher activity as a device
 * would, follows the activities it starts, then prints the screen's views and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // An activity that finishes at once hands on to the one it started
        while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(intent);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        // Size comes from the qualifiers: xxhdpi is three pixels per dp, so 411 by 891 dp gives
        // 1233 by 2673 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second draw overwrites the first after another looper second, so the PNG shows what
        // that extra second changed.
        decor.draw(new Canvas(bmp));
        // The path comes from the "screenshot" system property, relative to the working directory;
        // mkdirs creates any missing folders.
        File png = new File(System.getProperty("screenshot", "target/screenshots/start.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality of 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + activity.getClass().getSimpleName() + ", screen at " + png.getAbsolutePath());
        dump(decor, "  ");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the component class named by the intent; asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view gets its size before drawing.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * Prints one line per visible view, indented two spaces per level and showing the id's entry
     * name, or the number when no name resolves, plus a TextView's text. A hidden view and its
     * whole subtree are skipped. For example, a visible TextView with id title showing Hi, two
     * levels below the decor, prints six spaces, then TextView #title "Hi".
     */
    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() == View.VISIBLE) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
