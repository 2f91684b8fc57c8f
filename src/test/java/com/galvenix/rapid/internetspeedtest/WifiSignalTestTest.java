package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiSignalTestActivity;

import databinding.ActivityWifiSignalTestBinding;

import model.WifiSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Issue 10: the Wi-Fi signal test, opened from the tools page, on the WifiManager shadow's RSSI. */
@RunWith(RobolectricTestRunner.class)
public class WifiSignalTestTest {
    private Application app;
    private WifiManager wifi;

    /** Connected to "Home" at -55 dBm. */
    @Before
    public void connectWifi() {
        app = RuntimeEnvironment.getApplication();
        // lifecycle 2.3 keeps its first factory (and so the first test's Application) for good
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        setWifi(NetworkInfo.State.CONNECTED);
        setRssi(-55);
    }

    private void setWifi(NetworkInfo.State state) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(connectivity).setActiveNetworkInfo(info);
    }

    private void setRssi(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setRssi(rssi);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The gauge's needle position in dBm magnitude (it trembles by about 0.3 around it). */
    private static float gauge(ActivityWifiSignalTestBinding binding) {
        return binding.speedometer.getOffsetSpeed() * 80f;
    }

    /** Main screen -> tools tab -> the signal test's row, as a user opens it. */
    private WifiSignalTestActivity openFromToolsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        RecyclerView tools = main.findViewById(R.id.tools_list);
        waitFor(() -> tools.getAdapter().getItemCount() > 0);
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 1080, 1920);
        for (int i = 0; i < tools.getChildCount(); i++) {
            View row = tools.getChildAt(i);
            if (main.getString(R.string.wifi_signal_strength_alt).equals(text(row.findViewById(R.id.tool_title)))) {
                row.performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiSignalTestActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WifiSignalTestActivity.class, started).setup().get();
    }

    @Test
    public void readsTheSignalRecordsLocationsAndStops() throws Exception {
        WifiSignalTestActivity activity = openFromToolsPage();
        ActivityWifiSignalTestBinding binding = activity.binding9;
        assertEquals("Home", text(binding.ssidText));
        assertFalse(binding.testActionButton.isEnabled());

        binding.measureButton.performClick();
        idle(1100);
        assertEquals(activity.getString(R.string.sub_menu_button_stop), text(binding.measureButton));
        assertEquals("-55", text(binding.signalStrengthText));
        assertEquals("Good", text(binding.signalLevelText));
        assertEquals(55f, gauge(binding), 0.5f);

        setRssi(-80);
        idle(1100);
        assertEquals("-80", text(binding.signalStrengthText));
        assertEquals("Very weak", text(binding.signalLevelText));
        assertEquals(80f, gauge(binding), 0.5f);

        binding.testActionButton.performClick();
        setRssi(-62);
        idle(1000);
        binding.testActionButton.performClick();
        assertEquals(View.VISIBLE, binding.signalList.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        RecyclerView list = binding.signalList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Location 1", text(list.getChildAt(0).findViewById(R.id.locationLabel)));
        assertEquals("-80 dBm", text(list.getChildAt(0).findViewById(R.id.locationValue)));
        assertEquals("Location 2", text(list.getChildAt(1).findViewById(R.id.locationLabel)));
        assertEquals("-62 dBm", text(list.getChildAt(1).findViewById(R.id.locationValue)));

        binding.measureButton.performClick();
        setRssi(-40);
        idle(3000);
        assertEquals(activity.getString(R.string.measure_wifi_signal_button_title), text(binding.measureButton));
        assertEquals("0", text(binding.signalStrengthText));
        assertFalse(activity.viewModel.isWifiSignalTestOn());
    }

    /** Readings map to rssi_labels by range; a boundary goes to the weaker level. */
    @Test
    public void levelsFollowTheSignalRanges() throws Exception {
        WifiSignalTestActivity activity = openFromToolsPage();
        int[] readings = {-127, -80, -75, -70, -60, -50, -49, 0};
        String[] labels = {"Very weak", "Very weak", "Weak", "Weak", "Fair", "Good", "Excellent", "Excellent"};
        for (int i = 0; i < readings.length; i++) {
            activity.viewModel.getWifiSignalMutableLiveData().setValue(new WifiSignal(readings[i]));
            assertEquals(labels[i], text(activity.binding9.signalLevelText));
        }
    }

    @Test
    public void wifiOffShowsThePromptWhoseButtonOpensWifiSettings() throws Exception {
        wifi.setWifiEnabled(false);
        setWifi(NetworkInfo.State.DISCONNECTED);
        WifiSignalTestActivity activity = openFromToolsPage();
        ActivityWifiSignalTestBinding binding = activity.binding9;
        assertEquals(activity.getString(R.string.wifi_status_turn_off_wifi_message), text(binding.wifiStatusText));
        assertEquals(View.GONE, binding.wifiConnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.enableWifiButton.getVisibility());
        binding.enableWifiButton.performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
