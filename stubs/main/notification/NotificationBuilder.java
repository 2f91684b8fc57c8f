// Stand-in for androidx NotificationCompat.Builder as the receiver's inlined builder code reaches it
// (its fields instead of its setters): hands on to NotificationCompat.Builder in build().
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /** Holds the small icon, the flags and the vibration pattern. */
    public final Notification notification = new Notification();
    public IconCompat largeIcon;
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    /** Badge icon type (API 26+). */
    public int importance;
    public int priority;
    public boolean onlyAlertOnce;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence fromHtml(String text) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, 0) : Html.fromHtml(text);
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon != null ? largeIcon.getBitmap() : null)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setBadgeIconType(importance)
                .setPriority(priority)
                .setVibrate(notification.vibrate)
                .setOnlyAlertOnce(onlyAlertOnce);
        return builder.build();
    }
}
