/*
 * Builds the reminder notification channel in steps: createReminderChannel makes it with high
 * importance, and the two setters add lockscreen visibility and the description. Visibility has to
 * be set before the channel is registered, because afterwards the app can change only a channel's
 * name and description.
 */
package app.speedtest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

abstract public class NotificationChannels {

    /**
     * A fixed id means registering the channel again updates the same channel instead of adding a
     * second one.
     */
    private static final String CHANNEL_ID = "speed_test_reminder";
    private static final String CHANNEL_NAME = "Rapid Speed Test";
    private static final String CHANNEL_DESCRIPTION = "Rapid Speed Test";

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setChannelLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription(CHANNEL_DESCRIPTION);
    }
}
