/*
 * Robolectric tests that build the main activity, press its tab buttons and back dispatcher, and
 * check the view pager page and title after each step. Tab clicks post work to the main looper, so
 * each click is followed by idling the looper before anything is read. The tools list fills
 * asynchronously, so the first test polls until its adapter holds four rows, then lays the list
 * out so its view holders exist for clicking. The last test reads the app-open counter from the
 * shared preferences and watches the alarm shadow before and after the notification-permission
 * answer.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.NetworkSpeedGraphActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiSignalTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen, its three tabs, their titles, back navigation and the tools page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * All three tabs write their title into this one text view in the activity's binding.
     */
    private static String title(MainActivity activity) {
        return activity.binding.title.getText().toString();
    }

    /**
     * Runs every task queued on the main looper. Page changes are posted, so an assertion made
     * right after a click would still see the old page.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPageAndTitleAndToolsOpenTheirScreens() throws Exception {
        // setup() runs create, start and resume and makes the window visible, so the bindings and
        // the pager exist. The first page is the speed test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.mainBinding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.title_speed_test), title(activity));

        // Tab order and page order differ: the last tab leads to page 1 (tools), the first tab to
        // page 2 (settings) and the middle tab to page 0.
        activity.mainBinding.lastTab.performClick();
        idle();
        assertEquals(1, activity.mainBinding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.title_tools), title(activity));

        // The tools list is built on a worker thread and arrives through the view model.
        RecyclerView tools = activity.findViewById(R.id.tools_list);
        // Polls up to 100 times at 20 ms each, about two seconds. It idles the looper each round
        // so the posted list update reaches the adapter. If the list never arrives, the count
        // assertion below fails.
        for (int wait = 0; wait < 100 && tools.getAdapter().getItemCount() < 4; wait++) {
            Thread.sleep(20);
            idle();
        }
        // An exact 1080x1920 measure and layout makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition returns null.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 1080, 1920);
        // The screen each adapter position is expected to launch, in list order.
        Class<?>[] screens = {WifiAnalyzerActivity.class, WifiSignalTestActivity.class,
                NetworkSpeedGraphActivity.class, DataUsageActivity.class};
        assertEquals(screens.length, tools.getAdapter().getItemCount());
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < screens.length; i++) {
            // getNextStartedActivity removes the intent from the shadow's queue. The next loop
            // round therefore reads only the intent started by its own row.
            tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        activity.mainBinding.firstTab.performClick();
        idle();
        assertEquals(2, activity.mainBinding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.title_settings), title(activity));

        activity.mainBinding.middleTab.performClick();
        idle();
        assertEquals(0, activity.mainBinding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.title_speed_test), title(activity));
    }

    @Test
    public void backLeavesResultsThenReturnsToTheSpeedTabThenFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Forces the results panel open so that the first back press has something to close.
        activity.speedFragment.binding.resultsLayout.setVisibility(View.VISIBLE);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.speedFragment.binding.resultsLayout.getVisibility());
        assertFalse(activity.isFinishing());

        activity.mainBinding.lastTab.performClick();
        idle();
        // Back from a page other than the first returns to page 0 instead of finishing. Idling
        // lets the page change and the title update run.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, activity.mainBinding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.title_speed_test), title(activity));
        assertFalse(activity.isFinishing());

        // On the speed page with the results hidden, back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freshStartCountsAnOpeningAndAsksForNotificationsBeforeTheAlarm() {
        // The holder's obj is cast to the SharedPreferences the app writes its counter to, so this
        // reads the same store the activity wrote.
        SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).obj;
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // One setup counts as one opening, so the counter goes from its default of 0 to 1.
        assertEquals(1, preferences.getInt("app_open_count", 0));

        // No alarm until the notification question is answered; a refusal still schedules it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // A fresh start asks for POST_NOTIFICATIONS as the first permission of its request.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        // The answer goes straight into the callback as a denial. The alarm count still goes from
        // 0 to 1.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // A recreated screen (rotation) is not a new opening.
        controller.recreate();
        // The counter stays at 1, so the re-created activity is not counted as another opening.
        assertEquals(1, preferences.getInt("app_open_count", 0));
    }
}
