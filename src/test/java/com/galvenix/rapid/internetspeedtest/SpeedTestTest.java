package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.speedtest.SpeedTestController;
import app.speedtest.ui.SpeedTestFragment;
import app.speedtest.NetworkUtils;
import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import databinding.SpeedTestBinding;
import localserver.LocalSpeedTestServer;
import models.BitrateValue;
import net.measurementlab.ndt7.android.models.AppInfo;
import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.utils.DataConverter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The speed test tab against the local ndt7 server, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    /**
     * Rates given to the local server are bytes per second, and MB is 10^6 of them.
     */
    private static final long MB = 1_000_000L;
    private LocalSpeedTestServer server;

    @After
    public void closeServer() throws Exception {
        // A test that fails before startServer leaves this null.
        if (server != null) {
            server.close();
        }
    }

    /** Starts the local ndt7 + ISP lookup server and points the app's settings at it. */
    private void startServer(LocalSpeedTestServer localServer) throws Exception {
        server = localServer.start();
        // Rewrites the app's settings to the local server's addresses. startApp calls this before
        // the activity is built, so the first run already uses them.
        server.writeSettings((SharedPreferences) PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).obj);
    }

    /**
     * The screen reads the controller's one result object when a phase's end reaches the main
     * thread; a round trip before each socket opens keeps the upload's first figures from landing
     * in it before the test's slower main looper has shown the download. A slower locate answer
     * gives "Test again", whose first click here loads classes for a while, time to bring its
     * connecting frame back before the server is located.
     */
    private static LocalSpeedTestServer withRoundTrip(LocalSpeedTestServer localServer) {
        localServer.upgradeDelayMillis = 200;
        localServer.locateDelayMillis = 1500;
        return localServer;
    }

    private SpeedTestFragment startApp(LocalSpeedTestServer localServer) throws Exception {
        startServer(localServer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.speedFragment;
    }

    /** Lets the main looper (and its clock) run while the client and server threads work. */
    private static void runUntil(String what, BooleanSupplier done, Runnable sample) throws InterruptedException {
        // Allows up to 2000 steps of 20 ms, about 40 s of wall time and of looper clock, before
        // the test fails.
        for (int step = 0; !done.getAsBoolean(); step++) {
            if (step == 2000) {
                fail("timed out waiting for " + what);
            }
            // The sleep gives the client and server threads real time. idleFor then advances the
            // paused looper's clock, so delayed posts run, including the controls' return a second
            // later.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Sampling after every step catches short-lived states, such as the gauge during
            // measuring.
            sample.run();
        }
    }

    /** The end of a run: the upload is measured and, a second later, the controls are back. */
    private static boolean resultsShown(SpeedTestBinding binding) {
        // "-" is the placeholder shown before a figure arrives.
        return !"-".equals(binding.uploadValue.getText().toString())
                && binding.resultsLayout.getVisibility() == View.VISIBLE
                && binding.loadingView.getVisibility() == View.GONE;
    }

    private static double mbps(TextView value, TextView unit) {
        assertEquals("Mbps", unit.getText().toString());
        // Locales with a decimal comma print "23,4"; the comma is swapped so parseDouble accepts
        // the text.
        return Double.parseDouble(value.getText().toString().replace(',', '.'));
    }

    /** The server paces its bytes, so a result never passes its rate; a loaded machine may measure less. */
    private static void assertNear(double expected, double actual) {
        // For 23.4 the accepted range is 5.85 to 31.59, exclusive.
        assertTrue("expected about " + expected + " but was " + actual, actual > expected * 0.25 && actual < expected * 1.35);
    }

    @Test
    public void startShowsLiveGaugeAndResultsComputedFromTheServerAndRestartMeasuresAgain() throws Exception {
        SpeedTestFragment fragment = startApp(withRoundTrip(new LocalSpeedTestServer(3 * MB, MB, 1500)));
        SpeedTestBinding binding = fragment.binding;
        assertEquals(View.VISIBLE, binding.startRipple.getVisibility());
        // The count is taken before the run, so the saved runs are checked as a difference.
        long savedBefore = savedResults(fragment);

        binding.startRipple.performClick();
        // Once the server is located the connecting frame gives way to the gauge, which follows the speed.
        float[] gaugePeak = {0};
        Runnable watchGauge = () -> {
            // Counts only while the gauge shows and the connecting frame is hidden, that is,
            // during measuring.
            if (binding.speedometer.getVisibility() == View.VISIBLE && binding.testFrame.getVisibility() != View.VISIBLE) {
                gaugePeak[0] = Math.max(gaugePeak[0], binding.speedometer.getOffsetSpeed());
            }
        };
        runUntil("the first run's results", () -> resultsShown(binding), watchGauge);

        assertTrue("the gauge followed the speed", gaugePeak[0] > 0);
        // 3 MB/s down and 1 MB/s up are 23.4 and 7.8 Mbit/s (kbit/s over 1024).
        double download = mbps(binding.downloadValue, binding.downloadUnit);
        double upload = mbps(binding.uploadValue, binding.uploadUnit);
        assertNear(23.4, download);
        assertNear(7.8, upload);
        // Ping is the server's MinRTT, which includes its upgrade delay.
        int ping = Integer.parseInt(binding.pingValue.getText().toString().replace("ms", ""));
        assertTrue("ping " + ping, ping >= 200 && ping < 2000);
        assertEquals("Loopback, This machine", fragment.serverName);
        assertEquals("Loopback (this machine)", fragment.clientIp);
        assertEquals(View.VISIBLE, binding.serverCard.getVisibility());
        assertEquals(View.VISIBLE, binding.clientIpCard.getVisibility());
        assertEquals("Provider: Loopback (this machine)", binding.clientIpDetailText.getText().toString());
        assertEquals(View.VISIBLE, binding.detailsScroll.getVisibility());
        assertEquals(View.GONE, binding.speedometer.getVisibility());

        // Restart against a server with the rates swapped.
        server.close();
        startServer(withRoundTrip(new LocalSpeedTestServer(MB, 3 * MB, 1500)));
        binding.speedButton.performClick();
        // Right after the click, the old figures are back to "-" and the connecting frame shows.
        assertEquals("-", binding.downloadValue.getText().toString());
        assertEquals(View.VISIBLE, binding.testFrame.getVisibility());
        runUntil("the second run's results", () -> resultsShown(binding), () -> { });
        // The connecting frame gave way for good once the server was located.
        assertNotEquals(View.VISIBLE, binding.testFrame.getVisibility());
        double download2 = mbps(binding.downloadValue, binding.downloadUnit);
        double upload2 = mbps(binding.uploadValue, binding.uploadUnit);
        assertNear(7.8, download2);
        assertNear(23.4, upload2);
        // Comparing the two runs shows the swapped rates were measured rather than the first run's
        // figures being left in place.
        assertTrue(download > download2 && upload < upload2);

        // Both runs were saved for history.
        assertEquals(savedBefore + 2, savedResults(fragment));
    }

    private static long savedResults(SpeedTestFragment fragment) throws Exception {
        // Submits an empty task to the database executor and waits for it, so the count is read
        // after writes queued ahead of it.
        Database.writeExecutor.submit(() -> { }).get();
        return DatabaseUtils.queryNumEntries(Database.getInstance(fragment.activity).getReadableDatabase(), Database.TABLE_RESULTS);
    }

    @Test
    public void refusedDownloadEndsInTheErrorPathWithTheControlsBack() throws Exception {
        LocalSpeedTestServer refusing = new LocalSpeedTestServer(MB, MB, 1000);
        refusing.refuseDownload = true;
        SpeedTestFragment fragment = startApp(refusing);
        SpeedTestBinding binding = fragment.binding;
        // The IP echo fails too: the test still starts, with the provider shown as unknown.
        SharedPreferences settings = (SharedPreferences) PreferencesHolder.getInstance(fragment.activity).obj;
        // Appending a path points the IP echo at a path the local server does not serve.
        settings.edit().putString("ip_echo_url", settings.getString("ip_echo_url", "") + "/missing").apply();

        binding.startRipple.performClick();
        runUntil("the controls", () -> binding.resultsLayout.getVisibility() == View.VISIBLE
                && binding.loadingView.getVisibility() == View.GONE, () -> { });

        assertEquals(View.VISIBLE, binding.speedButton.getVisibility());
        assertEquals(View.VISIBLE, binding.historyButton.getVisibility());
        assertEquals("-", binding.downloadValue.getText().toString());
        assertEquals(fragment.getString(R.string.unknown), fragment.clientIp);
        assertEquals(8, ((SpeedTestController) fragment.speedTestViewModel.controllerRepository.delegate).results.state);
    }

    @Test
    public void withoutConnectionStartShowsTheMessageDialog() throws Exception {
        SpeedTestFragment fragment = startApp(new LocalSpeedTestServer(MB, MB, 1000));
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the app sees that there is no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        fragment.binding.startRipple.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(context.getString(R.string.no_connection_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The start control stays, so no test was begun.
        assertEquals(View.VISIBLE, fragment.binding.startRipple.getVisibility());
    }

    @Test
    public void speedIsKilobitsPerSecondShownInTheUnitItReaches() {
        // 1 250 000 bytes in one second are 10 000 kbit/s, shown as 9.77 Mbps.
        double kbps = DataConverter.toKbps(new ClientResponse(new AppInfo(1_000_000L, 1_250_000L), "download"));
        assertEquals(10_000.0, kbps, 1e-6);
        BitrateValue mbps = NetworkUtils.formatBitrate(kbps);
        assertEquals("Mbps", mbps.unit);
        assertEquals("9.77", String.format(Locale.US, "%.2f", mbps.value));
        // 90 kbit/s is below 0.096 × 1024 ≈ 98.3, so it stays in Kbps unchanged.
        assertEquals("Kbps", NetworkUtils.formatBitrate(90).unit);
        assertEquals(90, NetworkUtils.formatBitrate(90).value, 0);
        // Units step up at 0.096 of the next one: 200 000 kbit/s is 0.19 Gbps.
        BitrateValue gbps = NetworkUtils.formatBitrate(200_000);
        assertEquals("Gbps", gbps.unit);
        // 200 000 / 1024 / 1024 ≈ 0.1907, shown as "0.19".
        assertEquals("0.19", String.format(Locale.US, "%.2f", gbps.value));
    }
}
