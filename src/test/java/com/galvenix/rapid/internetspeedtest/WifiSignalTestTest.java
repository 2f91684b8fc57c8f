/*
 * Robolectric tests that open the Wi-Fi signal test from the tools page and change the WifiManager
 * shadow's RSSI to drive it. The choreographer is paused, so animation frames run only as
 * WifiScreens.idle advances the clock. Each reading is therefore checked after enough clock for
 * the needle to settle. The tests read the screen's labels, the speedometer's offset speed and the
 * list of saved locations, and reach the private tick-label callback by reflection. Sending
 * CONNECTIVITY_ACTION broadcasts prompts the screen to recheck the connection.
 */
package com.galvenix.rapid.internetspeedtest;

import static com.galvenix.rapid.internetspeedtest.WifiScreens.idle;
import static com.galvenix.rapid.internetspeedtest.WifiScreens.layout;
import static com.galvenix.rapid.internetspeedtest.WifiScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiSignalTestActivity;

import databinding.ActivityWifiSignalTestBinding;

import model.WifiSignal;

import speedometer.SpeedometerView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The Wi-Fi signal test, opened from the tools page, on the WifiManager shadow's RSSI. */
@RunWith(RobolectricTestRunner.class)
public class WifiSignalTestTest {
    /** Connected to "Home" at -55 dBm. */
    @Before
    public void connectWifi() {
        // The ripple and the needle's tremble animate for good: frames only as the clock is advanced
        ShadowChoreographer.setPaused(true);
        // At -55 dBm the first test expects the label Good.
        WifiScreens.wifi(true, -55);
    }

    private static WifiSignalTestActivity open() throws Exception {
        return WifiScreens.openFromToolsPage(WifiSignalTestActivity.class, R.string.wifi_signal_strength_alt).get();
    }

    /** The needle in dBm magnitude: it eases to each reading within a second, then trembles by about 0.3. */
    private static float gauge(ActivityWifiSignalTestBinding binding) {
        // The offset speed is a fraction of the 80-unit dial: an offset of 0.6875 reads as 55.
        return binding.speedometer.getOffsetSpeed() * 80f;
    }

    /** The label the screen gives the dial's tick at a position. */
    private static String tickLabel(ActivityWifiSignalTestBinding binding, int position) throws Exception {
        // The callback is held in a private field, so reflection reads the one the screen
        // installed.
        Field field = SpeedometerView.class.getDeclaredField("onPrintTickLabel");
        field.setAccessible(true);
        // The call passes 5 ticks, the position, and a speed of 20 per position, which matches a
        // dial of 0 to 80. Position 3 is speed 60.
        return ((SpeedometerView.OnPrintTickLabel) field.get(binding.speedometer)).onPrintLabel(5, position, 20 * position);
    }

    private static String row(ActivityWifiSignalTestBinding binding, int row, int id) {
        return text(binding.signalList.getChildAt(row).findViewById(id));
    }

    @Test
    public void readsTheSignalRecordsLocationsAndStops() throws Exception {
        WifiSignalTestActivity activity = open();
        ActivityWifiSignalTestBinding binding = activity.signalBinding;
        assertEquals("Home", text(binding.ssidText));
        // The save-location button stays disabled until a measurement is running.
        assertFalse(binding.testActionButton.isEnabled());

        binding.measureButton.performClick();
        // 2.5 seconds covers the needle's ease to the first reading.
        idle(2500);
        assertEquals(activity.getString(R.string.sub_menu_button_stop), text(binding.measureButton));
        assertEquals("-55", text(binding.signalStrengthText));
        assertEquals("Good", text(binding.signalLevelText));
        assertEquals(55f, gauge(binding), 0.5f);
        // The dial's tick nearest the needle (55 of 80: position 3 of 0..4) reads -60.
        assertEquals("-60", tickLabel(binding, Math.round(gauge(binding) / 20f)));

        // Replacing the connection info with -80 changes the reading the screen shows after two
        // seconds of clock.
        WifiScreens.wifi(true, -80);
        idle(2000);
        assertEquals("-80", text(binding.signalStrengthText));
        assertEquals("Very weak", text(binding.signalLevelText));
        assertEquals(80f, gauge(binding), 0.5f);

        // The first press saves the current -80 reading as Location 1. After the change to -62,
        // the second press saves Location 2.
        binding.testActionButton.performClick();
        WifiScreens.wifi(true, -62);
        idle(1000);
        binding.testActionButton.performClick();
        assertEquals(View.VISIBLE, binding.signalList.getVisibility());
        layout(binding.signalList);
        // Two saves give two rows, numbered in the order they were saved.
        assertEquals(2, binding.signalList.getChildCount());
        assertEquals("Location 1", row(binding, 0, R.id.locationLabel));
        assertEquals("-80 dBm", row(binding, 0, R.id.locationValue));
        assertEquals("Location 2", row(binding, 1, R.id.locationLabel));
        assertEquals("-62 dBm", row(binding, 1, R.id.locationValue));

        // Pressing measure again stops the test. The later -40 reading is never shown, and the
        // display resets to 0.
        binding.measureButton.performClick();
        WifiScreens.wifi(true, -40);
        idle(3000);
        assertEquals(activity.getString(R.string.measure_wifi_signal_button_title), text(binding.measureButton));
        assertEquals("0", text(binding.signalStrengthText));
        assertFalse(activity.viewModel.isWifiSignalTestOn());
    }

    /** Readings map to rssi_labels by range; a boundary goes to the weaker level. */
    @Test
    public void levelsFollowTheSignalRanges() throws Exception {
        WifiSignalTestActivity activity = open();
        // Boundary examples: -80 is still Very weak and -70 still Weak, -60 is Fair, -50 Good and
        // -49 Excellent. The values -127 and 0 test the two ends.
        int[] readings = {-127, -80, -75, -70, -60, -50, -49, 0};
        String[] labels = {"Very weak", "Very weak", "Weak", "Weak", "Fair", "Good", "Excellent", "Excellent"};
        for (int i = 0; i < readings.length; i++) {
            // setValue on the main thread delivers the value to active observers at once, so the
            // label can be read right away without touching WifiManager.
            activity.viewModel.signalLiveData.setValue(new WifiSignal(readings[i]));
            assertEquals(labels[i], text(activity.signalBinding.signalLevelText));
        }
    }

    /** Wi-Fi turned off during a test: the test stops, and the prompt's button opens the Wi-Fi settings. */
    @Test
    public void wifiOffStopsTheTestAndItsPromptOpensWifiSettings() throws Exception {
        WifiSignalTestActivity activity = open();
        ActivityWifiSignalTestBinding binding = activity.signalBinding;
        binding.measureButton.performClick();
        // A connectivity broadcast while Wi-Fi is still connected leaves the test running.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertTrue(activity.viewModel.isWifiSignalTestOn());
        // Wi-Fi is turned off with a disconnected NetworkInfo. The next broadcast makes the screen
        // stop the test.
        WifiScreens.wifi(false, -127);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertFalse(activity.viewModel.isWifiSignalTestOn());
        assertEquals(activity.getString(R.string.wifi_status_turn_off_wifi_message), text(binding.wifiStatusText));
        assertEquals(View.GONE, binding.wifiConnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.enableWifiButton.getVisibility());
        binding.enableWifiButton.performClick();
        // The prompt's button starts the platform's Wi-Fi settings action.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
