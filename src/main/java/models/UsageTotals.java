package models;

/**
 * Bytes used over Wi-Fi and over mobile networks in one period, received and sent together. Also
 * named usage.AppUsage.
 */
public final class UsageTotals {
    public long wifiBytes;
    public long mobileBytes;

    /**
     * E.g. wifiBytes 3000 and mobileBytes 500 give 3500.
     */
    public long getTotalBytes() {
        return wifiBytes + mobileBytes;
    }
}
