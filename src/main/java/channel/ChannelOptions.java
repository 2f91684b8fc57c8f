package channel;

import android.app.NotificationChannel;

/**
 * Settings of the reminder channel, applied before the channel is registered.
 */
public final class ChannelOptions {
    /**
     * Without setLightColor or setVibrationPattern, the device defaults apply.
     */
    public static void applyDefaults(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void applyAlerts(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
