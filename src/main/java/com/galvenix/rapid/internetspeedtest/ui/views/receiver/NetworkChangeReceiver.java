/*
 * Reacts to connectivity broadcasts by classifying the active network as 0 (none or other), 1
 * (Wi-Fi) or 2 (mobile) and comparing that with the last stored value. Only a change is acted on:
 * the new value is saved, and when it is a connected type the receiver checks notification
 * permission. On Android 13+ that permission must be granted; on older versions it is not
 * required. It then registers a channel on API 26+, builds a reminder whose large icon is rendered
 * from the launcher drawable, and posts it with id 1 so each new reminder replaces the previous
 * one.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.receiver;

import channel.ChannelOptions;
import app.telemetry.PreferencesHolder;
import app.speedtest.NetworkUtils;
import app.speedtest.NotificationChannels;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

/**
 * Receiver that tracks connectivity changes and shows a reminder notification
 * when the device switches to a Wi-Fi or mobile connection.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Stores the current connection type. If it changed to a connected state and
     * notifications are allowed, a reminder notification is posted.
     *
     * @param context application context
     * @param intent  broadcasted intent
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo nInfo = cm.getActiveNetworkInfo();
        // Zero covers both no active network and any type other than Wi-Fi or mobile, such as
        // ethernet, so those count as disconnected.
        int connectionType = 0;
        if (nInfo != null) {
            if (nInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                connectionType = 1;
            } else if (nInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                connectionType = 2;
            }
        }
        final SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance(context).obj;
        // The default 0 means the first broadcast with no connection does nothing; a direct switch
        // from Wi-Fi to mobile (1 to 2) also counts as a change and notifies.
        if (connectionType != preferences.getInt("network_connection_type", 0)) {
            // Saved before the permission check, so the stored type stays current even when no
            // notification is posted.
            preferences.edit()
                    .putInt("network_connection_type", connectionType)
                    .apply();
            if (connectionType != 0) {
                // connected to network
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? NetworkUtils.hasPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, context)
                        : true) {
                    // notification permission granted or not required
                    NetworkUtils.applyLanguage(context);



                    // FLAG_IMMUTABLE meets the Android 12+ rule that every PendingIntent declare
                    // mutability; FLAG_UPDATE_CURRENT reuses request code 1 for the same intent.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(
                            context,
                            1,
                            new Intent(context, MainActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    final NotificationManager notificationManager =
                            (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // From API 26 a notification appears only on a registered channel, so the
                    // channel is configured and registered before posting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final NotificationChannel notificationChannel = NotificationChannels.createReminderChannel();
                        ChannelOptions.applyDefaults(notificationChannel);
                        ChannelOptions.applyAlerts(notificationChannel);
                        NotificationChannels.setChannelDescription(notificationChannel);
                        NotificationChannels.setChannelLockscreenVisibility(notificationChannel);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(
                                    notificationChannel);
                        }
                    }
                    final NotificationCompat.Builder builder =
                            new NotificationCompat.Builder(
                                    context,
                                    "speed_test_reminder");

                    // A small icon is mandatory; without one the notification is rejected.
                    builder.setSmallIcon(R.drawable.ic_notification);
                    Bitmap largeIcon = null;
                    final Drawable drawable =
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.mipmap.ic_launcher,
                                    context.getTheme());
                    if (drawable != null) {
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        // getIntrinsicWidth returns -1 for drawables with no intrinsic size, and
                        // createBitmap throws for non-positive dimensions, so each side is clamped
                        // to at least 1.
                        if (intrinsicWidth <= 0) {
                            intrinsicWidth = 1;
                        }
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        if (intrinsicHeight <= 0) {
                            intrinsicHeight = 1;
                        }
                        largeIcon =
                                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        // Bounds match the bitmap so the drawable fills it exactly.
                        drawable.setBounds(
                                0,
                                0,
                                largeIcon.getWidth(),
                                largeIcon.getHeight());
                        drawable.draw(new Canvas(largeIcon));
                    }
                    if (largeIcon != null) {
                        // Before API 27 the icon is shrunk to the notification large-icon
                        // dimensions; later versions receive it unscaled.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                            final Resources notificationResources =
                                    context.getResources();
                            final int largeIconWidth =
                                    notificationResources.getDimensionPixelSize(
                                            R.dimen.notification_large_icon_width);
                            final int largeIconHeight =
                                    notificationResources.getDimensionPixelSize(
                                            R.dimen.notification_large_icon_height);
                            if (largeIcon.getWidth() > largeIconWidth
                                    || largeIcon.getHeight() > largeIconHeight) {
                                // The smaller ratio keeps the aspect ratio and ceil keeps sides
                                // from rounding to 0; for example, 200x100 with a 64x64 limit
                                // gives factor 0.32 and a 64x32 icon.
                                final double factor =
                                        Math.min(
                                                (double) largeIconWidth
                                                        / Math.max(1, largeIcon.getWidth()),
                                                (double) largeIconHeight
                                                        / Math.max(1, largeIcon.getHeight()));
                                largeIcon =
                                        Bitmap.createScaledBitmap(
                                                largeIcon,
                                                (int) Math.ceil(largeIcon.getWidth() * factor),
                                                (int) Math.ceil(largeIcon.getHeight() * factor),
                                                true);
                            }
                        }
                        builder.setLargeIcon(largeIcon);
                    }
                    builder.setColor(ResourcesCompat.getColor(
                            context.getResources(),
                            R.color.holo_blue_bright,
                            context.getTheme()));
                    // The strings are parsed as legacy HTML, so markup in them becomes styled
                    // text.
                    builder.setContentTitle(
                            HtmlCompat.fromHtml(
                                    context.getString(R.string.reminder_title), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    builder.setContentText(
                            HtmlCompat.fromHtml(
                                    context.getString(R.string.reminder_text), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    builder.setContentIntent(pendingIntent);
                    // Tapping opens MainActivity through the PendingIntent and dismisses the
                    // reminder.
                    builder.setAutoCancel(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
                    }
                    // High priority affects ordering and heads-up display below API 26; on newer
                    // versions the channel's importance governs instead.
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setVibrate(new long[0]);
                    // Re-posting id 1 while it is still shown updates it silently rather than
                    // alerting again.
                    builder.setOnlyAlertOnce(true);
                    if (notificationManager != null) {
                        // The fixed id 1 makes each reminder replace the previous one instead of
                        // stacking.
                        notificationManager.notify(1, builder.build());
                    }
                }
            }
        }
    }
}
