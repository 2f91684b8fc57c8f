/*
 * Checks, under Robolectric, that the reminder channel built by NotificationChannels has the
 * expected id, high importance, public lockscreen visibility and description once both setters
 * have run on it.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.speedtest.NotificationChannels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {

    @Test
    public void reminderChannelIsHighImportanceAndPublic() {
        NotificationChannel channel = NotificationChannels.createReminderChannel();
        // Visibility and description are set by separate calls after the channel is created, so
        // the asserts below depend on both of them running first.
        NotificationChannels.setChannelLockscreenVisibility(channel);
        NotificationChannels.setChannelDescription(channel);
        assertEquals("speed_test_reminder", channel.getId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        assertEquals("Rapid Speed Test", channel.getDescription());
    }
}
