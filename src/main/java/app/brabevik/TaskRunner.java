/*
 * Runs one of many jobs chosen by type, casting the three generic slots to whatever that job
 * needs; a slot of the wrong type fails with ClassCastException only when run() executes. Type 0
 * measures one installed app's traffic over the NetworkScanner's window and adds it to the
 * scanner's shared results, type 1 loads the vendor prefix table into a WifiScanner and then
 * starts a scanner, and type 2 starts loading the emoji font on a given pool. The remaining types
 * forward their three slots unchanged to static helpers in the ad library.
 */
package app.brabevik;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.MetadataRepoLoader;
import androidx.emoji2.text.FontRequestMetadataLoader;

import app.ads.AdLoadListener;
import com.opencsv.CSVReader;
import app.emoji.FontLoader;
import app.fontconfig.FontConfigs;
import callbacks.Callback;
import loading.LoadCallback;
import app.model.AppUsage;
import app.model.TrafficData;
import app.speedtest.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;
import usage.UsageStatsReader;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5_2;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6;
import com.applovin.impl.y1_2;
import com.applovin.impl.y7;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;

import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The type comes last here, after the three slots.
     */
    public TaskRunner(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The slots are the scanner holding the reader, the window and the results, then
                // the package to measure, then the PackageManager used to load its label and icon.
                NetworkScanner networkScanner = (NetworkScanner) this.first;
                PackageInfo packageInfo = (PackageInfo) this.second;
                PackageManager packageManager = (PackageManager) this.third;
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                AppUsage appUsage = new AppUsage();
                appUsage.traffic = new TrafficData();
                appUsage.label = String.valueOf(applicationInfo.loadLabel(packageManager));
                appUsage.packageName = String.valueOf(applicationInfo.packageName);
                appUsage.processName = String.valueOf(applicationInfo.processName);
                int uid = appUsage.uid = applicationInfo.uid;
                appUsage.icon = applicationInfo.loadIcon(packageManager);
                // The window is read from the scanner at run time, so fromMillis and toMillis must
                // be set before these tasks are submitted.
                UsageStatsReader reader = networkScanner.stats;
                long fromMillis = networkScanner.fromMillis;
                long toMillis = networkScanner.toMillis;
                // Traffic is queried for network types 1 and 0 and summed
                TrafficData wifiTraffic = reader.getUidTraffic(uid, ConnectivityManager.TYPE_WIFI, fromMillis, toMillis);
                TrafficData mobileTraffic = reader.getUidTraffic(uid, ConnectivityManager.TYPE_MOBILE, fromMillis, toMillis);
                TrafficData total = new TrafficData();
                long rxBytes = wifiTraffic.rxBytes + mobileTraffic.rxBytes;
                total.rxBytes = rxBytes;
                long txBytes = wifiTraffic.txBytes + mobileTraffic.txBytes;
                total.txBytes = txBytes;
                // Example: Wi-Fi 100 received and 50 sent plus mobile 30 and 20 gives a total of
                // 200, Wi-Fi bytes of 150 and mobile bytes of 50.
                appUsage.totalBytes = rxBytes + txBytes;
                // Type 1 is Wi-Fi and type 0 mobile: the app detail screen shows them apart.
                appUsage.wifiBytes = wifiTraffic.rxBytes + wifiTraffic.txBytes;
                appUsage.mobileBytes = mobileTraffic.rxBytes + mobileTraffic.txBytes;
                appUsage.traffic = total;
                // The display text comes from the summed total, not from either network alone.
                appUsage.usageText = NetworkUtils.formatBytes(appUsage.totalBytes);
                // Apps with no traffic in the window are dropped, so the result list holds only
                // apps that used the network.
                if (appUsage.totalBytes > 0) {
                    networkScanner.results.add(appUsage);
                }
                break;
            case 1:
                // The first slot receives the vendor table, and the second supplies the resources
                // holding the raw CSV.
                WifiScanner wifiScanner = (WifiScanner) this.first;
                Context context = (Context) this.second;
                // The third argument is a Callback whose target is read only when this case runs, so
                // it may be filled after the task is created.
                WifiScanner scannerToStart = (WifiScanner) ((Callback) this.third).target;
                try {
                    CSVReader csvReader = new CSVReader(new InputStreamReader(context.getResources().openRawResource(R.raw.mac_addresses)));
                    while (true) {
                        // Each row maps column 1 to column 2 in the cache; a row with fewer than
                        // three columns throws, which lands in the catch and ends loading with the
                        // rows read so far kept.
                        String[] row = csvReader.readNext();
                        if (row == null) {
                            break;
                        } else {
                            wifiScanner.cache.put(row[1], row[2]);
                        }
                    }
                    csvReader.close();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    // Runs on success and on failure alike, so the scanner starts even when the
                    // table could not be read.
                    scannerToStart.start();
                }
            case 2:
                FontLoader fontLoader = (FontLoader) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                // The pool is handed to the font loader and is shut down here only when setup
                // fails.
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    androidx.emoji2.text.FontRequestEmojiCompatConfig config = FontConfigs.create(fontLoader.context);
                    // A missing font provider is turned into an exception so that it takes the
                    // same failure path as any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    MetadataRepoLoader loader = (MetadataRepoLoader) config.metadataLoader;
                    FontRequestMetadataLoader loaderImpl = (FontRequestMetadataLoader) loader;
                    // The executor is assigned under the loader's own lock so the loading code
                    // sees it consistently.
                    synchronized (loaderImpl.lock) {
                        loaderImpl.executor = threadPoolExecutor;
                    }
                    // The caller's callback and the pool are wrapped together before loading
                    // starts.
                    loader.load(new androidx.emoji2.text.ShutdownAfterLoadCallback(loadCallback, threadPoolExecutor));
                    break;
                } catch (Throwable th) {
                    // Any error during setup or at the start of loading reports failure to the
                    // caller and shuts the pool down.
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    break;
                }
            // From here on each case only casts its three slots and calls a library static helper;
            // which helper runs depends solely on type, so the type and the slot contents must be
            // built together.
            case 3:
                a1_2.c((a1_2) this.first, (com.applovin.impl.sdk.ad.b_2) this.second, (AdLoadListener) this.third);
                break;
            case 4:
                a1_2.a((a1_2) this.first, (List) this.second, (AdLoadListener) this.third);
                break;
            case 5:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.first, (String) this.second, (String) this.third);
                break;
            case 6:
                d5_2.e((d5_2) this.first, (r4_2) this.second, (q4_2.a_2) this.third);
                break;
            case 7:
                g4_2.a((g4_2) this.first, (Executor) this.second, (g4_2.b_2) this.third);
                break;
            case 8:
                l2_2.B((MaxAdReviewListener) this.first, (String) this.second, (MaxAd) this.third);
                break;
            case 9:
                MaxAdViewImpl.m((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a_2.a_3) this.second, (com.applovin.impl.h) this.third);
                break;
            case 10:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                break;
            case 11:
                r1_2.o((r1_2) this.first, (com.applovin.impl.b_2) this.second, (g4_2) this.third);
                break;
            case 12:
                s3_2.d((s3_2) this.first, (String) this.second, (Runnable) this.third);
                break;
            case 13:
                s3_2.g((s3_2) this.first, (View) this.second, (List) this.third);
                break;
            case 14:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.first, (com.applovin.impl.sdk.network.d_2) this.second, (AppLovinPostbackListener) this.third);
                break;
            case 15:
                ImageViewUtils.g((com.applovin.impl.sdk.k_2) this.first, (Bitmap) this.second, (ImageView) this.third);
                break;
            case 16:
                u0_2.b((u0_2) this.first, (q0_2) this.second, (Activity) this.third);
                break;
            case 17:
                x6.b((com.applovin.impl.sdk.k_2) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b_2) this.third);
                break;
            case 18:
                y7.f((y7) this.first, (com.applovin.impl.sdk.network.e_2) this.second, (AppLovinPostbackListener) this.third);
                break;
            // Any type above 18, or a negative one, lands here.
            default:
                z1_2.b((z1_2) this.first, (y1_2) this.second, (List) this.third);
                break;
        }
    }
}
