/*
 * Checks under Robolectric that leaving the connection type recorded in preferences for a mobile
 * one raises one reminder. The main screen schedules an alarm, and the test fires the alarm's
 * PendingIntent by hand. It then asserts three things: one notification on the
 * "speed_test_reminder" channel, a tap intent that opens MainActivity, and the stored type
 * rewritten to 2. A second run while still on mobile must post nothing.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

/** The reminder when the device moves to another kind of connection. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionReminderTest {

    @Test
    public void switchFromWifiToMobilePostsOneReminderThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // From Android 13 posting a notification needs this runtime permission, so it is granted
        // before the receiver runs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance(app).obj;
        // The recorded previous type; commit() writes it at once, before the main screen starts.
        preferences.edit().putInt("network_connection_type", 1).commit();
        // Active network is mobile (subtype 13, LTE in TelephonyManager's numbering), connected
        // and available.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);

        // The main screen arranges the receiver's runs; the alarm fires.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The alarm the main screen scheduled; sending its operation runs the receiver without
        // waiting for the alarm time.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        alarm.operation.send();
        // Idling the main looper lets the broadcast and anything it posts finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("speed_test_reminder", posted.get(0).getChannelId());
        // The notification's content intent must start MainActivity rather than a service or
        // broadcast.
        ShadowPendingIntent open = shadowOf(posted.get(0).contentIntent);
        assertTrue(open.isActivity());
        assertEquals(MainActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
        // The run stores the new type, which is why the next run sees no change.
        assertEquals(2, preferences.getInt("network_connection_type", 0));

        // Still on mobile at the next run: nothing new.
        notifications.cancelAll();
        // Same alarm again with the network unchanged and the earlier notification cancelled, so
        // any post would be counted.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
