/*
 * One broadcast receiver serving four uses, chosen by the mode given at construction. Mode 0 turns
 * the platform's Wi-Fi scan results into WifiNetwork records on a WifiScanner, copies them into
 * its snapshot, splits them into two band lists by center channel and asks it to publish. Mode 1
 * tracks connectivity changes in a BaseActivity's fields, and mode 2 forwards to a target's
 * onReceive. Any other mode, including the one-argument constructor's mode 3, handles measurement
 * broadcasts on a MeasurementApp.
 */
package app.brabevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.brabevik.bands.BandSettings;
import app.measurement.FlagKeys;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementLogger;
import app.measurement.ScheduledHelper;
import model.ScanSnapshot;
import model.WifiNetwork;
import app.sorting.ModeComparator;
import app.speedtest.NetworkUtils;
import tasks.PeriodicTask;
import theme.ThemeColors;
import app.ui.BaseActivity;

import com.galvenix.rapid.internetspeedtest.R;
import com.google.android.gms.internal.measurement.M3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WifiScanReceiver extends BroadcastReceiver {
    public final int mode;
    public final Object target;

    public WifiScanReceiver(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Sets mode 3 so the measurement branch handles this receiver's broadcasts.
     */
    public WifiScanReceiver(MeasurementApp measurementApp) {
        super();
        this.mode = 3;
        this.target = measurementApp;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    MeasurementApp measurementApp = (MeasurementApp) target;
                    // Null intents and null actions are logged as warnings and ignored; the logger
                    // is initialized before each use.
                    if (intent == null) {
                        MeasurementLogger logger = measurementApp.logger;
                        MeasurementApp.ensureInitialized(logger);
                        logger.warn.log("App receiver called with null intent");
                        return;
                    }
                    String action = intent.getAction();
                    if (action == null) {
                        MeasurementLogger logger = measurementApp.logger;
                        MeasurementApp.ensureInitialized(logger);
                        logger.warn.log("App receiver called with null action");
                        return;
                    }
                    int actionIndex;
                    // Switching on the action's hash and then confirming with equals maps the two
                    // known actions to 0 and 1; a different string that shares a hash still gets
                    // -1.
                    switch (action.hashCode()) {
                        case -1928239649:
                            if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                                actionIndex = 0;
                                break;
                            }
                            actionIndex = -1;
                            break;
                        case 1279883384:
                            if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                                actionIndex = 1;
                                break;
                            }
                            actionIndex = -1;
                            break;
                        default:
                            actionIndex = -1;
                            break;
                    }
                    if (actionIndex != 0) {
                        if (actionIndex != 1) {
                            MeasurementLogger logger = measurementApp.logger;
                            MeasurementApp.ensureInitialized(logger);
                            logger.warn.log("App receiver called with unknown action");
                            return;
                        }
                        // Batch notifications are scheduled unconditionally, with this receiver
                        // passed to the task, whereas trigger notifications below depend on a
                        // config flag and pass the app.
                        MeasurementLogger logger = measurementApp.logger;
                        MeasurementApp.ensureInitialized(logger);
                        logger.debug.log("[sgtm] App Receiver notified batches are available");
                        ScheduledHelper scheduler = measurementApp.scheduler;
                        MeasurementApp.ensureInitialized(scheduler);
                        scheduler.post(new PeriodicTask(25, this));
                        return;
                    }
                    M3_2.readFirstFlag();
                    // When the trigger flag is off, the broadcast is dropped without logging.
                    if (measurementApp.config.isEnabled(null, FlagKeys.TRIGGER_NOTIFICATIONS)) {
                        MeasurementLogger logger = measurementApp.logger;
                        MeasurementApp.ensureInitialized(logger);
                        logger.debug.log("App receiver notified triggers are available");
                        ScheduledHelper scheduler = measurementApp.scheduler;
                        MeasurementApp.ensureInitialized(scheduler);
                        scheduler.post(new PeriodicTask(26, measurementApp));
                        return;
                    }
                    return;
                }
                ((androidx.fragment.app.BroadcastTarget) target).onReceive();
                return;
            }
            // Tracks the active network type in themeIndex so that only a change of type triggers
            // the toolbar callback.
            BaseActivity activity = (BaseActivity) target;
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // -2 is a value no connected network type takes, so the next connection is seen as
                // a change.
                activity.themeIndex = -2;
                // checkingPermission marks that a true was sent; only then is the matching false
                // sent on disconnect.
                if (activity.checkingPermission) {
                    activity.onToolbarVisibilityChanged(false);
                }
                activity.resumed = false;
                activity.checkingPermission = false;
            } else {
                // Example: moving from type 1 to type 0 sends true unless resumed is set, then
                // sets checkingPermission; reconnecting on the same type changes nothing but the
                // stored type.
                if (activeNetworkInfo.getType() != activity.themeIndex) {
                    if (!activity.resumed) {
                        activity.onToolbarVisibilityChanged(true);
                    }
                    activity.resumed = false;
                    activity.checkingPermission = true;
                }
                activity.themeIndex = activeNetworkInfo.getType();
                return;
            }
        } else {
            WifiScanner wifiScanner = (WifiScanner) target;
            // Results are ignored until the scanner has been started.
            if (wifiScanner.started) {
                List<ScanResult> scanResults = wifiScanner.wifiManager.getScanResults();
                Context scannerContext = wifiScanner.context;
                ArrayList<WifiNetwork> networks = wifiScanner.scanResults;
                // A null or empty result list leaves the previous networks and snapshot untouched,
                // and nothing is published.
                if (scanResults != null && scanResults.size() != 0) {
                    networks.clear();
                    WifiManager wifiManager = NetworkUtils.getWifiManager(scannerContext);
                    // Connection info is read only while Wi-Fi is enabled; otherwise
                    // connectedBssid is empty and no network is marked connected or overlapping.
                    WifiInfo connectionInfo = (wifiManager == null || !wifiManager.isWifiEnabled()) ? null : NetworkUtils.getWifiManager(scannerContext).getConnectionInfo();
                    String connectedBssid = connectionInfo != null ? connectionInfo.getBSSID() : "";
                    // Cleared so a stale connected network is not kept when the current scan lacks
                    // it.
                    wifiScanner.network = null;
                    Iterator<ScanResult> it = scanResults.iterator();
                    while (it.hasNext()) {
                        ScanResult next = it.next();
                        WifiNetwork wifiNetwork = new WifiNetwork();
                        wifiNetwork.frequency = -1;
                        wifiNetwork.level = 0;
                        wifiNetwork.minLevel = 0;
                        wifiNetwork.ssid = next.SSID;
                        wifiNetwork.bssid = next.BSSID;
                        if (NetworkUtils.isValidMac(wifiNetwork.getAddress())) {
                            // Example: address aa:bb:cc:11:22:33 becomes aabbcc112233 and is
                            // looked up as AABBCC; an empty cache, a wrong length or a missing
                            // entry yields an empty vendor.
                            String address = wifiNetwork.getAddress();
                            HashMap cache = wifiScanner.cache;
                            String compactAddress;
                            String vendor;
                            // The first six hex digits of the address are looked up as the vendor prefix
                            if (cache.size() > 0 && !TextUtils.isEmpty(address) && NetworkUtils.isValidMac(address)
                                    && (compactAddress = address.replace(":", "").replace("-", "")).length() == 12) {
                                vendor = (String) cache.get(compactAddress.substring(0, 6).toUpperCase(Locale.getDefault()));
                            } else {
                                vendor = "";
                            }
                            if (TextUtils.isEmpty(vendor)) {
                                vendor = "";
                            }
                            wifiNetwork.vendor = vendor;
                        }
                        String colorKey = wifiNetwork.getAddress();
                        BandSettings palette = wifiScanner.palette;
                        int color;
                        if (palette != null) {
                            HashMap assigned = palette.assigned;
                            Integer savedColor;
                            // Each address keeps the first color it was given across scans, and a
                            // new address takes the next palette color in turn. Example: with four
                            // colors and index 5, it uses colors[1] and leaves index at 2.
                            if (assigned.containsKey(colorKey) && (savedColor = (Integer) assigned.get(colorKey)) != null) {
                                color = savedColor;
                            } else {
                                int[] colors = palette.colors;
                                int nextIndex = palette.index % colors.length;
                                palette.index = nextIndex;
                                color = colors[nextIndex];
                                assigned.put(colorKey, Integer.valueOf(color));
                                palette.index++;
                            }
                        } else {
                            // Without a palette, every network gets the theme's primary text
                            // color.
                            ThemeColors.getInstance();
                            color = ThemeColors.resolveColor(scannerContext, R.attr.colorTextPrimary);
                        }
                        wifiNetwork.color = color;
                        String capabilities = next.capabilities;
                        wifiNetwork.capabilities = capabilities;
                        wifiNetwork.frequency = next.frequency;
                        // Types are tried from the last entry backwards so that longer names are
                        // matched before the shorter ones they contain. Example: capabilities
                        // [WPA2-PSK-CCMP] skip IEEE8021X and WPA-EAP and match WPA2 rather than
                        // WPA; no match leaves Open.
                        String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
                        String security = "Open";
                        int typeIndex = 4;
                        while (true) {
                            if (typeIndex >= 0) {
                                if (capabilities.contains(securityTypes[typeIndex])) {
                                    security = securityTypes[typeIndex];
                                    break;
                                }
                                typeIndex--;
                            } else {
                                break;
                            }
                        }
                        wifiNetwork.security = security;
                        // The level also feeds the distance estimate: for level -60 at 2437 MHz,
                        // 60 + 27.55 - 67.74 = 19.81, which divided by 20 and raised as a power of
                        // ten gives about 9.8.
                        int level = next.level;
                        wifiNetwork.level = level;
                        wifiNetwork.minLevel = -100;
                        // Distance estimate from the free-space path loss formula
                        wifiNetwork.distance = Math.pow(10.0d, (Math.abs((double) level) + (27.55d - (Math.log10(next.frequency) * 20.0d))) / 20.0d);
                        wifiNetwork.channel = WifiScanner.frequencyToChannel(next.frequency);
                        // BSSIDs are compared ignoring case, so differing letter case from the two
                        // sources still matches.
                        wifiNetwork.connected = String.valueOf(next.BSSID).equalsIgnoreCase(connectedBssid);
                        int channelWidth = next.channelWidth;
                        // Width codes outside 0 to 4 skip the span fields, leaving center, start,
                        // end and centerChannel as the object was created with them.
                        if (channelWidth >= 0 && channelWidth <= 4) {
                            wifiNetwork.widthLabel = wifiScanner.widthLabels[channelWidth];
                            int widthMhz = wifiScanner.channelWidths[channelWidth];
                            wifiNetwork.widthMhz = widthMhz;
                            int centerFreq0 = next.centerFreq0;
                            wifiNetwork.centerFrequency = centerFreq0;
                            // The center depends on the width: 20 MHz uses the primary frequency;
                            // 40 MHz averages primary and centerFreq0 when they are 20 MHz or more
                            // apart and otherwise keeps centerFreq0; 80 MHz uses centerFreq0.
                            if (20 == widthMhz) {
                                wifiNetwork.centerFrequency = wifiNetwork.frequency;
                            } else if (40 == widthMhz && Math.abs(wifiNetwork.frequency - centerFreq0) >= 20) {
                                // Example: primary 5180 with centerFreq0 5210 gives 5195.
                                wifiNetwork.centerFrequency = (wifiNetwork.frequency + wifiNetwork.centerFrequency) / 2;
                            } else {
                                int width = wifiNetwork.widthMhz;
                                if (80 == width) {
                                    wifiNetwork.centerFrequency = centerFreq0;
                                } else if (160 == width) {
                                    int primaryFrequency = wifiNetwork.frequency;
                                    // For 160 MHz the center comes from fixed primary-frequency
                                    // ranges; for example, any primary from 5170 to 5330 maps to
                                    // 5250, and a primary outside every range keeps centerFreq0.
                                    wifiNetwork.centerFrequency = (primaryFrequency < 5170 || primaryFrequency > 5330) ? (primaryFrequency < 5490 || primaryFrequency > 5730) ? (primaryFrequency < 5735 || primaryFrequency > 5895) ? (primaryFrequency < 5950 || primaryFrequency > 6100) ? (primaryFrequency < 6110 || primaryFrequency > 6260) ? (primaryFrequency < 6270 || primaryFrequency > 6420) ? (primaryFrequency < 6430 || primaryFrequency > 6580) ? (primaryFrequency < 6590 || primaryFrequency > 6740) ? (primaryFrequency < 6750 || primaryFrequency > 6900) ? (primaryFrequency < 6910 || primaryFrequency > 7120) ? wifiNetwork.centerFrequency : 6985 : 6825 : 6665 : 6505 : 6345 : 6185 : 6025 : 5815 : 5570 : 5250;
                                }
                            }
                            // Example: center 5210 at 80 MHz spans 5170 to 5250.
                            int center = wifiNetwork.centerFrequency;
                            int halfWidth = wifiNetwork.widthMhz / 2;
                            wifiNetwork.startFrequency = center - halfWidth;
                            wifiNetwork.endFrequency = center + halfWidth;
                            wifiNetwork.centerChannel = WifiScanner.frequencyToChannel(center);
                            // connectionInfo is non-null whenever connectedBssid is non-empty.
                            // showIcon marks a network whose span covers the connected network's
                            // frequency, and it is never set for the connected network itself.
                            if (!TextUtils.isEmpty(connectedBssid) && !wifiNetwork.connected) {
                                int connectedFrequency = connectionInfo.getFrequency();
                                wifiNetwork.showIcon = connectedFrequency <= wifiNetwork.endFrequency && connectedFrequency >= wifiNetwork.startFrequency;
                            }
                        }
                        wifiNetwork.venueName = String.valueOf(next.venueName);
                        if (wifiNetwork.connected) {
                            wifiScanner.network = wifiNetwork;
                        }
                        networks.add(wifiNetwork);
                    }
                    // Sorted before being copied, so the snapshot lists keep this order.
                    Collections.sort(networks, new ModeComparator(1));
                    ScanSnapshot groups = wifiScanner.resultCollector;
                    WifiNetwork connectedNetwork = wifiScanner.network;
                    ArrayList<WifiNetwork> all = groups.networks;
                    all.clear();
                    all.addAll(networks);
                    // selected is null when no scanned network matched the connected BSSID.
                    groups.selected = connectedNetwork;
                    ArrayList<WifiNetwork> band24 = groups.band24;
                    band24.clear();
                    ArrayList<WifiNetwork> band5 = groups.band5;
                    band5.clear();
                    for (WifiNetwork network : all) {
                        // Networks with a center channel up to 14 go to band24, and all others go
                        // to band5.
                        if (network.centerChannel <= 14) {
                            band24.add(network);
                        } else {
                            band5.add(network);
                        }
                    }
                    // Publishing happens only after the snapshot is fully rebuilt.
                    wifiScanner.publishSummary();
                    return;
                }
            }
        }
    }
}
