/*
 * Checks speed test history end to end under Robolectric. Results are saved through the same
 * session task the speed screen uses, then appear in the history list grouped by day, open a
 * detail screen, can be cleared after a confirm dialog, and can be shared as an image. Two
 * narrower tests check the view model's day grouping and the DAO's ordering, field round trip and
 * delete count. The database is a single process-wide instance, so the before/after hook empties
 * it and every test relies on starting with no rows. The helpers pump the main looper, flatten
 * view text, and force a layout so RecyclerView rows exist.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dbutil.Transactions;
import app.model.DayGroup;
import app.queries.QueryBlock;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.ViewModelTask;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;
import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.TestResultDao;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryDetailActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import model.SpeedSampler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tasks.SessionTask;
import util.version.TestSession;

/**
 * Results saved by the speed test's own save path, the history list by day, a result's
 * detail, clear with confirm, and sharing a result.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The Robolectric application; the database, preferences and share file location all hang off
     * this context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Packet loss and location are fixed at 1.5 and "Berlin, DE", so the detail screen and the DAO
     * round trip can expect them without every caller passing them.
     */
    private static SpeedSampler result(long time, double downloadKbps, double uploadKbps, float ping, int type, String isp) {
        SpeedSampler s = new SpeedSampler();
        s.timestamp = time;
        s.downloadSpeed = downloadKbps;
        s.uploadSpeed = uploadKbps;
        s.latency = ping;
        s.packetLoss = 1.5f;
        s.connectionType = type;
        s.serverName = isp;
        s.location = "Berlin, DE";
        return s;
    }

    /**
     * Only the day and the hour change; minutes, seconds and millis keep the current clock's
     * values. For example, called at 15:42:10 with (3, 12), it gives three days earlier at
     * 12:42:10.
     */
    private static long daysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper by 16 ms each round, so
     * background results posted to the main thread get delivered. The final assert makes a timeout
     * fail the test instead of letting it continue on stale state.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks depth first and collects every TextView's text (buttons included) in child order, so
     * list index order follows layout order; the "Today first" and ordering checks rely on this.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Measures and lays out at a fixed 1080x1920 so the RecyclerView binds and attaches its rows;
     * without this its children are empty and texts() finds nothing.
     */
    private static void layOut(View view) {
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        view.layout(0, 0, 1080, 1920);
    }

    /** The database is one per process, so it outlives a test: each test starts and ends with none. */
    @Before
    @After
    public void emptyHistory() {
        // In daoListsNewestFirstAndDeletesAll the same block reports how many rows it removed.
        Transactions.perform(Database.getInstance(app), false, true, new QueryBlock(1));
    }

    @Test
    public void savedResultsAreListedByDayOpenedClearedAndShared() throws Exception {
        // The device clock (framework date checks) reads the same time as the app's Calendar.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Two finished tests, saved the way the speed test screen saves them, three days apart.
        TestSession session = new TestSession(app, 28);
        // Lands in today's first hour plus one minute (see daysAgo), so the "Today" header is
        // expected.
        long today = daysAgo(0, 0) + 60_000L;
        long earlier = daysAgo(3, 12);
        // 300 kbps download and 40 ms ping, expected later as "0.29M" and "40ms".
        Database.writeExecutor.execute(new SessionTask(session, 2, result(earlier, 300, 100, 40f, 0, "Old ISP")));
        Database.writeExecutor.execute(new SessionTask(session, 2, result(today, 20480, 5120, 23.6f, 1, "Test ISP")));
        // Blocks until a no-op task queued after the two saves has run, so the saves are taken up
        // before history reads the database.
        Database.writeExecutor.submit(() -> { }).get();

        // History opens from the speed test page's menu item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work that setup posted to the main thread before the toolbar and its menu are
        // read.
        ShadowLooper.idleMainLooper();
        Toolbar mainToolbar = main.findViewById(R.id.toolbar);
        // The menu item carries an action view, so the click goes to that view rather than through
        // the menu.
        mainToolbar.getMenu().findItem(R.id.action_speed_history).getActionView().performClick();
        // Robolectric records started intents instead of launching them; the test builds the next
        // activity from the recorded intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, opened).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        View empty = history.findViewById(R.id.empty_layout);
        // The two results produce six adapter items; the wait covers the asynchronous load.
        waitFor(() -> history.adapter.getItemCount() == 6);
        layOut(list);
        List<String> shown = texts(list, new ArrayList<>());
        // The older day's header is expected in "dd MMM yyyy" form in the default locale.
        String earlierDay = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(earlier);
        assertEquals("Today", shown.get(0));
        // 20480 kbps / 1024 = 20.00M, 5120 / 1024 = 5.00M, 300 / 1024 ≈ 0.29M, and a ping of 23.6
        // rounds to 24ms.
        assertTrue(shown.containsAll(List.of("20.00M", "5.00M", "24ms", earlierDay, "0.29M", "40ms")));
        // Today's row comes before the older day's header, so days are listed newest first.
        assertTrue(shown.indexOf("20.00M") < shown.indexOf(earlierDay));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // The banner below the screen leaves the toolbar the main screen's height.
        assertEquals(mainToolbar.getHeight(), history.findViewById(R.id.toolbar).getHeight());

        // A tap on today's row opens its detail.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is today's result row, checked below by its ISP name "Test ISP".
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, detailIntent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        layOut(rows);
        List<String> values = texts(rows, new ArrayList<>());
        // The detail screen shows the same result with full units: 20480 kbps as "20.00 Mbps",
        // 23.6 ms as "24 ms" and the fixed packet loss as "1.50 %".
        assertTrue(values.containsAll(List.of("Download", "20.00 Mbps", "Upload", "5.00 Mbps", "Ping", "24 ms",
                "Packet loss", "1.50 %", "Server location", "Berlin, DE")));
        assertEquals("Test ISP", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Lets any posted layout work finish before the toolbar height is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(mainToolbar.getHeight(), detail.findViewById(R.id.toolbar).getHeight());

        // Clear asks first: No keeps the list, Yes empties it and shows the empty view.
        Toolbar toolbar = history.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_clear_history).isVisible());
        // Fires the clear item as if it were picked from the menu; the confirm dialog it opens is
        // read back from ShadowDialog.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_history, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Gives any background work started by "No" time to run; the list must still hold its two
        // entries.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(2, history.adapter.items.size());
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_history, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // "Yes" clears on a background path, so the test waits for the empty view to appear.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, history.adapter.getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        // With nothing left to clear, the clear menu item is hidden.
        assertFalse(toolbar.getMenu().findItem(R.id.action_clear_history).isVisible());
        // The empty view's button closes history with OK, which starts a test on the speed page.
        history.findViewById(R.id.btn_start_test).performClick();
        // The button ends history with RESULT_OK rather than starting an activity itself.
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());

        // Share sends an image of the result card through a chooser, by a FileProvider URI.
        main.speedFragment.binding.historyButton.performClick();
        // The share button sits in the speed fragment's binding; its chooser intent is recorded on
        // the main activity.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI authority is the package name, the same one passed to FileProvider below.
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertEquals("image/jpeg", send.getType());
        // The shared JPEG must have been written to files/share with some content.
        File image = new File(app.getFilesDir(), "share/SpeedTest_share.jpeg");
        assertTrue(image.length() > 0);
        // Asking FileProvider for the same file gives the same URI, which ties the sent stream to
        // the written image.
        assertEquals(uri, androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName(), image));
    }

    @Test
    public void historyIsGroupedByCalendarDay() throws Exception {
        // Inserts go straight through the DAO here, without the session task.
        TestResultDao dao = Database.getInstance(app).testResultDao();
        // Two on one day (just after midnight and late evening), one the evening before, and one
        // on the same day of the year (69) a year earlier.
        long lateOnDay = new GregorianCalendar(2023, Calendar.MARCH, 10, 23, 30).getTimeInMillis();
        // 00:05 and 23:30 on the same date must share one group despite the day's full span.
        dao.insert(result(new GregorianCalendar(2023, Calendar.MARCH, 10, 0, 5).getTimeInMillis(), 1, 1, 1f, 0, "a1"));
        dao.insert(result(lateOnDay, 1, 1, 1f, 0, "a2"));
        dao.insert(result(new GregorianCalendar(2023, Calendar.MARCH, 9, 23, 30).getTimeInMillis(), 1, 1, 1f, 0, "b"));
        dao.insert(result(new GregorianCalendar(2022, Calendar.MARCH, 10, 12, 0).getTimeInMillis(), 1, 1, 1f, 0, "c"));
        HistoryViewModel viewModel = new HistoryViewModel(app);
        // Runs the load on the test thread; idling the main looper then delivers any value posted
        // to the LiveData.
        new ViewModelTask(viewModel, 0).run();
        ShadowLooper.idleMainLooper();
        List<DayGroup> groups = (List<DayGroup>) viewModel.historyLiveData.getValue();
        assertEquals(3, groups.size());
        // Within a day, results are ordered newest first: 23:30 before 00:05.
        assertEquals(List.of("a2", "a1"), names(groups.get(0)));
        // A group's timestamp is that of its newest result.
        assertEquals(lateOnDay, groups.get(0).timestamp);
        assertEquals(List.of("b"), names(groups.get(1)));
        // Same day of the year but a different year gives a separate group, so grouping uses the
        // year as well.
        assertEquals(List.of("c"), names(groups.get(2)));
    }

    /**
     * Reads the server name of each result in a group, in list order.
     */
    private static List<String> names(DayGroup group) {
        List<String> out = new ArrayList<>();
        for (Object o : group.items) {
            out.add(((SpeedSampler) o).serverName);
        }
        return out;
    }

    @Test
    public void daoListsNewestFirstAndDeletesAll() {
        Database db = Database.getInstance(app);
        TestResultDao dao = db.testResultDao();
        SpeedSampler first = result(1_000L, 2048, 1024, 12.5f, 1, "first");
        dao.insert(first);
        dao.insert(result(3_000L, 1, 1, 1f, 0, "newest"));
        // Same timestamp as "first" but saved later; it is listed ahead of it, so ties go to the
        // later save.
        dao.insert(result(1_000L, 1, 1, 1f, 0, "same time, saved later"));
        // This block returns every stored result, newest first.
        List<SpeedSampler> all = (List<SpeedSampler>) Transactions.perform(db, true, false, new QueryBlock(3));
        assertEquals(3, all.size());
        assertEquals("newest", all.get(0).serverName);
        assertEquals("same time, saved later", all.get(1).serverName);
        SpeedSampler stored = all.get(2);
        // Every field written by result() comes back unchanged, including the fixed packet loss
        // and location.
        assertEquals(List.of(1_000L, 2048.0, 1024.0, 12.5f, 1.5f, 1, "first", "Berlin, DE"),
                List.of(stored.timestamp, stored.downloadSpeed, stored.uploadSpeed, stored.latency, stored.packetLoss,
                        stored.connectionType, stored.serverName, stored.location));
        // Clearing reports the three removed rows.
        assertEquals(3, Transactions.perform(db, false, true, new QueryBlock(1)));
        // The count afterwards is zero.
        assertEquals(0, Transactions.perform(db, true, false, new QueryBlock(2)));
    }
}
