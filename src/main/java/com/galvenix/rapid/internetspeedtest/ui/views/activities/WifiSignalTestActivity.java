/*
 * Drives a screen that measures Wi-Fi signal strength. SummaryViewModel publishes readings through
 * signalLiveData, and the observer set up in onCreate turns each dBm value into a label, a colour,
 * text readouts and a speedometer needle. The test is stopped on creation, on destruction, and
 * whenever the toolbar callback finds Wi-Fi off or disconnected, and the start/stop button look is
 * taken from viewModel.isWifiSignalTestOn(). updateConnectionState and updateWifiInfo redraw the
 * button, status text, SSID and connected layout from the current Wi-Fi state, and both run from
 * onStart and from the toolbar callback. The three buttons share one SignalTestClickListener
 * class, told apart by the codes 0, 1 and 2.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import billing.MiscHelper;

import databinding.ActivityWifiSignalTestBinding;

import theme.ThemeColors;

import app.ui.BaseActivity;
import app.ui.SignalTestClickListener;
import app.ui.SummaryAdapter;

import app.speedtest.BannerAdManager;
import app.speedtest.NetworkUtils;

import app.viewmodel.SummaryViewModel;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.gauge.SpeedometerSignalCustom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

public class WifiSignalTestActivity extends BaseActivity {

    /**
     * When true, a back press first asks MiscHelper to show or load an ad; it starts false.
     */
    public boolean interstitialEnabled = false;
    /**
     * Zero serves both as the reset value for the readouts and the needle and as the top of the
     * strongest signal band.
     */
    public static final int DEFAULT_STATE = 0;
    public SummaryAdapter adapter;
    public SummaryViewModel viewModel;
    /**
     * Loaded from R.array.rssi_labels; the observer indexes 0 to 4, weakest band first, so the
     * array needs at least five entries.
     */
    public String[] signalLevelLabels;
    public int retryCount;
    public ActivityWifiSignalTestBinding signalBinding;
    /** Latest reading in dBm; "test here" records it. */
    public int signalStrength;

    /**
     * Stops a running test when there is no WifiManager, Wi-Fi is disabled or it is not connected,
     * then redraws both panels; it returns early while the activity is finishing.
     */
    @Override
    public final void onToolbarVisibilityChanged(boolean show) {
        // Do not update when the screen is finishing
        if (isFinishing()) {
            return;
        }


        WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
        if (wifiManager == null || !wifiManager.isWifiEnabled() ||
                !NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            if (viewModel != null) {
                viewModel.stopWifiSignal();
            }
        }

        // Both refreshes run even right after the test was stopped, so the button returns to its
        // idle look at once.
        updateWifiInfo();
        updateConnectionState();
    }

    /**
     * Shows the empty view instead of the list when the adapter holds no items; it is called once
     * the adapter is attached in onCreate and again after each reading.
     */
    public final void updateListVisibility() {
        if (adapter.items.size() == 0) {
            signalBinding.signalList.setVisibility(View.GONE);
            signalBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            signalBinding.signalList.setVisibility(View.VISIBLE);
            signalBinding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Test on: Stop label, status layout, ripple and an enabled test-action button. Test off:
     * readouts reset to DEFAULT_STATE, "-" as the level, and the needle eased back to zero with a
     * duration argument of 2000.
     */
    public final void updateConnectionState() {
        if (viewModel.isWifiSignalTestOn()) {
            signalBinding.measureButton.setText(R.string.sub_menu_button_stop);
            signalBinding.signalStatusLayout.setVisibility(View.VISIBLE);
            signalBinding.rippleBackground.startRippleAnimation();
            signalBinding.measureButton.setBackgroundTintList(ColorStateList.valueOf(
                    ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedGaugeColor)));
            signalBinding.testActionButton.setEnabled(true);
        } else {
            signalBinding.testActionButton.setEnabled(false);
            signalBinding.measureButton.setText(R.string.measure_wifi_signal_button_title);
            signalBinding.signalLevelText.setText("-");
            signalBinding.signalStrengthText.setText(String.valueOf(DEFAULT_STATE));
            signalBinding.signalStatusLayout.setVisibility(View.INVISIBLE);
            signalBinding.speedometer.setSpeed(DEFAULT_STATE, 2000L);
            signalBinding.rippleBackground.stopRippleAnimation();
            signalBinding.measureButton.setBackgroundTintList(ColorStateList.valueOf(
                    ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedTestGaugeViewColor)));
        }

        // Apart from the test state, the connected layout and the enable-Wi-Fi button are never
        // shown together.
        if (NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            signalBinding.wifiConnectedLayout.setVisibility(View.VISIBLE);
            signalBinding.enableWifiButton.setVisibility(View.GONE);
        } else {
            signalBinding.wifiConnectedLayout.setVisibility(View.GONE);
            signalBinding.enableWifiButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call first restores the enable-Wi-Fi button to its enabled, opaque look, because the
     * disconnected-but-enabled branch below dims and disables it and a later call must be able to
     * undo that.
     */
    public final void updateWifiInfo() {
        signalBinding.ssidText.setVisibility(View.GONE);

        signalBinding.enableWifiButton.setBackgroundTintList(ColorStateList.valueOf(
                ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedTestGaugeViewColor)));
        signalBinding.enableWifiButton.setEnabled(true);
        signalBinding.enableWifiButton.setClickable(true);
        signalBinding.enableWifiButton.setAlpha(1.0f);

        if (NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            signalBinding.wifiStatusText.setText(R.string.wifi_status_connected_message);
            signalBinding.wifiStatusText.setTextColor(ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.spinnerListColor));
            // The SSID is shown only when both location permissions are held; without them the
            // field is INVISIBLE, so the layout keeps its space.
            if (NetworkUtils.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, this)) {
                signalBinding.ssidText.setVisibility(View.VISIBLE);
                WifiInfo wifiInfo = null;
                WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
                // Connection info is read only when Wi-Fi is enabled; otherwise wifiInfo stays
                // null and the SSID text is left as it was.
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    wifiInfo = NetworkUtils.getWifiManager(WifiSignalTestActivity.this).getConnectionInfo();
                }
                if (wifiInfo != null) {
                    // Double quotes are stripped, so an SSID reported with surrounding quotes,
                    // such as "HomeNet" in quotes, shows as HomeNet; String.valueOf turns a null
                    // SSID into the text null.
                    signalBinding.ssidText.setText(String.valueOf(wifiInfo.getSSID()).replaceAll("\"", ""));
                }
            } else {
                signalBinding.ssidText.setVisibility(View.INVISIBLE);
            }
        } else {
            WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
            // Wi-Fi on but not connected: the enable button is disabled and drawn at half opacity.
            // Wi-Fi off: red status text and the button stays usable.
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                signalBinding.wifiStatusText.setText(R.string.wifi_status_disconnected_message);
                signalBinding.wifiStatusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getTheme()));
                signalBinding.enableWifiButton.setBackgroundTintList(ColorStateList.valueOf(
                        ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.spinnerListColor)));
                signalBinding.enableWifiButton.setEnabled(false);
                signalBinding.enableWifiButton.setClickable(false);
                signalBinding.enableWifiButton.setAlpha(0.5f);
            } else {
                signalBinding.wifiStatusText.setText(R.string.wifi_status_turn_off_wifi_message);
                signalBinding.wifiStatusText.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (interstitialEnabled) {
            MiscHelper.getInstance().showAdOrLoad(WifiSignalTestActivity.this);
        }
        super.onBackPressed();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before setContentView, since every method here reaches its views
        // through signalBinding.
        signalBinding = ActivityWifiSignalTestBinding.inflate(getLayoutInflater());

        setContentView(signalBinding.getRoot());
        setupToolbar(signalBinding.toolbarLayout, getString(R.string.measure_wifi_signal_activity_title), true);

        // Labels are loaded before the observer is registered because the observer indexes into
        // them.
        signalLevelLabels = getResources().getStringArray(R.array.rssi_labels);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);

        signalBinding.measureButton.setOnClickListener(new SignalTestClickListener(this, 0));

        signalBinding.enableWifiButton.setOnClickListener(new SignalTestClickListener(this, 1));

        adapter = new SummaryAdapter();
        signalBinding.signalList.setAdapter(adapter);

        signalBinding.testActionButton.setOnClickListener(new SignalTestClickListener(this, 2));

        updateListVisibility();

        viewModel.signalLiveData.observe(this, summaryItem -> {
            String signalStrength = String.valueOf(summaryItem.strength);
            String signalLevel = "";
            String signalLevelColorString = "";

            // Bands are tested top-down and their bounds overlap, so an exact bound falls to the
            // earlier, weaker band: -80 gets label 0, -70 label 1, -60 label 2, -50 label 3, while
            // -65 gets label 2 and -40 label 4.
            if (summaryItem.strength <= -80) {
                signalLevel = signalLevelLabels[0];
                signalLevelColorString = "#FF5722";
            } else if (summaryItem.strength >= -80 && summaryItem.strength <= -70) {
                signalLevel = signalLevelLabels[1];
                signalLevelColorString = "#FF5722";
            } else if (summaryItem.strength >= -70 && summaryItem.strength <= -60) {
                signalLevel = signalLevelLabels[2];
                signalLevelColorString = "#FF9800";
            } else if (summaryItem.strength >= -60 && summaryItem.strength <= -50) {
                signalLevel = signalLevelLabels[3];
                signalLevelColorString = "#FFEB3B";
            } else if (summaryItem.strength >= -50 && summaryItem.strength <= DEFAULT_STATE) {
                signalLevel = signalLevelLabels[4];
                signalLevelColorString = "#4CAF50";
            }

            signalBinding.signalLevelText.setText(signalLevel);
            signalBinding.signalLevelText.setTextColor(Color.parseColor(signalLevelColorString));
            signalBinding.signalStrengthText.setText(signalStrength);
            // The needle takes the magnitude, so -65 dBm puts it at 65 on a gauge whose maximum is
            // 80; the duration argument here is 1000, against 2000 for the reset.
            signalBinding.speedometer.setSpeed(Math.abs(summaryItem.strength), 1000L);
            signalBinding.speedometer.setTrembleDegree(1.0f);

            // Kept for "test here", which records it as a location row.
            this.signalStrength = summaryItem.strength;

            updateListVisibility();
        });

        // Stopping right after the observer is registered leaves each new screen idle until the
        // user starts a test.
        if (viewModel != null) {
            viewModel.stopWifiSignal();
        }

        // The scale covers magnitudes 0 to 80, matching the five tick labels from 0 to -80.
        signalBinding.speedometer.setMaxSpeed(80);
        signalBinding.speedometer.setOnPrintTickLabel(new SpeedometerSignalCustom.OnPrintTickLabel() {
            @Override
            public String onPrintLabel(int tickCount, int position, int value) {
                // The needle shows the magnitude, so each tick is labelled with the dBm it stands for:
                // position 0 gives 0 and position 4 gives -80.
                return String.valueOf(-(20 * position));
            }
        });
        signalBinding.speedometer.setSpeedTextListener(new SpeedometerSignalCustom.SpeedTextListener() {
            @Override
            public String onSpeedTextFormat(float speed) {
                // The readout drops the sign and rounds, so a needle at 64.6 shows 65.
                return String.valueOf(Math.abs(Math.round(speed)));
            }
        });
        signalBinding.speedometer.setSpeedColor(ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this,
                R.attr.speedoSignalSpeedColor));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The test is stopped here as well as at creation, so it does not run on after the
        // activity is destroyed.
        if (viewModel != null) {
            viewModel.stopWifiSignal();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Redraws from the current Wi-Fi state each time the screen becomes visible, since Wi-Fi
        // may have changed while it was in the background, then shows the banner in
        // bannerContainer.
        updateConnectionState();
        updateWifiInfo();
        BannerAdManager.getInstance().showBanner(signalBinding.bannerContainer);
    }
}
