/*
 * Robolectric tests that open the Wi-Fi analyzer through the main screen's tools list and feed it
 * scan results from the WifiManager shadow. A scan is delivered in four steps: wait until the
 * scanner reports started, broadcast SCAN_RESULTS_AVAILABLE_ACTION, run the clock, then lay out
 * the window so list rows and charts have sizes. Native graphics mode lets a chart be drawn to a
 * bitmap, so a data point can be mapped to pixels and tapped. The custom shadow gives
 * calculateSignalLevel a real formula. The before-method resets Wi-Fi, the scan list and GPS for
 * each test.
 */
package com.galvenix.rapid.internetspeedtest;

import static com.galvenix.rapid.internetspeedtest.WifiScreens.LOCATION;
import static com.galvenix.rapid.internetspeedtest.WifiScreens.idle;
import static com.galvenix.rapid.internetspeedtest.WifiScreens.layout;
import static com.galvenix.rapid.internetspeedtest.WifiScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.brabevik.WifiScanner;
import app.brabevik.wifi.NetworkEntry;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import model.WifiNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Wi-Fi analyzer, opened from the tools page, on the WifiManager shadow's scan results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WifiAnalyzerTest.SignalLevels.class)
public class WifiAnalyzerTest {
    /** The platform's level formula (-100 dBm and below: 0, -55 and above: top); the stock shadow answers one level. */
    @Implements(WifiManager.class)
    public static class SignalLevels extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            // Example with 5 levels: -70 gives (30 * 4) / 45 = 2 by integer division, while -45
            // clamps to 4 and -101 to 0.
            return rssi <= -100 ? 0 : rssi >= -55 ? numLevels - 1 : (rssi + 100) * (numLevels - 1) / 45;
        }
    }

    /**
     * Robolectric's application object; its system services hold the shadow state these tests set.
     */
    private Application app;
    /**
     * Kept so that a test can drive the opened analyzer through pause, stop and destroy.
     */
    private ActivityController<WifiAnalyzerActivity> screen;

    /** Connected to "Home" on channel 6; "Cafe" on channel 1; "Office" on 5 GHz channel 36. */
    @Before
    public void nearbyNetworks() {
        app = RuntimeEnvironment.getApplication();
        // The connection info matches Home's BSSID and 2437 MHz frequency, so the screen can mark
        // Home as the connected network.
        WifiScreens.wifi(true, -45);
        // Strengths -45, -60 and -70 order the rows Home, Office, Cafe, which is the row order the
        // first test checks.
        scanResults(ShadowScanResult.newInstance("Home", "00:1b:63:aa:bb:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "12:34:56:78:9a:bc", "[ESS]", -70, 2412),
                ShadowScanResult.newInstance("Office", "aa:bb:cc:dd:ee:01", "[WPA2-EAP-CCMP]", -60, 5180));
        // GPS starts on, so the turn-on-location prompt appears only in the test that switches it
        // off.
        gps(true);
    }

    private void scanResults(ScanResult... results) {
        // Replaces the shadow's whole result list. The screen reads the new list on the next scan
        // broadcast.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Arrays.asList(results));
    }

    private void gps(boolean on) {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private WifiAnalyzerActivity open() throws Exception {
        screen = WifiScreens.openFromToolsPage(WifiAnalyzerActivity.class, R.string.wifi_analyzer);
        return screen.get();
    }

    /** Waits for the scanner (it starts once the vendor table has loaded on its thread) and delivers one scan. */
    private static void scan(WifiAnalyzerActivity activity) throws Exception {
        // The repository's obj is cast to the scanner in order to read its started flag. waitFor
        // fails the test if the flag never turns true.
        WifiScreens.waitFor(() -> ((WifiScanner) activity.viewModel.scannerRepository.obj).started);
        // Robolectric does not scan by itself. This broadcast makes the screen read the shadow's
        // current results.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // One second of 20 ms frames lets the list update and the chart animation finish.
        idle(1000);
        // Layout gives the list its child rows and the charts their size. Both getChildAt and the
        // pixel transform below depend on this.
        layout(activity.getWindow().getDecorView());
    }

    private static String rowText(WifiAnalyzerActivity activity, int row, int id) {
        // The row argument is a child index. It is valid because the 3000 px tall layout shows
        // every row.
        return text(activity.analyzerBinding.wifiList.getChildAt(row).findViewById(id));
    }

    /**
     * Each network's line has three entries: the left edge, the peak at the channel, and the right
     * edge.
     */
    private static List<Float> xs(LineChart chart, int set) {
        List<Float> xs = new ArrayList<>();
        for (Entry entry : chart.getLineData().dataSets.get(set).entries) {
            xs.add(entry.x);
        }
        return xs;
    }

    @Test
    public void listsNetworksDrawsChannelsAndHighlightsATappedLine() throws Exception {
        WifiAnalyzerActivity activity = open();
        scan(activity);

        // Three scan results produce three rows.
        assertEquals(3, activity.analyzerBinding.wifiList.getChildCount());
        // The mark before the name flags the connected network, found through the matching
        // WifiInfo BSSID.
        assertEquals("\u2611 Home", rowText(activity, 0, R.id.networkSsid));
        // The BSSID row adds the vendor name taken from the vendor table the scanner loads.
        assertEquals("00:1b:63:aa:bb:01 (Apple)", rowText(activity, 0, R.id.networkBssid));
        assertEquals("CH 6 (20 MHz)", rowText(activity, 0, R.id.networkChannel));
        assertEquals("2.4GHz", rowText(activity, 0, R.id.networkBand));
        assertEquals("CH 36 (20 MHz)", rowText(activity, 1, R.id.networkChannel));
        assertEquals("5GHz", rowText(activity, 1, R.id.networkBand));
        assertEquals("12:34:56:78:9a:bc", rowText(activity, 2, R.id.networkBssid));
        assertEquals(View.VISIBLE, activity.analyzerBinding.selectedNetworkLayout.getVisibility());
        assertEquals("\u2611 Home", text(activity.analyzerBinding.selectedSsid));

        LineChart chart24 = activity.analyzerBinding.chart24Ghz;
        assertEquals(View.VISIBLE, chart24.getVisibility());
        // The 2.4 GHz chart holds two lines, Home's and Cafe's. Office is drawn on the 5 GHz
        // chart.
        assertEquals(2, chart24.getLineData().dataSets.size());
        // A 20 MHz line spans two channels on either side of its channel: channel 6 gives 4 to 8,
        // channel 1 gives -1 to 3, and channel 36 gives 34 to 38.
        assertEquals(Arrays.asList(4f, 6f, 8f), xs(chart24, 0));
        assertEquals(Arrays.asList(-1f, 1f, 3f), xs(chart24, 1));
        assertEquals(Arrays.asList(34f, 36f, 38f), xs(activity.analyzerBinding.chart5Ghz, 0));
        assertEquals(1, activity.analyzerBinding.chart5Ghz.getLineData().dataSets.size());
        // The two lines cover channels -1 to 8, so channels 9 to 13 are free and are rated best.
        assertEquals("Best channels: 9, 10, 11, 12, 13", text(activity.analyzerBinding.summaryText));

        // A tap on the peak of Cafe's line highlights Cafe's row (the third)
        WifiNetwork cafe = (WifiNetwork) activity.channelAdapter.networks.get(2);
        // The network's line is looked up through the map from network to data set. Entry 1 is
        // Cafe's peak at channel 1.
        Entry peak = ((LineDataSet) activity.datasetsByNetwork.get(cafe)).entries.get(1);
        // Drawing once to a bitmap the size of the chart sets up its content area, so the
        // value-to-pixel transform below matches where a touch lands.
        chart24.draw(new Canvas(Bitmap.createBitmap(chart24.getWidth(), chart24.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] point = {peak.x, peak.y};
        chart24.transformer.pointValuesToPixel(point);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the peak's pixel make a tap, which the chart turns into
        // a value selection.
        chart24.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        chart24.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle(20);
        layout(activity.getWindow().getDecorView());
        assertEquals(cafe, activity.selectedNetwork);
        // The selected row's card shows at 0.2 alpha, while the other rows, such as Home's, stay
        // at 0.
        assertEquals(0.2f, activity.analyzerBinding.wifiList.getChildAt(2).findViewById(R.id.networkCard).getAlpha(), 0f);
        assertEquals(0f, activity.analyzerBinding.wifiList.getChildAt(0).findViewById(R.id.networkCard).getAlpha(), 0f);

        // The help popup closes by itself; closing the screen stops the scanning
        activity.analyzerBinding.selectedIcon.performClick();
        assertTrue(activity.popupWindow.isShowing());
        // Five seconds of clock lets the popup dismiss itself.
        idle(5000);
        assertFalse(activity.popupWindow.isShowing());
        // Destroying the screen must clear the scanner's started flag.
        screen.pause().stop().destroy();
        assertFalse(((WifiScanner) activity.viewModel.scannerRepository.obj).started);
    }

    /** Channel numbers, channel spans by width, the rating of both bands and the 5 GHz ranges. */
    @Test
    public void channelSpansRateChannelsInBothBands() throws Exception {
        // 2484 MHz is channel 14, which breaks the 5 MHz step: 2407 + 5 * 14 would be 2477. On 5
        // GHz the step holds: (5825 - 5000) / 5 = 165.
        assertEquals(14, WifiScanner.frequencyToChannel(2484));
        assertEquals(165, WifiScanner.frequencyToChannel(5825));
        // 40 MHz on channel 6 centred at 2447 covers channels 4 to 12; 80 MHz on 36 centred at 5210, 34 to 50
        ScanResult wide = ShadowScanResult.newInstance("Wide", "00:1b:63:aa:bb:02", "[WPA2]", -45, 2437);
        // The width and centre frequency are set on the result's public fields after newInstance,
        // before the results are handed to the shadow.
        wide.channelWidth = ScanResult.CHANNEL_WIDTH_40MHZ;
        wide.centerFreq0 = 2447;
        ScanResult wide5 = ShadowScanResult.newInstance("Wide5", "00:1b:63:aa:bb:03", "[WPA2]", -50, 5180);
        wide5.channelWidth = ScanResult.CHANNEL_WIDTH_80MHZ;
        wide5.centerFreq0 = 5210;
        scanResults(wide, wide5);
        WifiAnalyzerActivity activity = open();
        scan(activity);
        assertEquals("CH 6 (40 MHz)", rowText(activity, 0, R.id.networkChannel));
        // The lines are centred on the primary channel, not on centreFreq0: 6 ± 4 for 40 MHz and
        // 36 ± 8 for 80 MHz.
        assertEquals(Arrays.asList(2f, 6f, 10f), xs(activity.analyzerBinding.chart24Ghz, 0));
        assertEquals(Arrays.asList(28f, 36f, 44f), xs(activity.analyzerBinding.chart5Ghz, 0));

        // The graph tab fills networkAdapter with one entry per 2.4 GHz channel, 1 to 13.
        activity.analyzerBinding.tabGraph.performClick();
        idle(20);
        List<Integer> margins = new ArrayList<>();
        for (Object entry : activity.networkAdapter.items) {
            margins.add(((NetworkEntry) entry).margin);
        }
        // Channels 4 to 12 lie inside Wide's span and get margin 1. Channels 1 to 3 and 13 keep
        // margin 10, and these are the channels the summary lists.
        assertEquals(Arrays.asList(10, 10, 10, 1, 1, 1, 1, 1, 1, 1, 1, 1, 10), margins);
        assertEquals("Best channels: 1, 2, 3, 13", text(activity.analyzerBinding.summaryText));
        // Switches the list to 5 GHz. Item 1 is channel 36, whose margin is 1 because Wide5 covers
        // it.
        activity.analyzerBinding.signalModeButton.performClick();
        idle(20);
        assertEquals(36, ((NetworkEntry) activity.networkAdapter.items.get(1)).channelNumber);
        assertEquals(1, ((NetworkEntry) activity.networkAdapter.items.get(1)).margin);
        // At most ten channels are listed. Channels from 52 onward lie outside Wide5's span of 28
        // to 44.
        assertEquals("Best channels: 52, 54, 56, 58, 60, 62, 64, 100, 102, 104", text(activity.analyzerBinding.summaryText));

        activity.analyzerBinding.tabScanner.performClick();
        // The 5 GHz tab opens a range menu in a popup window. Clicking its item at position 3
        // selects channels 149 to 165.
        activity.analyzerBinding.tab5Ghz.performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 3);
        assertEquals("(149-165)", text(activity.analyzerBinding.channelRangeText));
        assertEquals(View.VISIBLE, activity.analyzerBinding.chart5Ghz.getVisibility());
    }

    /** Denied: the permission layout, a rationale on a second denial; granted with location off: the turn-on prompt. */
    @Test
    public void locationPermissionAndSettingsGateTheScan() throws Exception {
        // Overrides the before-method: both location permissions denied and GPS off.
        shadowOf(app).denyPermissions(LOCATION);
        gps(false);
        WifiAnalyzerActivity activity = open();
        // Without permission, the permission layout takes the place of the content frame.
        assertEquals(View.VISIBLE, activity.analyzerBinding.permissionLayout.getVisibility());
        assertEquals(View.GONE, activity.analyzerBinding.contentFrame.getVisibility());

        activity.analyzerBinding.grantPermissionButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The button asks for fine and coarse location together, in the order LOCATION lists them.
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
        // The callback receives a denial for both permissions. The layout stays, and the
        // precise-location rationale dialog appears.
        activity.onRequestPermissionsResult(request.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.analyzerBinding.permissionLayout.getVisibility());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.precise_location_rationale),
                text(rationale.findViewById(android.R.id.message)));
        // The rationale's positive button asks again. assertNotSame shows that a new request was
        // recorded.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(request, again);

        // The shadow grants first, so any permission check made inside the callback finds the
        // permissions held.
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(again.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, activity.analyzerBinding.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.analyzerBinding.contentFrame.getVisibility());
        // GPS is still off, so after the grant the screen asks for location to be turned on.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.turn_on_location_message), text(prompt.findViewById(android.R.id.message)));
        // Without Play services the settings check fails, and the scan starts with the settings as they are
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        scan(activity);
        // All three networks from the before-method are listed.
        assertEquals(3, activity.analyzerBinding.wifiList.getChildCount());
    }
}
