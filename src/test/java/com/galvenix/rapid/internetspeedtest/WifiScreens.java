/*
 * Helpers shared by the two Wi-Fi screen tests. They set the connectivity, Wi-Fi and permission
 * shadows, open a tool screen by clicking its row on the main screen's tools tab, and drive
 * Robolectric's main looper. waitFor alternates real sleeps with clock steps until work on
 * background threads shows up. idle advances the clock in 20 ms frames, and layout gives a view a
 * fixed 1080x3000 size so list rows exist.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the two Wi-Fi screens' tests share: the Wi-Fi shadows and the way in from the tools page. */
final class WifiScreens {
    /**
     * Fine, then coarse: the order in which the analyzer's request is compared.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private WifiScreens() {
    }

    /** Wi-Fi on and connected to "Home" (00:1b:63 is an Apple prefix) on channel 6 at rssi dBm, or off; location granted. */
    static void wifi(boolean on, int rssi) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // One NetworkInfo is registered both as the Wi-Fi entry and as the active network, so
        // either lookup sees the same state.
        NetworkInfo network = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(on);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:1b:63:aa:bb:01");
        // The SSID is set in quotes, as the platform reports it. The signal screen shows it as
        // Home without them.
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setFrequency(2437);
        // Only the rssi differs between calls, which is how the signal tests feed the screen new
        // readings.
        shadowOf(info).setRssi(rssi);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(app).grantPermissions(LOCATION);
    }

    /** Main screen -> tools tab -> the tool's row (by its title), as a user opens it. */
    static <T extends Activity> ActivityController<T> openFromToolsPage(Class<T> type, int title) throws Exception {
        // lifecycle 2.3 keeps its first factory (and so the first test's Application) for good
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Each call builds a new main activity, so no tool-page state carries over from an earlier
        // test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        // The list may not exist until the tools page is created, hence the null check before
        // reading its adapter.
        waitFor(() -> main.findViewById(R.id.tools_list) != null
                && ((RecyclerView) main.findViewById(R.id.tools_list)).getAdapter().getItemCount() > 0);
        RecyclerView tools = main.findViewById(R.id.tools_list);
        // Layout creates the rows, so that getChildCount and getChildAt can see them.
        layout(tools);
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Rows are matched by their displayed title. If no row matches, nothing is started and
            // the getComponent call below throws.
            if (main.getString(title).equals(text(tools.getChildAt(i).findViewById(R.id.tool_title)))) {
                tools.getChildAt(i).performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Builds the tool activity from the intent the main screen started, so the screen receives
        // the same intent and extras.
        return Robolectric.buildActivity(type, started).setup();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each a 25 ms sleep plus a 20 ms clock step: about ten seconds of wall
        // time before the final assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the clock run in frame-sized steps, so animations move as on a device. */
    static void idle(long millis) {
        // Rounds up to whole 20 ms steps: idle(50) runs three steps, which is 60 ms, and idle(0)
        // runs none.
        for (long step = 0; step < millis; step += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
