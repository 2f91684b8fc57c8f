package com.galvenix.rapid.internetspeedtest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.telemetry.PreferencesHolder;

import localserver.LocalSpeedTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): opens the manifest's launcher activity
 * under Robolectric, lets its looper run and saves a screenshot of the window as a PNG.
 * Not named *Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The speed test's outside servers (locate, ndt7, IP echo, ISP lookup) are the local
        // stand-in in stubs/server: the app's settings point at it.
        LocalSpeedTestServer speedTestServer = new LocalSpeedTestServer(4_000_000L, 1_000_000L, 3_000L).start();
        // Written before the activity starts, so its first reads of the settings already point at
        // the local server.
        speedTestServer.writeSettings((SharedPreferences) PreferencesHolder.getInstance(context).obj);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Prints and returns instead of failing, so the run passes when there is no launcher.
        if (found.isEmpty()) {
            System.out.println("The manifest declares no launcher activity yet.");
            return;
        }
        // When several activities are launchers, the first match is taken.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs what the activity posted at start, so it shows in the screenshot.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // setup() has laid out the decor view; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Made absolute so the printed path can be opened from anywhere.
        File out = new File("target/screenshots/start.png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
        speedTestServer.close();
    }
}
