package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.brabevik.WifiScanner;
import app.brabevik.wifi.NetworkEntry;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import model.WifiNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 9: the Wi-Fi analyzer, opened from the tools page, on the WifiManager shadow's scan results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WifiAnalyzerTest.SignalLevels.class)
public class WifiAnalyzerTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The platform's level formula (-100 dBm and below: 0, -55 and above: top); the stock shadow answers one fixed level. */
    @Implements(WifiManager.class)
    public static class SignalLevels extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            return rssi <= -100 ? 0 : rssi >= -55 ? numLevels - 1 : (rssi + 100) * (numLevels - 1) / 45;
        }
    }

    private Application app;
    private WifiManager wifi;

    /** Connected to "Home" (Apple prefix 00:1B:63) on channel 6; "Cafe" on channel 1; "Office" on 5 GHz channel 36. */
    @Before
    public void nearbyNetworks() {
        app = RuntimeEnvironment.getApplication();
        // lifecycle 2.3 keeps its first factory (and so the first test's Application) for good
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:1b:63:aa:bb:01");
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:1b:63:aa:bb:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "12:34:56:78:9a:bc", "[ESS]", -70, 2412),
                ShadowScanResult.newInstance("Office", "aa:bb:cc:dd:ee:01", "[WPA2-EAP-CCMP]", -60, 5180)));
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(LOCATION);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Main screen -> tools tab -> the analyzer's row, then the scanner's first results arrive. */
    private WifiAnalyzerActivity openFromToolsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        RecyclerView tools = main.findViewById(R.id.tools_list);
        waitFor(() -> tools.getAdapter().getItemCount() > 0);
        layout(tools);
        for (int i = 0; i < tools.getChildCount(); i++) {
            View row = tools.getChildAt(i);
            if (main.getString(R.string.wifi_analyzer).equals(text(row, R.id.tool_title))) {
                row.performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiAnalyzerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WifiAnalyzerActivity.class, started).setup().get();
    }

    /** Starts the scanner (after the vendor table loads on its thread) and delivers one scan. */
    private static void scan(WifiAnalyzerActivity activity) throws Exception {
        WifiScanner scanner = (WifiScanner) activity.viewModel.historyRepository.obj;
        waitFor(() -> scanner.started);
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(activity.getWindow().getDecorView());
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void listsNetworksDrawsChannelsAndHighlightsATappedLine() throws Exception {
        WifiAnalyzerActivity activity = openFromToolsPage();
        scan(activity);

        List<View> rows = rows(activity.binding8.wifiList);
        assertEquals(3, rows.size());
        View home = rows.get(0);
        assertEquals("\u2611 Home", text(home, R.id.networkSsid));
        assertEquals("00:1b:63:aa:bb:01 (Apple)", text(home, R.id.networkBssid));
        assertEquals("CH 6 (20 MHz)", text(home, R.id.networkChannel));
        assertEquals("2.4GHz", text(home, R.id.networkBand));
        assertEquals("CH 36 (20 MHz)", text(rows.get(1), R.id.networkChannel));
        assertEquals("5GHz", text(rows.get(1), R.id.networkBand));
        assertEquals("12:34:56:78:9a:bc", text(rows.get(2), R.id.networkBssid));
        assertEquals("2.4GHz", text(rows.get(2), R.id.networkBand));

        assertEquals(View.VISIBLE, activity.binding8.card.getVisibility());
        assertEquals("\u2611 Home", activity.binding8.selectedSsid.getText().toString());
        assertEquals("-45 dBm", activity.binding8.selectedLevel.getText().toString());

        LineChart chart24 = activity.binding8.chart24Ghz;
        assertEquals(View.VISIBLE, chart24.getVisibility());
        List<Float> peaks = new ArrayList<>();
        for (LineDataSet set : chart24.getLineData().i) {
            peaks.add(set.k.get(1).x);
        }
        assertEquals(Arrays.asList(6f, 1f), peaks);
        assertEquals(1, activity.binding8.chart5Ghz.getLineData().i.size());
        assertEquals(36f, activity.binding8.chart5Ghz.getLineData().i.get(0).k.get(1).x, 0f);

        assertEquals("Best channels: 9, 10, 11, 12, 13", activity.binding8.summaryText.getText().toString());

        // Tap the peak of Cafe's line: its row (the third) is the one highlighted
        WifiNetwork cafe = (WifiNetwork) activity.channelAdapter.networks.get(2);
        Entry peak = ((LineDataSet) activity.datasetsByNetwork.get(cafe)).k.get(1);
        chart24.draw(new Canvas(Bitmap.createBitmap(chart24.getWidth(), chart24.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] point = {peak.x, peak.y};
        chart24.transformer.pointValuesToPixel(point);
        long now = SystemClock.uptimeMillis();
        chart24.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        chart24.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        assertEquals(cafe, activity.selectedNetwork);
        rows = rows(activity.binding8.wifiList);
        assertEquals(0.2f, rows.get(2).findViewById(R.id.networkCard).getAlpha(), 0f);
        assertEquals(0f, rows.get(0).findViewById(R.id.networkCard).getAlpha(), 0f);
    }

    @Test
    public void channelSpansRateChannelsInBothBands() throws Exception {
        assertEquals(1, WifiScanner.frequencyToChannel(2412));
        assertEquals(14, WifiScanner.frequencyToChannel(2484));
        assertEquals(36, WifiScanner.frequencyToChannel(5180));
        assertEquals(165, WifiScanner.frequencyToChannel(5825));
        // 40 MHz on channel 6 centred at 2447 covers channels 4 to 12; 80 MHz on 36 centred at 5210, 34 to 50
        ScanResult wide = ShadowScanResult.newInstance("Wide", "00:1b:63:aa:bb:02", "[WPA2]", -45, 2437);
        wide.channelWidth = ScanResult.CHANNEL_WIDTH_40MHZ;
        wide.centerFreq0 = 2447;
        ScanResult wide5 = ShadowScanResult.newInstance("Wide5", "00:1b:63:aa:bb:03", "[WPA2]", -50, 5180);
        wide5.channelWidth = ScanResult.CHANNEL_WIDTH_80MHZ;
        wide5.centerFreq0 = 5210;
        shadowOf(wifi).setScanResults(Arrays.asList(wide, wide5));
        WifiAnalyzerActivity activity = openFromToolsPage();
        scan(activity);
        assertEquals("CH 6 (40 MHz)", text(rows(activity.binding8.wifiList).get(0), R.id.networkChannel));
        assertEquals(Arrays.asList(2f, 6f, 10f), xs(activity.binding8.chart24Ghz.getLineData().i.get(0).k));
        assertEquals(Arrays.asList(28f, 36f, 44f), xs(activity.binding8.chart5Ghz.getLineData().i.get(0).k));

        activity.binding8.tabGraph.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> margins = new ArrayList<>();
        for (Object entry : activity.networkAdapter.items) {
            margins.add(((NetworkEntry) entry).margin);
        }
        assertEquals(Arrays.asList(10, 10, 10, 1, 1, 1, 1, 1, 1, 1, 1, 1, 10), margins);
        assertEquals("Best channels: 1, 2, 3, 13", activity.binding8.summaryText.getText().toString());
        activity.binding8.signalModeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36, ((NetworkEntry) activity.networkAdapter.items.get(1)).level);
        assertEquals(1, ((NetworkEntry) activity.networkAdapter.items.get(1)).margin);
        assertEquals("Best channels: 52, 54, 56, 58, 60, 62, 64, 100, 102, 104", activity.binding8.summaryText.getText().toString());

        // The 5 GHz range picker: the fourth range
        activity.binding8.tabGraph.performClick();
        activity.binding8.tabScanner.performClick();
        activity.binding8.tab5Ghz.performClick();
        ListView ranges = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        ranges.performItemClick(null, 3, 3);
        assertEquals("(149-165)", activity.binding8.channelRangeText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding8.chart5Ghz.getVisibility());
    }

    private static List<Float> xs(List<Entry> entries) {
        List<Float> xs = new ArrayList<>();
        for (Entry entry : entries) {
            xs.add(entry.x);
        }
        return xs;
    }

    @Test
    public void deniedLocationShowsThePermissionLayoutUntilGranted() throws Exception {
        shadowOf(app).denyPermissions(LOCATION);
        WifiAnalyzerActivity activity = openFromToolsPage();
        assertEquals(View.VISIBLE, activity.binding8.permissionLayout.getVisibility());
        assertEquals(View.GONE, activity.binding8.contentFrame.getVisibility());

        activity.binding8.grantPermissionButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
        // Denied: the rationale offers to ask again
        activity.onRequestPermissionsResult(request.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.precise_location_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding8.permissionLayout.getVisibility());
        ((AlertDialog) rationale).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertFalse(request == again);

        // Granted: the lists replace the permission layout and the scanner starts
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(again.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, activity.binding8.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding8.contentFrame.getVisibility());
        scan(activity);
        assertEquals(3, rows(activity.binding8.wifiList).size());
    }

    @Test
    public void locationOffAsksToTurnItOnAndStillScans() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        WifiAnalyzerActivity activity = openFromToolsPage();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.turn_on_location_message),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Without Play services the settings check fails, and the scan starts with the settings as they are
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan(activity);
        assertEquals(3, rows(activity.binding8.wifiList).size());
    }
}
