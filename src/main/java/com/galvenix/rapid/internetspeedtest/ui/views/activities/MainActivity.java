/*
 * Hosts the three main pages in a view pager that only the bottom tabs move, and links the screen
 * to the app-wide billing helper, the back dispatcher, the ad SDK and a repeating connection
 * alarm. onCreate builds the pager and tabs, opens the speed test page through selectTab, sets the
 * billing callbacks and counts fresh creations in shared preferences. It then either asks for the
 * notification permission or schedules the alarm. onResume runs a MainActivityTask and shows the
 * banner each time the screen comes back. selectTab is the one place shown that maps a tab id to a
 * page index and marks the selected tab.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.speedtest.ui.ResultsFragment;
import app.speedtest.ui.SettingsFragment;
import app.speedtest.ui.SpeedTestFragment;
import app.speedtest.BannerAdManager;
import app.telemetry.PreferencesHolder;
import app.ui.BaseActivity;
import app.ui.CallbackRegistry;
import app.ui.MainActivityListener;
import app.ui.MainActivityTask;
import app.ui.MainClickListener;
import app.ui.MainStatusListener;

import billing.DelegatingConsumer;

import bindings.MainBinding;

import com.applovin.sdk.AppLovinSdk;
import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.SpeedTestApp;
import com.galvenix.rapid.internetspeedtest.ui.views.receiver.NetworkChangeReceiver;

import java.util.ArrayList;

/**
 * The main screen: three pages behind bottom tabs (settings, speed test in the middle, tools),
 * with swiping turned off so only the tabs change the page.
 */
public class MainActivity extends BaseActivity {
    public static int defaultTab;

    public SpeedTestApp app;
    public MainBinding mainBinding;
    public final ArrayList fragmentList = new ArrayList();
    public SpeedTestFragment speedFragment;
    public SettingsFragment settingsFragment;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.app = (SpeedTestApp) getApplication();
        this.mainBinding = MainBinding.inflate(getLayoutInflater());
        setContentView(this.mainBinding.root);
        setupToolbar(this.mainBinding.toolbar, getString(R.string.title_speed_test), false);

        // With swiping off, setCurrentItem in selectTab is the only shown way the page changes.
        this.mainBinding.viewPager.setPagingEnabled(false);
        // A limit of 2 with 3 pages keeps every created page alive, so switching tabs never
        // destroys and rebuilds a page's fragment.
        this.mainBinding.viewPager.setOffscreenPageLimit(2);
        // With this behavior only the page on screen reaches the resumed state; the others stay
        // started, so work tied to onResume runs only for the visible tab.
        this.mainBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new SpeedTestFragment();
                }
                return position == 1 ? new ResultsFragment() : new SettingsFragment();
            }

            @Override
            public int getCount() {
                // Must agree with the pages getItem builds and with the indexes 0 to 2 that
                // selectTab passes to setCurrentItem.
                return 3;
            }
        });
        this.mainBinding.viewPager.addOnPageChangeListener(new MainStatusListener(this));
        this.mainBinding.middleTab.setOnClickListener(new MainClickListener(this, 0));
        this.mainBinding.lastTab.setOnClickListener(new MainClickListener(this, 1));
        this.mainBinding.firstTab.setOnClickListener(new MainClickListener(this, 2));
        // Opens on the speed test page, because selectTab maps this id to page 0.
        selectTab(R.id.tab_speed_test);
        // Tied to this activity's lifecycle, the callback takes part only while the activity is
        // started and is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this));

        // A completed pro purchase reaches this screen through the billing helper of the app.
        this.app.billing.helper.purchaseCallback = new DelegatingConsumer(1, new MainActivityListener(this, 1));
        // BillingHelper runs progressTask just before it acknowledges an unacknowledged pro
        // purchase. Both fields are plain assignments on the app-wide helper, so the most recently
        // created MainActivity is the one that receives the callbacks.
        this.app.billing.helper.progressTask = new MainActivityTask(this, 2);

        // bundle is null only on a fresh creation, not on a recreation such as after rotation, so
        // the count grows once per real launch: a stored 4 becomes 5, and a missing key counts
        // from 0 to 1.
        if (bundle == null) {
            SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance(this).obj;
            preferences.edit().putInt("app_open_count", preferences.getInt("app_open_count", 0) + 1).apply();
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below that
        // there is nothing to ask, so the alarm is scheduled directly. On 13 and later the
        // permission result goes to MainActivityListener, and onCreate does not schedule the alarm
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult has to be called before the activity is started, which
            // calling it from onCreate satisfies.
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityListener(this, 1))
                    .launch("android.permission.POST_NOTIFICATIONS");
        } else {
            scheduleNetworkAlarm();
        }
        // The SDK reports the end of its initialization to a MainActivityListener built with the
        // number 2.
        AppLovinSdk.getInstance(this).initializeSdk(new MainActivityListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, not only once after
        // onCreate.
        new MainActivityTask(this, 0).run();
        BannerAdManager.getInstance().showBanner(this.mainBinding.root);
    }

    /**
     * Shows the page of a tab: the middle tab the speed test (page 0), the last one the tools
     * (page 1) and the first one the settings (page 2).
     */
    public final void selectTab(int viewId) {
        // tab_tools gives 1 and tab_settings gives 2; tab_speed_test and any other id fall through
        // to 0, so an unknown id shows the speed test page instead of failing.
        int page = viewId == R.id.tab_tools ? 1 : viewId == R.id.tab_settings ? 2 : 0;
        this.mainBinding.firstTab.setSelected(page == 2);
        this.mainBinding.middleTab.setSelected(page == 0);
        this.mainBinding.lastTab.setSelected(page == 1);
        // Passing false jumps straight to the page without the scroll animation.
        this.mainBinding.viewPager.setCurrentItem(page, false);
    }

    /**
     * Has the connection reminder receiver run every quarter of an hour; it compares the current
     * connection with the stored one itself.
     */
    public final void scheduleNetworkAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, NetworkChangeReceiver.class);
        // Request code 0 and an equal intent return the same PendingIntent on each call, and
        // FLAG_UPDATE_CURRENT keeps it. Setting an alarm with an equal PendingIntent replaces the
        // earlier alarm, so repeated calls leave one alarm instead of stacking them. Android 12
        // and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be stated.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME does not wake a sleeping device, and the inexact repeat lets the system
        // batch firings. The first run comes about 15 minutes after scheduling, and later runs
        // come roughly every 15 minutes, possibly later.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
    }

    /**
     * Only writes an info line to the log under the tag MainActivity.
     */
    public final void logEvent(String name) {
        Log.i("MainActivity", "event " + name);
    }
}
