/*
 * Stateless helpers for formatting byte counts, rates and bitrates, reading connectivity state and
 * interface names, checking permissions, sharing a file and applying the stored app language. The
 * network helpers build on each other. getInterfaceName uses getNetworkType and getActiveNetwork
 * and falls back to getWifiInterfaceName, which reads a system property. Nothing is cached, and
 * each call queries the system services again.
 */
package app.speedtest;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ui.BaseActivity;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.NetworkSpeedGraphActivity;

import java.util.Objects;
import models.BitrateValue;
import app.telemetry.PreferencesHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class NetworkUtils {

    /**
     * Anchored, so the whole string must be six two-digit hex pairs; each separator is matched on
     * its own, so colons and dashes may be mixed.
     */
    public static final Pattern MAC_ADDRESS_PATTERN = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$");

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Divides by 1024 per step and picks the largest unit whose value exceeds 0.96, so amounts
     * just under a full unit already show in it. Example: 1000 gives kb = 0.977, which passes the
     * Kb test and formats with "#.#" as "1 Kb"; 500 gives "500 B".
     */
    public static String formatBytes(long size) {
        // Zero and negative sizes return "0 B" at once.
        if (size <= 0) return "0 B";

        float kb = (float) size / 1024.0f;
        float mb = kb / 1024.0f;
        float gb = mb / 1024.0f;
        float tb = gb / 1024.0f;

        DecimalFormat dec = new DecimalFormat("#.#");

        if (tb > 0.96f) {
            return dec.format(tb).concat(" ").concat("Tb");
        } else if (gb > 0.96f) {
            return dec.format(gb).concat(" ").concat("Gb");
        } else if (mb > 0.96f) {
            return dec.format(mb).concat(" ").concat("Mb");
        } else if (kb > 0.96f) {
            return dec.format(kb).concat(" ").concat("Kb");
        } else {
            return dec.format(size).concat(" ").concat("B");
        }
    }


    /**
     * Same 0.96 rule as formatBytes, but with one fixed decimal and no guard, so zero and
     * negatives fall through to B/s. Example: 2097152 gives mb = 2.0 and "2.0 Mb/s"; 0 gives "0.0
     * B/s". The decimal separator follows the default locale.
     */
    public static String formatBytesPerSecond(float bytesPerSecond) {
        double kb = bytesPerSecond / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;

        DecimalFormat df = new DecimalFormat("0.0");

        if (tb > 0.96f) {
            return df.format(tb) + " Tb/s";
        } else if (gb > 0.96f) {
            return df.format(gb) + " Gb/s";
        } else if (mb > 0.96f) {
            return df.format(mb) + " Mb/s";
        } else if (kb > 0.96f) {
            return df.format(kb) + " Kb/s";
        } else {
            return df.format(bytesPerSecond) + " B/s";
        }
    }

    /**
     * Flag 0 on API 24 and later is the legacy mode, which matches the single-argument call used
     * on older releases.
     */
    public static Spanned fromHtmlCompat(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, 0);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
    }


    /**
     * Prefers the system's active network. Only when that is null does it scan getAllNetworks in
     * the order returned and take the first one whose NetworkInfo reports connected. Returns null
     * when none does.
     */
    public static Network getActiveNetwork(ConnectivityManager connectivityManager) {

        Network wifiNetwork = connectivityManager.getActiveNetwork();

        if (wifiNetwork != null) {
            return wifiNetwork;
        } else {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            for (Network network : allNetworks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    return network;
                }
            }
            return null;
        }
    }

    /**
     * Returns -2 when there is no active network or it is not connected. Mobile (0), Wi-Fi (1),
     * WiMAX (6), Bluetooth (7), Ethernet (9) and VPN (17) are returned as their raw types, and any
     * other type gives -1.
     */
    public static int getNetworkType(NetworkSpeedGraphActivity context) {
        Object systemService = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(systemService);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return -2;
        }
        switch (activeNetworkInfo.getType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 17:
                return 17;
            case 9:
                return 9;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * Checks only the Wi-Fi network info, so Wi-Fi that is still connecting also counts, and a
     * null info gives false.
     */
    public static boolean isWifiConnected(Context context) {
        Object systemService = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(systemService);
        NetworkInfo networkInfo = ((ConnectivityManager) systemService).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected());
    }

    /**
     * Same connecting-counts rule as isWifiConnected, applied to whichever network is active.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected());
    }

    /**
     * Each branch's label is one unit above the divisor it used, and the threshold is 0.096.
     * Example: 204800 gives kb = 200 and mb = 0.195, which passes the second test, so the result
     * is 0.195 in "Gbps"; 50 stays 50 in "Kbps". The stored value is unrounded.
     */
    public static BitrateValue formatBitrate(double bitrate) {
        BitrateValue bitrateFormatted = new BitrateValue();
        double kb = bitrate / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        if (gb > 0.096f) {
            bitrateFormatted.unit = "Tbps";
            String.format(Locale.getDefault(), "%.2f", gb);
            bitrateFormatted.value = gb;
        } else if (mb > 0.096f) {
            bitrateFormatted.unit = "Gbps";
            String.format(Locale.getDefault(), "%.2f", mb);
            bitrateFormatted.value = mb;
        } else if (kb > 0.096f) {
            bitrateFormatted.unit = "Mbps";
            String.format(Locale.getDefault(), "%.2f", kb);
            bitrateFormatted.value = kb;
        } else {
            bitrateFormatted.unit = "Kbps";
            String.format(Locale.getDefault(), "%.2f", bitrate);
            bitrateFormatted.value = bitrate;
        }

        return bitrateFormatted;
    }


    public static String intToIp(int value) {
        try {
            byte[] bytes = BigInteger.valueOf(value).toByteArray();
            if (bytes != null) {
                // Reverse the byte order
                for (int j = Math.max(0, 0), k = Math.min(bytes.length, bytes.length) - 1;
                     j < k; j++, k--) {
                    byte b = bytes[k];
                    bytes[k] = bytes[j];
                    bytes[j] = b;
                }
            }

            // getByAddress accepts only 4 or 16 bytes, so a value needing fewer than four bytes,
            // such as 0, throws here and "" is returned.
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Needs a non-empty string matching MAC_ADDRESS_PATTERN, and the two literal addresses below
     * are rejected whatever their letter case.
     */
    public static boolean isValidMac(String mac) {
        return !TextUtils.isEmpty(mac)
                && MAC_ADDRESS_PATTERN.matcher(mac).find()
                && !"00:00:00:00:00:00".equalsIgnoreCase(mac)
                && !"02:00:00:00:00:00".equalsIgnoreCase(mac);
    }

    /**
     * Reads the usage-stats app-op for this app's own uid and package. Only MODE_ALLOWED counts,
     * so MODE_DEFAULT or MODE_IGNORED return false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.getPackageName()
        );
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * On Android 10 and later, usage-stats access alone is enough. On earlier releases,
     * READ_PHONE_STATE must also be granted.
     */
    public static boolean hasRequiredPermissions(BaseActivity context) {
        return (isAndroidQOrLater() && hasUsageStatsPermission(context)) || (hasUsageStatsPermission(context) && hasPhoneStatePermission(context));
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    public static boolean hasPermissions(String[] permissions, Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return hasPermissions(new String[]{
                Manifest.permission.READ_PHONE_STATE
        }, context);
    }

    /**
     * Builds the versionName, a dash and "Free", or a Pro suffix once the in-app flag is set.
     * Returns "" if the package lookup fails.
     */
    public static String getAppVersionLabel(Context context) {
        try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            return version + "-" + (PreferencesHolder.getInstance(context).isInAppDone() ? "Pro \uD83D\uDC51" : "Free");
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * The FileProvider authority is the package name, so a provider with that authority must be
     * declared or getUriForFile throws IllegalArgumentException. The read-grant flag lets the
     * chosen app open the content URI. The MIME type is image/jpeg for any file.
     */
    public static void shareFile(Activity context, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_TEXT, title);
        }

        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Start the chooser dialog
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        context.overridePendingTransition(R.anim.share_enter, R.anim.share_exit);
    }

    /**
     * Runs getprop wifi.interface and uses its first output line, keeping "wlan0" when that line
     * is blank or the text "null". A null line makes line.trim() throw inside the try, and the
     * catch then keeps "wlan0", as it does for any failure to start the process.
     */
    public static String getWifiInterfaceName() {
        String interfaceName = "wlan0";
        try {
            String line;
            Process process = new ProcessBuilder()
                    .command("getprop", "wifi.interface")
                    .start();
            // Read the first line of the command output
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            line = reader.readLine();
            process.destroy();
            if (!TextUtils.isEmpty(String.valueOf(line).trim()) && !TextUtils.isEmpty(line.trim()) && !"null".equalsIgnoreCase(line.trim())) {
                interfaceName = line;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return interfaceName;
    }

    /**
     * On Wi-Fi (type 1) it takes the interface name from the active network's link properties and
     * falls back to getprop when that is empty or "null". Every other network type goes straight
     * to getprop.
     */
    public static String getInterfaceName(NetworkSpeedGraphActivity context) {
        if (getNetworkType(context) == 1) {
            Network activeNetwork;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            String activeInterface = null;
            if ((activeNetwork = NetworkUtils.getActiveNetwork(connectivityManager)) != null) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(activeNetwork);
                if (networkInfo != null && networkInfo.isConnected()) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                    if (linkProperties != null) {
                        activeInterface = linkProperties.getInterfaceName();
                    }
                }
            }
            if (TextUtils.isEmpty(activeInterface)
                    || TextUtils.isEmpty(activeInterface.trim())
                    || "null".equalsIgnoreCase(activeInterface.trim()))
                return getWifiInterfaceName();
            else
                return activeInterface;
        } else {
            return getWifiInterfaceName();
        }
    }

    /**
     * Leaves the system locale alone when the stored "app_language" is "auto" or missing.
     * Otherwise it sets the lowercased code as the locale on this context's resources. Text
     * already read from these resources keeps the old language, so this must run before the UI
     * loads its strings.
     */
    public static void applyLanguage(Context context) {
        final SharedPreferences sharedPreferences = (SharedPreferences) PreferencesHolder.getInstance(context).obj;
        String selectedLanguage = sharedPreferences.getString("app_language", "auto");
        if (selectedLanguage.equalsIgnoreCase("auto")) return;
        Resources res = context.getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(selectedLanguage.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

}
