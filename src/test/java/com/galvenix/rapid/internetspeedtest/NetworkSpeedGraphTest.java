/*
 * Tests the live network speed graph by faking connectivity, Wi-Fi details and byte counters
 * through Robolectric shadows and advancing the main looper clock. The graph screen is reached
 * from the tools tab and then checked for speed text, chart points, the network panel and a remote
 * address lookup that points at a local server. The last two tests cover the sampler's per-second
 * math and the speed text units on their own. Each test starts from the Wi-Fi state set in the
 * before hook.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.brabevik.TrafficSampler;
import app.model.TrafficData;
import app.speedtest.NetworkUtils;
import app.telemetry.PreferencesHolder;
import app.viewmodel.LiveDataPoster;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.NetworkSpeedGraphActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import localserver.LocalSpeedTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The live network speed graph, opened from the tools page. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedGraphTest {
    /**
     * The number of one-second counter steps the graph test feeds, and checks as the chart's last
     * points.
     */
    private static final int SAMPLES = 3;

    private Application app;
    /**
     * Kept so the graph test can switch the active network mid-test.
     */
    private ConnectivityManager connectivity;

    /** Wi-Fi up at 192.168.1.23 behind 192.168.1.1, mobile down, byte counters running. */
    @Before
    public void connectWifi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.CONNECTED);
        // Both Wi-Fi and mobile entries are set, so the panel can look up either type.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, 13, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        // The platform WifiInfo has no public constructor; the shadow's factory creates one.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1, lowest byte first as the platform stores it
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        // Starting values for the byte counters; the graph test raises them from here.
        ShadowTrafficStats.setTotalRxBytes(5_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
    }

    /**
     * Builds NetworkInfo objects whose detailed state matches the state: CONNECTED, or
     * DISCONNECTED otherwise.
     */
    private static NetworkInfo network(int type, int subtype, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, type, subtype, true, state);
    }

    /**
     * Polls for up to about 10 s (400 rounds of 25 ms plus a main looper idle). It does not fail
     * on timeout; the callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Main screen -> tools tab -> the graph's row, as a user opens it. */
    private NetworkSpeedGraphActivity openFromToolsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        RecyclerView tools = main.findViewById(R.id.tools_list);
        // The tools list fills after the tab is selected; four rows are expected.
        waitFor(() -> tools.getAdapter().getItemCount() == 4);
        // A fixed measure and layout makes the RecyclerView attach its rows so they can be
        // searched.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 1080, 1920);
        String title = main.getString(R.string.network_speed_graph);
        // Clicks the row whose title matches the graph's title string, so the test does not depend
        // on row order.
        for (int i = 0; i < tools.getChildCount(); i++) {
            View row = tools.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tool_title)).getText())) {
                row.performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NetworkSpeedGraphActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NetworkSpeedGraphActivity.class, started).setup().get();
    }

    @Test
    public void graphShowsCounterSpeedsAndWifiPanelWithPublicIpAndIsp() throws Exception {
        try (LocalSpeedTestServer server = new LocalSpeedTestServer(0, 0, 0).start()) {
            // Points the app's preferences at the local server, so the public IP and ISP lookup
            // reaches 127.0.0.1.
            server.writeSettings((SharedPreferences) PreferencesHolder.getInstance(app).obj);
            NetworkSpeedGraphActivity graph = openFromToolsPage();

            int rx = 5_000_000, tx = 1_000_000;
            for (int i = 0; i < SAMPLES; i++) {
                ShadowTrafficStats.setTotalRxBytes(rx += 1_000_000);
                ShadowTrafficStats.setTotalTxBytes(tx += 250_000);
                // Advancing the main looper clock by one second lets the sampler take one sample
                // per step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // 1,000,000 B/s / 1024 = 976.56, shown as "976.6 Kb/s"; 250,000 / 1024 = 244.14, shown
            // as "244.1 Kb/s".
            assertEquals(graph.getString(R.string.down, "976.6 Kb/s"), text(graph.views.downloadSpeedText));
            assertEquals(graph.getString(R.string.up, "244.1 Kb/s"), text(graph.views.uploadSpeedText));
            // Both lines end with one point per sample (bytes per second / 1024), after the
            // zero-filled window.
            LineData data = ((LineChart) graph.views.chart).getLineData();
            // One data set for download and one for upload.
            assertEquals(2, data.dataSets.size());
            float[] expected = {1_000_000f / 1024f, 250_000f / 1024f};
            for (int line = 0; line < 2; line++) {
                List<Entry> entries = ((LineDataSet) data.getDataSetByIndex(line)).entries;
                int last = entries.size() - 1;
                for (int i = 0; i < SAMPLES; i++) {
                    assertEquals(expected[line], entries.get(last - i).y, 1e-6f);
                }
                // The point just before the three samples is still a zero from the initial fill.
                assertEquals(0f, entries.get(last - SAMPLES).y, 0f);
            }

            assertEquals("Wi-Fi", text(graph.views.networkTypeText));
            assertEquals("192.168.1.23", text(graph.views.ipAddressText));
            assertEquals("192.168.1.1", text(graph.views.gatewayText));
            // The icon is checked by the drawable resource it was created from.
            assertEquals(R.drawable.ic_network_wifi, shadowOf(((ImageView) graph.views.primaryIcon).getDrawable()).getCreatedFromResId());
            // The lookup runs off the main thread, so the test waits for its result.
            waitFor(() -> "127.0.0.1".equals(text(graph.views.remoteInfoText)));
            assertEquals("127.0.0.1", text(graph.views.remoteInfoText));
            assertEquals("Loopback (this machine)", text(graph.views.remoteDetailText));

            // A switch to mobile data refreshes the panel (the first broadcast is the one the
            // system repeats on registration).
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, 13, NetworkInfo.State.CONNECTED);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                    network(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.DISCONNECTED));
            shadowOf(connectivity).setActiveNetworkInfo(mobile);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // The mobile label includes the subtype's generation text.
            assertEquals("Mobile, 4G LTE", text(graph.views.networkTypeText));
            assertEquals(R.drawable.ic_network_mobile, shadowOf(((ImageView) graph.views.primaryIcon).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void failedLookupShowsUnknown() throws Exception {
        // Started only so its settings can be written, then closed, so the lookup hits a closed
        // port.
        LocalSpeedTestServer server = new LocalSpeedTestServer(0, 0, 0).start();
        server.writeSettings((SharedPreferences) PreferencesHolder.getInstance(app).obj);
        server.close();
        NetworkSpeedGraphActivity graph = openFromToolsPage();
        String unknown = graph.getString(R.string.unknown);
        // Both remote fields fall back to the "unknown" string when the lookup fails.
        waitFor(() -> unknown.equals(text(graph.views.remoteInfoText)));
        assertEquals(unknown, text(graph.views.remoteInfoText));
        assertEquals(unknown, text(graph.views.remoteDetailText));
    }

    @Test
    public void speedIsTheCounterGrowthPerSecondSinceTheLastSample() {
        TrafficSampler sampler = new TrafficSampler();
        MutableLiveData reported = new MutableLiveData();
        sampler.listener = new LiveDataPoster(reported);
        ShadowTrafficStats.setTotalRxBytes(3_000_000);
        ShadowTrafficStats.setTotalTxBytes(500_000);
        // Less than a second since the last sample: nothing is reported.
        sampler.lastTimeMillis = SystemClock.uptimeMillis() - 999;
        sampler.run();
        shadowOf(Looper.getMainLooper()).idle();
        // No value means the sampler reported nothing for this run.
        assertNull(reported.getValue());
        // Two seconds for 2,000,000 received and 500,000 sent bytes.
        sampler.lastRxBytes = 1_000_000;
        sampler.lastTxBytes = 0;
        sampler.lastTimeMillis = SystemClock.uptimeMillis() - 2000;
        sampler.run();
        shadowOf(Looper.getMainLooper()).idle();
        TrafficData speed = (TrafficData) reported.getValue();
        assertEquals(1_000_000f, speed.rxSpeed, 0.01f);
        assertEquals(250_000f, speed.txSpeed, 0.01f);
        // Drops any run of the sampler still queued on its handler, so it does not keep running
        // after the test.
        sampler.handler.removeCallbacks(sampler);
    }

    @Test
    public void speedTextsStepUpAUnitJustBelowAFullOne() {
        assertEquals("0.0 B/s", NetworkUtils.formatBytesPerSecond(0f));
        // 980 B/s stays in bytes, but 990 B/s (990 / 1024 ≈ 0.97) already shows as "1.0 Kb/s".
        assertEquals("980.0 B/s", NetworkUtils.formatBytesPerSecond(980f));
        assertEquals("1.0 Kb/s", NetworkUtils.formatBytesPerSecond(990f));
        assertEquals("976.6 Kb/s", NetworkUtils.formatBytesPerSecond(1_000_000f));
        // 1,010,000 B/s is about 986.3 Kb/s and moves up to Mb/s, while 1,000,000 B/s (976.6 Kb/s)
        // stays in Kb/s.
        assertEquals("1.0 Mb/s", NetworkUtils.formatBytesPerSecond(1_010_000f));
    }
}
