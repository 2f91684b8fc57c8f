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

    public boolean interstitialEnabled = false;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INDEX = 0;
    public SummaryAdapter adapter;
    public SummaryViewModel viewModel;
    public String[] signalLevelLabels;
    public int retryCount;
    public ActivityWifiSignalTestBinding binding9;
    /** Latest reading in dBm; "test here" records it. */
    public int signalStrength;

    @Override
    public final void onToolbarVisibilityChanged(boolean show) {
        // Do not update when the screen is finishing
        if (isFinishing()) {
            return;
        }


        WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
        // With Wi-Fi off or not connected, the test is stopped before the UI refresh below, so the
        // idle state is shown.
        if (wifiManager == null || !wifiManager.isWifiEnabled() ||
                !NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            if (viewModel != null) {
                viewModel.stopWifiSignal();
            }
        }

        updateWifiInfo();
        updateConnectionState();
    }

    /**
     * An empty list swaps the RecyclerView for the empty placeholder.
     */
    public final void updateListVisibility() {
        if (adapter.items.size() == 0) {
            binding9.signalList.setVisibility(View.GONE);
            binding9.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding9.signalList.setVisibility(View.VISIBLE);
            binding9.emptyView.setVisibility(View.GONE);
        }
    }

    public final void updateConnectionState() {
        if (viewModel.isWifiSignalTestOn()) {
            binding9.measureButton.setText(R.string.sub_menu_button_stop);
            binding9.signalStatusLayout.setVisibility(View.VISIBLE);
            binding9.rippleBackground.startRippleAnimation();
            binding9.measureButton.setBackgroundTintList(ColorStateList.valueOf(
                    ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedGaugeColor)));
            binding9.testActionButton.setEnabled(true);
        } else {
            // The idle state clears the readings and eases the gauge back to 0 over 2000 ms.
            binding9.testActionButton.setEnabled(false);
            binding9.measureButton.setText(R.string.measure_wifi_signal_button_title);
            binding9.signalLevelText.setText("-");
            binding9.signalStrengthText.setText(String.valueOf(DEFAULT_STATE));
            binding9.signalStatusLayout.setVisibility(View.INVISIBLE);
            binding9.speedometer.setSpeed(DEFAULT_STATE, 2000L);
            binding9.rippleBackground.stopRippleAnimation();
            binding9.measureButton.setBackgroundTintList(ColorStateList.valueOf(
                    ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedTestGaugeViewColor)));
        }

        if (NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            binding9.wifiConnectedLayout.setVisibility(View.VISIBLE);
            binding9.enableWifiButton.setVisibility(View.GONE);
        } else {
            binding9.wifiConnectedLayout.setVisibility(View.GONE);
            binding9.enableWifiButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateWifiInfo() {
        binding9.ssidText.setVisibility(View.GONE);

        // The button is reset to enabled and opaque on every call, because the connected-but-idle
        // branch below dims and disables it.
        binding9.enableWifiButton.setBackgroundTintList(ColorStateList.valueOf(
                ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.speedTestGaugeViewColor)));
        binding9.enableWifiButton.setEnabled(true);
        binding9.enableWifiButton.setClickable(true);
        binding9.enableWifiButton.setAlpha(1.0f);

        if (NetworkUtils.isWifiConnected(WifiSignalTestActivity.this)) {
            binding9.wifiStatusText.setText(R.string.wifi_status_connected_message);
            binding9.wifiStatusText.setTextColor(ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.spinnerListColor));
            // The SSID is only shown with location permission. Without it the field stays
            // INVISIBLE, so the layout keeps its space.
            if (NetworkUtils.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, this)) {
                binding9.ssidText.setVisibility(View.VISIBLE);
                WifiInfo wifiInfo = null;
                WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    wifiInfo = NetworkUtils.getWifiManager(WifiSignalTestActivity.this).getConnectionInfo();
                }
                if (wifiInfo != null) {
                    // getSSID() wraps the network name in double quotes, which are stripped for
                    // display.
                    binding9.ssidText.setText(String.valueOf(wifiInfo.getSSID()).replaceAll("\"", ""));
                }
            } else {
                binding9.ssidText.setVisibility(View.INVISIBLE);
            }
        } else {
            WifiManager wifiManager = NetworkUtils.getWifiManager(WifiSignalTestActivity.this);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                binding9.wifiStatusText.setText(R.string.wifi_status_disconnected_message);
                binding9.wifiStatusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getTheme()));
                binding9.enableWifiButton.setBackgroundTintList(ColorStateList.valueOf(
                        ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this, R.attr.spinnerListColor)));
                binding9.enableWifiButton.setEnabled(false);
                binding9.enableWifiButton.setClickable(false);
                binding9.enableWifiButton.setAlpha(0.5f);
            } else {
                binding9.wifiStatusText.setText(R.string.wifi_status_turn_off_wifi_message);
                binding9.wifiStatusText.setTextColor(Color.RED);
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

        binding9 = ActivityWifiSignalTestBinding.inflate(getLayoutInflater());

        setContentView(binding9.getRoot());
        setupToolbar(binding9.toolbarLayout, getString(R.string.measure_wifi_signal_activity_title), true);

        signalLevelLabels = getResources().getStringArray(R.array.rssi_labels);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);

        binding9.measureButton.setOnClickListener(new SignalTestClickListener(this, 0));

        binding9.enableWifiButton.setOnClickListener(new SignalTestClickListener(this, 1));

        adapter = new SummaryAdapter();
        binding9.signalList.setAdapter(adapter);

        binding9.testActionButton.setOnClickListener(new SignalTestClickListener(this, 2));

        updateListVisibility();

        viewModel.summaryLiveData.observe(this, summaryItem -> {
            String signalStrength = String.valueOf(summaryItem.strength);
            String signalLevel = "";
            String signalLevelColorString = "";

            // Checks run in order, so a boundary value goes to the weaker branch: -80 gets label 0
            // and -70 gets label 1. rssi_labels needs at least five entries.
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

            binding9.signalLevelText.setText(signalLevel);
            binding9.signalLevelText.setTextColor(Color.parseColor(signalLevelColorString));
            binding9.signalStrengthText.setText(signalStrength);
            // The gauge runs from 0 to 80 and takes the magnitude, so -55 dBm moves the needle to
            // 55.
            binding9.speedometer.setSpeed(Math.abs(summaryItem.strength), 1000L);
            binding9.speedometer.setTrembleDegree((float) (1.0 * 1));

            // Kept for "test here", which records it as a location row.
            this.signalStrength = summaryItem.strength;

            updateListVisibility();
        });

        // A ViewModel can outlive a configuration change, so a test still running from before is
        // stopped and the screen opens idle.
        if (viewModel != null) {
            viewModel.stopWifiSignal();
        }

        binding9.speedometer.setMaxSpeed(80);
        binding9.speedometer.setOnPrintTickLabel(new SpeedometerSignalCustom.OnPrintTickLabel() {
            @Override
            public String onPrintLabel(int tickCount, int position, int value) {
                // The needle shows the magnitude, so each tick is labelled with the dBm it stands for:
                // position 0 gives 0 and position 4 gives -80.
                return String.valueOf(-(20 * position));
            }
        });
        binding9.speedometer.setSpeedTextListener(new SpeedometerSignalCustom.SpeedTextListener() {
            @Override
            public String onSpeedTextFormat(float speed) {
                // The centre text shows the rounded magnitude, e.g. 67.6 shows as 68.
                return String.valueOf(Math.abs(Math.round(speed)));
            }
        });
        binding9.speedometer.setSpeedColor(ThemeColors.getInstance().resolveColor(WifiSignalTestActivity.this,
                R.attr.speedoSignalSpeedColor));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Stopping here keeps the signal test from running after the screen is gone.
        if (viewModel != null) {
            viewModel.stopWifiSignal();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        updateConnectionState();
        updateWifiInfo();
        // Banner is requested on every start, including returns from the background.
        BannerAdManager.getInstance().showBanner(binding9.bannerContainer);
    }
}
