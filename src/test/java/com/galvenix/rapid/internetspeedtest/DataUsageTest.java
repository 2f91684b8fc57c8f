/*
 * Runs the data usage screens and loaders against a fixed table of byte counts. Shadows of
 * NetworkStatsManager and NetworkStats answer queries from the static traffic list. Each setUp
 * clears and refills that list, installs three apps and allows usage access. The tests open
 * screens as a user would, or call the loaders directly, then check bar counts, bar sums, MB texts
 * and app order. Loads run on other threads and post to LiveData, so waitUntil alternates sleeping
 * with idling the main looper until the expected state appears.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.brabevik.NetworkScanner;
import app.model.AppUsage;
import app.model.TrafficPeriod;
import app.repository.UsageRepository;
import app.viewmodel.LiveDataPoster;
import app.viewmodel.UsageStatsViewModel;
import app.widget.TaskRunnable;
import util.version.TestSession;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.AppDetailDataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.TimeDetailDataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.RoundedRectBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Data usage: NetworkStatsManager answers from a table of known byte counts (test-side
 * shadows, as Robolectric has none), three INTERNET apps are installed, two of them with traffic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DataUsageTest.ShadowNetworkStatsManager.class, DataUsageTest.ShadowNetworkStats.class})
public class DataUsageTest {
    // Every row is a whole number of MB, so screen texts such as "6 Mb" equal bytes / MB exactly.
    private static final long MB = 1024 * 1024;
    // Same values as ConnectivityManager.TYPE_WIFI and TYPE_MOBILE, which UsageStatsReader passes
    // as the network type.
    private static final int WIFI = 1;
    private static final int MOBILE = 0;
    /** Rows {uid, network type, time, rx bytes, tx bytes}. */
    static final List<long[]> traffic = new ArrayList<>();

    /** The device's summary sums every uid; the per-uid query gives one bucket per row. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowNetworkStatsManager {
        /**
         * Sums rx and tx of every row of that type in the range, whatever its uid. Bucket has no
         * setters, so its fields are written by reflection. Example: a Wi-Fi range covering only
         * today gives rx 3 + 8 = 11 MB, tx 1 MB.
         */
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int type, String subscriberId, long start, long end) {
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            for (long[] row : rows(-1, type, start, end)) {
                ReflectionHelpers.setField(bucket, "mRxBytes", bucket.getRxBytes() + row[3]);
                ReflectionHelpers.setField(bucket, "mTxBytes", bucket.getTxBytes() + row[4]);
            }
            return bucket;
        }

        /**
         * Builds a NetworkStats through its hidden constructor and hands the matching rows of this
         * uid to its shadow. The reader then walks one bucket per row.
         */
        @Implementation
        protected NetworkStats queryDetailsForUid(int type, String subscriberId, long start, long end, int uid) {
            // The nulls are never used, because the shadow's __constructor__ below replaces the
            // real one with an empty body.
            NetworkStats stats = ReflectionHelpers.callConstructor(NetworkStats.class, ClassParameter.from(Context.class, null),
                    ClassParameter.from(NetworkTemplate.class, null), ClassParameter.from(int.class, 0),
                    ClassParameter.from(long.class, start), ClassParameter.from(long.class, end),
                    ClassParameter.from(INetworkStatsService.class, null));
            ((ShadowNetworkStats) Shadow.extract(stats)).rows = rows(uid, type, start, end);
            return stats;
        }

        /**
         * A negative uid matches every uid. Time matching is half-open, start inclusive and end
         * exclusive, so a row at a range's end belongs to the next range.
         */
        private static List<long[]> rows(int uid, int type, long start, long end) {
            List<long[]> found = new ArrayList<>();
            for (long[] row : traffic) {
                if ((uid < 0 || row[0] == uid) && row[1] == type && row[2] >= start && row[2] < end) {
                    found.add(row);
                }
            }
            return found;
        }
    }

    @Implements(NetworkStats.class)
    public static class ShadowNetworkStats {
        /**
         * Per-instance rows, filled right after construction by queryDetailsForUid; reading
         * consumes them.
         */
        List<long[]> rows = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context, NetworkTemplate template, int flags, long start, long end,
                INetworkStatsService service) {
        }

        @Implementation
        protected boolean hasNextBucket() {
            // True until getNextBucket has removed every row.
            return !rows.isEmpty();
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            // Called only after hasNextBucket returned true, as UsageStatsReader's loop does, so
            // the list is not empty here.
            long[] row = rows.remove(0);
            // Fields are set, not added to, so each bucket carries exactly one row and the caller
            // does the summing.
            ReflectionHelpers.setField(bucket, "mRxBytes", row[3]);
            ReflectionHelpers.setField(bucket, "mTxBytes", row[4]);
            return true;
        }

        /**
         * Nothing is held open, so closing does nothing.
         */
        @Implementation
        protected void close() {
        }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        // setUp runs before each test, so every test starts with the same installed apps and rows.
        app = RuntimeEnvironment.getApplication();
        // androidx statics outlive a test under Robolectric: the view-model factory would keep an
        // earlier test's Application (one without this "netstats" service)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // The "netstats" service is a real NetworkStatsManager with a null service behind it. Its
        // query methods are the shadow's, so the null is never reached.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE,
                NetworkStatsManager.class.getConstructor(Context.class, INetworkStatsService.class).newInstance(app, null));
        // Gamma gets no rows, so every list below expects only Alpha and Beta.
        install("com.example.alpha", "Alpha", 20001);
        install("com.example.beta", "Beta", 20002);
        install("com.example.gamma", "Gamma", 20003);
        // Today's rows sit at 00:10, inside the first hour of today, so the hourly chart puts all
        // of today in bar 0. Yesterday and ten days ago use noon, well inside their day ranges.
        long today = at(0, 0, 10);
        long yesterday = at(1, 12, 0);
        long tenDaysAgo = at(10, 12, 0);
        // The list is static and outlives a test, so it is emptied before being refilled.
        traffic.clear();
        // Today: Alpha 5 MB (Wi-Fi 3 + 1, mobile 1), Beta 8 MB (Wi-Fi)
        traffic.add(new long[] {20001, WIFI, today, 3 * MB, MB});
        traffic.add(new long[] {20001, MOBILE, today, MB, 0});
        traffic.add(new long[] {20002, WIFI, today, 8 * MB, 0});
        // Yesterday: Alpha 2 MB (Wi-Fi), Beta 6 MB (mobile 5 + 1)
        traffic.add(new long[] {20001, WIFI, yesterday, 2 * MB, 0});
        traffic.add(new long[] {20002, MOBILE, yesterday, 5 * MB, MB});
        // Ten days ago: Alpha 4 MB (mobile), Beta 3 MB (Wi-Fi)
        traffic.add(new long[] {20001, MOBILE, tenDaysAgo, 4 * MB, 0});
        traffic.add(new long[] {20002, WIFI, tenDaysAgo, 3 * MB, 0});
        // Usage access is allowed by default; the refusal test turns it off itself.
        usageAccess(AppOpsManager.MODE_ALLOWED);
    }

    // Requests INTERNET and sets the uid the shadow queries are keyed on; nonLocalizedLabel gives
    // the name shown in the lists.
    private void install(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[] {"android.permission.INTERNET"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // Sets the usage-stats app-op for this app's own uid and package; MODE_IGNORED makes the
    // screen ask for access.
    private void usageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    // Local wall-clock time as epoch millis; for example at(1, 0, 0) is yesterday's midnight in
    // the device time zone.
    private static long at(int daysAgo, int hour, int minute) {
        return LocalDate.now().minusDays(daysAgo).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // Up to 1000 rounds of sleeping 10 ms and then running 10 ms of main looper time, about ten
    // seconds in all. Results posted with postValue arrive only when the looper runs. It fails if
    // the condition still does not hold.
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Main screen -> tools tab -> the data usage row, as a user opens it. */
    private DataUsageActivity openFromToolsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        RecyclerView tools = main.findViewById(R.id.tools_list);
        // The tools list fills asynchronously; position 3, the data usage row, must be both
        // present and bound before it can be clicked.
        waitUntil(() -> tools.getAdapter().getItemCount() == 4 && tools.findViewHolderForAdapterPosition(3) != null);
        // Empties the started-activity queue so the next intent read is the one from the row's
        // click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the main screen started itself (the notification permission request)
        }
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DataUsageActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, as the system would start it.
        return Robolectric.buildActivity(DataUsageActivity.class, intent).setup().get();
    }

    private static List<BarEntry> bars(RoundedRectBarChart chart) {
        // Unchecked cast: the charts' first data set holds BarEntry values.
        return ((DataSet<BarEntry>) chart.getBarData().getDataSetByIndex(0)).entries;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Switches to a tab and waits for its chart and app list. */
    private static void showTab(DataUsageActivity activity, TextView tab, RoundedRectBarChart chart) throws Exception {
        tab.performClick();
        // Done once the tab's chart has data and the progress bar is hidden again.
        waitUntil(() -> chart.getBarData() != null && activity.dataUsageBinding.progressBar.getVisibility() == View.GONE);
    }

    private static void assertTab(DataUsageActivity activity, RoundedRectBarChart chart, int bars, long rx, long tx,
            String first, String second) {
        assertEquals(View.VISIBLE, chart.getVisibility());
        List<BarEntry> entries = bars(chart);
        assertEquals(bars, entries.size());
        float sum = 0;
        for (BarEntry entry : entries) {
            sum += entry.y;
        }
        // Bar heights are floats; summed they must match rx + tx within one byte.
        assertEquals(rx + tx, sum, 1f);
        assertEquals((rx + tx) / MB + " Mb", text(activity.dataUsageBinding.totalText));
        assertEquals(rx / MB + " Mb", text(activity.dataUsageBinding.downloadText));
        assertEquals(tx / MB + " Mb", text(activity.dataUsageBinding.uploadText));
        // Gamma has no traffic in any period, so it is never listed.
        assertEquals(2, activity.usageList.size());
        assertEquals(first, ((AppUsage) activity.usageList.get(0)).label);
        assertEquals(second, ((AppUsage) activity.usageList.get(1)).label);
    }

    @Test
    public void dataUsageFromToolsPage() throws Exception {
        DataUsageActivity activity = openFromToolsPage();
        RoundedRectBarChart week = activity.dataUsageBinding.weekChart;
        // The week tab is shown first and loads on its own, without a click.
        waitUntil(() -> week.getBarData() != null && activity.dataUsageBinding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.dataUsageBinding.permissionLayout.getVisibility());
        // Default tab: the 7 days up to yesterday
        assertTab(activity, week, 7, 7 * MB, MB, "Beta", "Alpha");
        // Index 6, the last of the 7 bars, is yesterday: 2 + 5 + 1 = 8 MB.
        assertEquals(8 * MB, bars(week).get(6).y, 1f);
        RecyclerView list = activity.dataUsageBinding.usageRecycler;
        assertEquals("Beta", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_name)));
        assertEquals("6 Mb", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.usage_text)));

        // A tap on yesterday's bar opens the time detail of that day
        Bitmap bitmap = Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888);
        week.draw(new Canvas(bitmap));
        // Chart coordinates of yesterday's bar (x 6, half its height), turned into pixels so the
        // tap lands inside the bar.
        float[] point = {6f, bars(week).get(6).y / 2f};
        week.transformer.pointValuesToPixel(point);
        long now = SystemClock.uptimeMillis();
        // Down, then up at the same spot 50 ms later, is delivered to the chart as a tap.
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TimeDetailDataUsageActivity.class.getName(), detailIntent.getComponent().getClassName());
        TimeDetailDataUsageActivity detail = Robolectric.buildActivity(TimeDetailDataUsageActivity.class, detailIntent).setup().get();
        waitUntil(() -> detail.items.size() == 2 && !text(detail.timeDetailBinding.totalText).isEmpty());
        // The detail covers the tapped day, starting at yesterday's midnight.
        assertEquals(at(1, 0, 0), detail.period.startMillis);
        assertEquals("8 Mb", text(detail.timeDetailBinding.totalText));
        assertEquals("7 Mb", text(detail.timeDetailBinding.downloadedText));
        assertEquals("1 Mb", text(detail.timeDetailBinding.uploadedText));
        assertEquals("Beta", ((AppUsage) detail.items.get(0)).label);
        assertEquals("Alpha", ((AppUsage) detail.items.get(1)).label);

        // Today by hour: the first hour holds all of today's traffic
        showTab(activity, activity.dataUsageBinding.todayTab, activity.dataUsageBinding.todayChart);
        // One bar per hour up to now. rx is 3 + 1 + 8 = 12 MB and tx 1 MB; Beta (8 MB) comes
        // before Alpha (5 MB).
        assertTab(activity, activity.dataUsageBinding.todayChart, LocalTime.now().getHour() + 1, 12 * MB, MB, "Beta", "Alpha");
        assertEquals(13 * MB, bars(activity.dataUsageBinding.todayChart).get(0).y, 1f);

        // 31 days up to yesterday: Alpha 6 MB, Beta 9 MB
        showTab(activity, activity.dataUsageBinding.monthTab, activity.dataUsageBinding.monthChart);
        // The 31 days hold yesterday's and ten days ago's rows. rx is 2 + 5 + 4 + 3 = 14 MB and tx
        // 1 MB; Beta has 9 MB, Alpha 6 MB.
        assertTab(activity, activity.dataUsageBinding.monthChart, 31, 14 * MB, MB, "Beta", "Alpha");
        // Bar i starts 31 - i days ago, so index 21 is ten days ago: Alpha 4 + Beta 3 = 7 MB.
        assertEquals(7 * MB, bars(activity.dataUsageBinding.monthChart).get(21).y, 1f);

        // An app tap opens its detail for the same period, with its Wi-Fi / mobile split
        activity.dataUsageBinding.usageRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent appIntent = shadowOf(app).getNextStartedActivity();
        // The month tab's period, which buildTimeRanges turns into the 31 days.
        assertEquals(3, appIntent.getIntExtra("filter", 0));
        AppDetailDataUsageActivity appDetail = Robolectric.buildActivity(AppDetailDataUsageActivity.class, appIntent).setup().get();
        assertEquals("Alpha", text(appDetail.binding.appName));
        // Alpha over the month: Wi-Fi 2 MB yesterday plus mobile 4 MB ten days ago.
        assertEquals("6 Mb", text(appDetail.binding.totalUsageValue));
        assertEquals("2 Mb", text(appDetail.binding.wifiUsageValue));
        assertEquals("4 Mb", text(appDetail.binding.mobileUsageValue));
        // The bar chart loads on another thread; the split is checked again after it loads.
        waitUntil(() -> appDetail.binding.monthlyUsageChart.getBarData() != null);
        assertEquals(View.VISIBLE, appDetail.binding.monthlyUsageChart.getVisibility());
        assertEquals(31, ((DataSet<?>) appDetail.binding.monthlyUsageChart.getBarData().getDataSetByIndex(0)).entries.size());
        assertEquals("2 Mb", text(appDetail.binding.wifiUsageValue));
        assertEquals("4 Mb", text(appDetail.binding.mobileUsageValue));
    }

    @Test
    public void refusedUsageAccessShowsThePermissionLayout() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        DataUsageActivity activity = openFromToolsPage();
        assertEquals(View.VISIBLE, activity.dataUsageBinding.permissionLayout.getVisibility());
        assertEquals(View.GONE, activity.dataUsageBinding.chartCard.getVisibility());
        // The message resource may hold markup, so tags are stripped before comparing with the
        // shown text.
        assertEquals(app.getString(R.string.permission_usage_q_message).replaceAll("<[^>]+>", ""),
                text(activity.dataUsageBinding.permissionMessage));
        activity.dataUsageBinding.permissionButton.performClick();
        // The button starts the system's usage access settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.getAction());
        // Access granted in the settings: back on the screen the charts load
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Returning to the screen with any result makes it check access again; now allowed, it
        // hides the prompt.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, activity.dataUsageBinding.permissionLayout.getVisibility());
        waitUntil(() -> activity.dataUsageBinding.weekChart.getBarData() != null);
    }

    /** Hours of today up to now; the 7 and 31 whole days up to yesterday; the app list reads the same window. */
    @Test
    public void periodRanges() throws Exception {
        // Period 1 is today, one range per hour from midnight.
        List<TrafficPeriod> hours = TestSession.buildTimeRanges(1);
        assertEquals(LocalTime.now().getHour() + 1, hours.size());
        assertEquals(at(0, 0, 0), hours.get(0).startMillis);
        // Hour ranges are contiguous: each starts where the previous one ends.
        for (int i = 1; i < hours.size(); i++) {
            assertEquals(hours.get(i - 1).endMillis, hours.get(i).startMillis);
        }
        // The last hour ends after now, so traffic from the current hour is included.
        assertTrue(hours.get(hours.size() - 1).endMillis > System.currentTimeMillis());
        UsageStatsViewModel viewModel = new UsageStatsViewModel(app);
        NetworkScanner scanner = viewModel.repository.scanner;
        // Pairs of {period, number of days}.
        int[][] days = {{2, 7}, {3, 31}};
        for (int[] period : days) {
            List<TrafficPeriod> ranges = TestSession.buildTimeRanges(period[0]);
            assertEquals(period[1], ranges.size());
            for (int i = 0; i < ranges.size(); i++) {
                // Range i starts at midnight (count - i) days ago and ends 1 ms before the next
                // midnight. For period 2 and i = 6, that is yesterday from 00:00 to today 00:00
                // minus 1 ms.
                int daysAgo = period[1] - i;
                assertEquals(at(daysAgo, 0, 0), ranges.get(i).startMillis);
                assertEquals(at(daysAgo - 1, 0, 0) - 1, ranges.get(i).endMillis);
            }
            // loadUsage sets the scanner's window from the first range's start to the last range's
            // end. The load thread is joined so it does not run into the next period or test.
            viewModel.loadUsage(period[0]);
            Thread load = scanner.thread;
            assertEquals(ranges.get(0).startMillis, scanner.fromMillis);
            assertEquals(ranges.get(ranges.size() - 1).endMillis, scanner.toMillis);
            if (load != null) {
                load.join();
            }
        }
    }

    /** Each app's Wi-Fi and mobile rx + tx summed; apps without traffic left out; most bytes first. */
    @Test
    public void perAppSums() {
        // The scanner's kind-7 task runs on this thread and posts its list through LiveDataPoster.
        // Idling the main looper delivers that post.
        NetworkScanner scanner = new UsageRepository(app).scanner;
        MutableLiveData result = new MutableLiveData();
        scanner.callback = new LiveDataPoster(result);
        // From ten days ago at midnight to now covers every row in the table.
        scanner.fromMillis = at(10, 0, 0);
        scanner.toMillis = System.currentTimeMillis();
        new TaskRunnable(7, scanner).run();
        ShadowLooper.idleMainLooper();
        List<AppUsage> apps = (List<AppUsage>) result.getValue();
        assertEquals(2, apps.size());
        AppUsage beta = apps.get(0);
        AppUsage alpha = apps.get(1);
        assertEquals("Beta", beta.label);
        // Beta: Wi-Fi 8 + 3 = 11 MB and mobile 5 + 1 = 6 MB, 17 MB in all, which puts it first.
        assertEquals(17 * MB, beta.totalBytes);
        assertEquals(11 * MB, beta.wifiBytes);
        assertEquals(6 * MB, beta.mobileBytes);
        // Alpha: rx 3 + 1 + 2 + 4 = 10 MB and tx 1 MB. Wi-Fi is 3 + 1 + 2 = 6 MB and mobile 1 + 4
        // = 5 MB, shown as "11 Mb".
        assertEquals(10 * MB, alpha.traffic.rxBytes);
        assertEquals(MB, alpha.traffic.txBytes);
        assertEquals(6 * MB, alpha.wifiBytes);
        assertEquals(5 * MB, alpha.mobileBytes);
        assertEquals("11 Mb", alpha.usageText);
    }
}
