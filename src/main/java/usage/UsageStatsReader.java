package usage;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.model.TrafficData;

import models.UsageTotals;

/**
 * Reads the device's and each app's traffic from NetworkStatsManager (usage access needed; before
 * Android Q the mobile queries also need the subscriber id, hence READ_PHONE_STATE). Network types
 * are ConnectivityManager's: 1 Wi-Fi, 0 mobile. A query that fails counts as no traffic.
 */
public final class UsageStatsReader {
    public final Context context;

    public UsageStatsReader(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call; only the context is kept.
     */
    private NetworkStatsManager manager() {
        return (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    /**
     * From Q on the subscriber id is null for every type; before Q mobile stats are keyed by it.
     */
    private String subscriberId(int networkType) {
        // Wi-Fi, and every type from Q on, needs no id. Only mobile before Q asks
        // TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || networkType != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    /** Bytes that one uid received and sent on one network type between from and to. */
    public TrafficData getUidTraffic(int uid, int networkType, long from, long to) {
        TrafficData traffic = new TrafficData();
        // Declared outside the try so that finally can close it even when the loop throws.
        NetworkStats stats = null;
        try {
            stats = manager().queryDetailsForUid(networkType, subscriberId(networkType), from, to, uid);
            // One bucket is reused, because getNextBucket overwrites its fields each round.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                // Buckets split the window, so their bytes are added up rather than taking the
                // last one.
                traffic.rxBytes += bucket.getRxBytes();
                traffic.txBytes += bucket.getTxBytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stats != null) {
                stats.close();
            }
        }
        return traffic;
    }

    /** The whole device's traffic on one network type between from and to. */
    public TrafficData getTrafficForType(int networkType, long from, long to) {
        TrafficData traffic = new TrafficData();
        try {
            NetworkStats.Bucket bucket = manager().querySummaryForDevice(networkType, subscriberId(networkType), from, to);
            // A null summary leaves both counts at 0.
            if (bucket != null) {
                traffic.rxBytes = bucket.getRxBytes();
                traffic.txBytes = bucket.getTxBytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return traffic;
    }

    /** The whole device's traffic, Wi-Fi and mobile together. */
    public TrafficData getTotalTraffic(long from, long to) {
        TrafficData wifi = getTrafficForType(ConnectivityManager.TYPE_WIFI, from, to);
        TrafficData mobile = getTrafficForType(ConnectivityManager.TYPE_MOBILE, from, to);
        TrafficData total = new TrafficData();
        // Example: Wi-Fi rx 3 MB and mobile rx 1 MB give rx 4 MB.
        total.rxBytes = wifi.rxBytes + mobile.rxBytes;
        total.txBytes = wifi.txBytes + mobile.txBytes;
        return total;
    }

    /** One app's Wi-Fi and mobile bytes between start and end. */
    public UsageTotals readAppUsage(int uid, long start, long end) {
        UsageTotals totals = new UsageTotals();
        // Two queries per app, one per network type, and each closes its own stats.
        totals.wifiBytes = getUidTraffic(uid, ConnectivityManager.TYPE_WIFI, start, end).getTotal();
        totals.mobileBytes = getUidTraffic(uid, ConnectivityManager.TYPE_MOBILE, start, end).getTotal();
        return totals;
    }

    /** The device's Wi-Fi and mobile bytes between start and end. */
    public UsageTotals readTotalUsage(long start, long end) {
        UsageTotals totals = new UsageTotals();
        // Two device summaries, one per network type; a failed one adds 0.
        totals.wifiBytes = getTrafficForType(ConnectivityManager.TYPE_WIFI, start, end).getTotal();
        totals.mobileBytes = getTrafficForType(ConnectivityManager.TYPE_MOBILE, start, end).getTotal();
        return totals;
    }
}
