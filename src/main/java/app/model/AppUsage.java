package app.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app and the traffic it used in the scanned period, Wi-Fi and mobile together
 * (also kept apart for the app detail screen).
 */
public final class AppUsage {
    public String label;
    public String packageName;
    public String processName;
    public int uid;
    public Drawable icon;
    public TrafficData traffic;
    /**
     * Wi-Fi plus mobile, with wifiBytes and mobileBytes holding the two parts.
     */
    public long totalBytes;
    public long wifiBytes;
    public long mobileBytes;
    public String usageText;
}
