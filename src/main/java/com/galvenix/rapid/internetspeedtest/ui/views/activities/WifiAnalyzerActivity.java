/*
 * Presents nearby Wi-Fi networks in two tabs: a scanner list with two channel line charts, one per
 * band, and a graph view with a summary list. onCreate binds every view by hand, wires the
 * adapters, the click listeners and the view-model observers, and then walks the startup order of
 * stopScan, selectTab, setupChart, selectFirstChartTab and toggleGraphMode. Showing any content
 * first goes through checkLocationPermission, which reveals layouts and calls startScan only when
 * location access is granted. startScan and stopScan drive the WifiScanner held in the view
 * model's scannerRepository. While the progress bar is visible, no chart is shown.
 * refreshLineColors recolors chart lines from datasetsByNetwork and greys out every line except
 * the selected network's.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import theme.ThemeColors;

import tasks.PeriodicTask;

import billing.MiscHelper;

import model.WifiNetwork;

import databinding.ActivityWifiAnalyzerBinding;

import app.brabevik.viewmodel.ViewModelListener;
import app.viewmodel.WifiViewModel;

import app.brabevik.TaskRunner;
import app.brabevik.WifiScanner;

import app.speedtest.BannerAdManager;
import app.speedtest.NetworkUtils;

import app.ui.AxisFormatter;
import app.ui.BaseActivity;
import app.ui.LocationUpdateTask;
import app.ui.NetworkItemClickListener;
import app.ui.SummaryAdapter;
import app.ui.WifiAnalyzerClickListener;
import app.ui.WifiNetworkAdapter;
import app.ui.WifiScanObserver;
import app.ui.WifiToolbarClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;

import com.github.mikephil.charting.charts.LineChart;

import views.ViewFinder;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import bindings.ToolbarBinding;
import app.telemetry.PreferencesHolder;
import location.LocationHelper;
import charts.ChartValueListener;
import callbacks.Callback;
import view.decor.ListDividerDecoration;

public class WifiAnalyzerActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ActivityWifiAnalyzerBinding analyzerBinding;
    public WifiViewModel viewModel;
    public WifiNetworkAdapter channelAdapter;
    public PopupWindow popupWindow;
    public String[] channels;
    public SummaryAdapter networkAdapter;
    public boolean scanRunning = false;
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Maps each WifiNetwork to its LineDataSet; refreshLineColors reads each key's color back into
     * its data set.
     */
    public final HashMap datasetsByNetwork = new HashMap();
    /**
     * Matched against chart lines by the label getSsid() + getBssid(); null means nothing is
     * highlighted.
     */
    public WifiNetwork selectedNetwork;
    /**
     * Backing list handed to the SummaryAdapter in onCreate.
     */
    public final ArrayList networks = new ArrayList();
    public final Handler handler = new Handler();
    public final PeriodicTask refreshTask = new PeriodicTask(8, this);
    /**
     * Created in a field initializer, because AndroidX requires registerForActivityResult to be
     * called before the activity reaches the started state.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WifiScanObserver(this, 0));


    @Override
    public final void onToolbarVisibilityChanged(boolean visible) {
        // The visible argument is not read: on every call where the activity is not finishing, the
        // selected-network panel is hidden.
        if (!isFinishing()) { analyzerBinding.selectedNetworkLayout.setVisibility(View.GONE); }
    }

    public final void selectFirstChartTab() {
        // Selection has to be set before updateChartVisibility runs, since that method picks a
        // chart by reading tab24Ghz.isSelected().
        analyzerBinding.tab24Ghz.setSelected(true);
        analyzerBinding.tab5Ghz.setSelected(false);
        updateChartVisibility(true);
    }

    /**
     * tabIndex indexes the channels string array loaded in onCreate, so it must be inside that
     * array's bounds.
     */
    public final void showChannelDetail(int tabIndex) {
        // An entry of the form "Ch X" is shown as "(X)"; an entry without "Ch " is shown whole
        // inside the parentheses.
        analyzerBinding.channelRangeText.setText("(" + channels[tabIndex].replace("Ch ", "") + ")");
        // Marking the 5 GHz tab selected first makes updateChartVisibility show chart5Ghz instead
        // of chart24Ghz.
        analyzerBinding.tab5Ghz.setSelected(true);
        analyzerBinding.tab24Ghz.setSelected(false);

        // Returns without effect while the progress bar is visible, but the axis setup below still
        // runs, so the range is already in place once the chart appears.
        updateChartVisibility(true);

        // Each index sets a different visible X range on the 5 GHz chart, for example 32 to 66
        // with 17 labels for index 0; any index above 3 leaves the axis as it was.
        switch (tabIndex) {
            case 0: {
                final XAxis chartXAxis = analyzerBinding.chart5Ghz.getXAxis();
                chartXAxis.setLabelCount(17);
                chartXAxis.setAxisMinimum(32.0f);
                chartXAxis.setAxisMaximum(66.0f);
                chartXAxis.setTextSize(10.0f);
                chartXAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.disableDashedLines();
                chartXAxis.axisValueFormatter = new AxisFormatter(4);
                break;
            }
            case 1: {
                final XAxis chartXAxis = analyzerBinding.chart5Ghz.getXAxis();
                chartXAxis.setLabelCount(16);
                chartXAxis.setTextSize(10.0f);
                chartXAxis.setAxisMinimum(98.0f);
                chartXAxis.setAxisMaximum(130.0f);
                chartXAxis.setTextSize(8.0f);
                chartXAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.disableDashedLines();
                chartXAxis.axisValueFormatter = new AxisFormatter(7);
                break;
            }
            case 2: {
                final XAxis chartXAxis = analyzerBinding.chart5Ghz.getXAxis();
                chartXAxis.setLabelCount(9);
                // Cases 2 and 3 force the labels, so the label count is applied exactly; cases 0
                // and 1 do not.
                chartXAxis.forceLabels = true;
                chartXAxis.setAxisMinimum(130.0f);
                chartXAxis.setAxisMaximum(146.0f);
                chartXAxis.setTextSize(8.0f);
                chartXAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.disableDashedLines();
                chartXAxis.axisValueFormatter = new AxisFormatter(5);
                break;

            }
            case 3: {
                final XAxis chartXAxis = analyzerBinding.chart5Ghz.getXAxis();
                chartXAxis.setLabelCount(11);
                chartXAxis.forceLabels = true;
                chartXAxis.setAxisMinimum(147.0f);
                chartXAxis.setAxisMaximum(167.0f);
                chartXAxis.setTextSize(8.0f);
                chartXAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.disableDashedLines();
                chartXAxis.axisValueFormatter = new AxisFormatter(6);
                break;
            }
        }
    }

    /**
     * Called with true to open the channel list; called with false to go back to the 2.4 GHz
     * chart.
     */
    public final void toggleChannelPicker(boolean open) {
        if (open) {
            // The popup lists the same channels array whose positions showChannelDetail takes as
            // tabIndex.
            final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_spinner, channels);
            final ListPopupWindow dropdownPopup = new ListPopupWindow(this);
            dropdownPopup.setAdapter(adapter);
            dropdownPopup.setOnItemClickListener(new NetworkItemClickListener(this, dropdownPopup));
            // Anchored to the 5 GHz tab, so the list drops down beneath it.
            dropdownPopup.setAnchorView(analyzerBinding.tab5Ghz);
            // Modal, so the popup takes touch input while it is shown.
            dropdownPopup.setModal(true);
            dropdownPopup.show();
        } else {
            selectFirstChartTab();
        }
    }

    public final void toggleGraphMode(boolean useSignal) {
        // Button selection is updated before setSignalGraphVisible, which reads
        // signalModeButton.isSelected() to set the scanner's mode.
        if (useSignal) {
            analyzerBinding.signalModeButton.setSelected(true);
            analyzerBinding.defaultModeButton.setSelected(false);
            setSignalGraphVisible(true);
        } else {
            analyzerBinding.defaultModeButton.setSelected(true);
            analyzerBinding.signalModeButton.setSelected(false);
            setSignalGraphVisible(true);
        }
    }

    /**
     * Clears both tabs and hides every content and chart layout, then lets checkLocationPermission
     * show back only what the chosen tab needs; an id that matches neither tab leaves everything
     * hidden.
     */
    public final void selectTab(final int selectedId) {
        analyzerBinding.tabScanner.setSelected(false);
        analyzerBinding.tabGraph.setSelected(false);
        analyzerBinding.scannerLayout.setVisibility(View.GONE);
        analyzerBinding.graphLayout.setVisibility(View.GONE);
        analyzerBinding.contentFrame.setVisibility(View.GONE);
        analyzerBinding.chart24Ghz.setVisibility(View.GONE);
        analyzerBinding.chart5Ghz.setVisibility(View.GONE);
        analyzerBinding.chartLayout.setVisibility(View.GONE);
        if (selectedId == R.id.tabScanner) {
            analyzerBinding.tabScanner.setSelected(true);
            // checkLocationPermission decides what to show by reading which tab is selected, so
            // setSelected must come first.
            checkLocationPermission();
        } else if (selectedId == R.id.tabGraph) {
            analyzerBinding.tabGraph.setSelected(true);
            checkLocationPermission();
        }
    }

    /**
     * Applied to both charts in onCreate; it turns off all dragging, scaling and zooming, so the
     * charts are display only.
     */
    public final void setupChart(final LineChart wifiChart) {
        wifiChart.getDescription().enabled = false;
        wifiChart.setDragEnabled(false);
        wifiChart.setScaleEnabled(false);
        // Starting with an empty LineData makes getLineData() non-null, which refreshLineColors
        // depends on.
        wifiChart.setData(new LineData());
        wifiChart.setDrawGridBackground(false);
        wifiChart.setHighlightPerDragEnabled(false);
        wifiChart.setPinchZoom(false);
        wifiChart.setBackgroundColor(Color.TRANSPARENT);
        wifiChart.getAxisRight().enabled = false;
        wifiChart.getLegend().enabled = false;
        wifiChart.setExtraBottomOffset(10.0f);
        final AxisBase axisLeft = wifiChart.getAxisLeft();
        // A granularity of 1 keeps axis labels on whole values.
        axisLeft.granularity = 1.0f;
        axisLeft.granularityEnabled = true;
        final AxisBase xAxis = wifiChart.getXAxis();
        xAxis.granularity = 1.0f;
        xAxis.granularityEnabled = true;
        wifiChart.setMinOffset(6.0f);
        wifiChart.getXAxis().position = 2;
        wifiChart.setOnChartValueSelectedListener(new ChartValueListener(9, this, wifiChart, false));
        final YAxis chartYAxis = wifiChart.getAxisLeft();
        // The left axis is fixed from 0 to 80 whatever data is plotted.
        chartYAxis.setAxisMaximum(80.0f);
        chartYAxis.setAxisMinimum(0.0f);
        chartYAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
        chartYAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
        chartYAxis.disableDashedLines();
        chartYAxis.axisValueFormatter = new AxisFormatter(8);
    }

    /**
     * With true, shows the chart of whichever band tab is selected; with false, hides both charts
     * and their container.
     */
    public final void updateChartVisibility(final boolean show) {
        // While loading is still shown, the charts are left untouched in both directions.
        if (analyzerBinding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (show) {
            analyzerBinding.chartLayout.setVisibility(View.VISIBLE);
            if (analyzerBinding.tab24Ghz.isSelected()) {
                analyzerBinding.chart24Ghz.setVisibility(View.VISIBLE);
                analyzerBinding.chart5Ghz.setVisibility(View.GONE);
                final XAxis chartXAxis = analyzerBinding.chart24Ghz.getXAxis();
                // For the 2.4 GHz chart, the X range of -1 to 15 is set again on each show; the 5
                // GHz range is left to showChannelDetail.
                chartXAxis.setLabelCount(15);
                chartXAxis.setAxisMinimum(-1.0f);
                chartXAxis.setAxisMaximum(15.0f);
                chartXAxis.lineColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.textColor = ThemeColors.resolveColor(this, R.attr.figureCaseBackground);
                chartXAxis.disableDashedLines();
                chartXAxis.axisValueFormatter = new AxisFormatter(3);
            } else {
                analyzerBinding.chart24Ghz.setVisibility(View.GONE);
                analyzerBinding.chart5Ghz.setVisibility(View.VISIBLE);
            }
        } else {
            analyzerBinding.chart5Ghz.setVisibility(View.GONE);
            analyzerBinding.chart24Ghz.setVisibility(View.GONE);
            analyzerBinding.chartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancelled one, retries the scan; startScan itself checks
        // permissions again and does nothing if the scanner is already running.
        if (!isFinishing()) {
            startScan();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View root = getLayoutInflater().inflate(R.layout.activity_wifi_analyzer, null, false);
        // Look up every view of the layout; the first missing one aborts with its resource name.
        int missingId = R.id.connectedCard;
        // A break from this labelled block skips all setup and reaches the throw at the end of the
        // method.
        bind: {
            final CardView card = (CardView) ViewFinder.findChildViewById(R.id.connectedCard, root);
            if (card == null) { break bind; }
            missingId = R.id.wifiContentFrame;
            final FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.wifiContentFrame, root);
            if (contentFrame == null) { break bind; }
            missingId = R.id.helpIcon;
            final ImageView actionIcon = (ImageView) ViewFinder.findChildViewById(R.id.helpIcon, root);
            if (actionIcon == null) { break bind; }
            missingId = R.id.chart24Ghz;
            final LineChart chart24Ghz = (LineChart) ViewFinder.findChildViewById(R.id.chart24Ghz, root);
            if (chart24Ghz == null) { break bind; }
            missingId = R.id.chart5Ghz;
            final LineChart chart5Ghz = (LineChart) ViewFinder.findChildViewById(R.id.chart5Ghz, root);
            if (chart5Ghz == null) { break bind; }
            missingId = R.id.tab24Ghz;
            final LinearLayout tab24Ghz = (LinearLayout) ViewFinder.findChildViewById(R.id.tab24Ghz, root);
            if (tab24Ghz == null) { break bind; }
            missingId = R.id.defaultModeButton;
            final LinearLayout defaultModeButton = (LinearLayout) ViewFinder.findChildViewById(R.id.defaultModeButton, root);
            if (defaultModeButton == null) { break bind; }
            missingId = R.id.tab5Ghz;
            final LinearLayout tab5Ghz = (LinearLayout) ViewFinder.findChildViewById(R.id.tab5Ghz, root);
            if (tab5Ghz == null) { break bind; }
            missingId = R.id.signalModeButton;
            final LinearLayout signalModeButton = (LinearLayout) ViewFinder.findChildViewById(R.id.signalModeButton, root);
            if (signalModeButton == null) { break bind; }
            missingId = R.id.modeToggleLayout;
            final LinearLayout modeToggleLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.modeToggleLayout, root);
            if (modeToggleLayout == null) { break bind; }
            missingId = R.id.chartLayout;
            final LinearLayout chartLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.chartLayout, root);
            if (chartLayout == null) { break bind; }
            missingId = R.id.signalLayout;
            final LinearLayout signalLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.signalLayout, root);
            if (signalLayout == null) { break bind; }
            missingId = R.id.graphLayout;
            final LinearLayout graphLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.graphLayout, root);
            if (graphLayout == null) { break bind; }
            // The root view is the outer LinearLayout; it is passed to the binding twice, once as
            // its root and once as mainLayout.
            final LinearLayout mainLayout = (LinearLayout) root;
            missingId = R.id.permission_layout;
            final LinearLayout permissionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.permission_layout, root);
            if (permissionLayout == null) { break bind; }
            missingId = R.id.scannerLayout;
            final LinearLayout scannerLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.scannerLayout, root);
            if (scannerLayout == null) { break bind; }
            missingId = R.id.connecting_progress;
            final ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.connecting_progress, root);
            if (progressBar == null) { break bind; }
            missingId = R.id.recycler_view;
            final RecyclerView wifiList = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, root);
            if (wifiList == null) { break bind; }
            missingId = R.id.ratingList;
            final RecyclerView summaryList = (RecyclerView) ViewFinder.findChildViewById(R.id.ratingList, root);
            if (summaryList == null) { break bind; }
            missingId = R.id.tabScanner;
            final TextView tabScanner = (TextView) ViewFinder.findChildViewById(R.id.tabScanner, root);
            if (tabScanner == null) { break bind; }
            missingId = R.id.tabGraph;
            final TextView tabGraph = (TextView) ViewFinder.findChildViewById(R.id.tabGraph, root);
            if (tabGraph == null) { break bind; }
            missingId = R.id.toolbar;
            final View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, root);
            if (toolbarView == null) { break bind; }
            final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            missingId = R.id.channelRangeText;
            final TextView channelRangeText = (TextView) ViewFinder.findChildViewById(R.id.channelRangeText, root);
            if (channelRangeText == null) { break bind; }
            missingId = R.id.permission_button;
            final TextView grantPermissionButton = (TextView) ViewFinder.findChildViewById(R.id.permission_button, root);
            if (grantPermissionButton == null) { break bind; }
            missingId = R.id.selectedBand;
            final TextView captionText = (TextView) ViewFinder.findChildViewById(R.id.selectedBand, root);
            if (captionText == null) { break bind; }
            missingId = R.id.bestChannelsText;
            final TextView detailText = (TextView) ViewFinder.findChildViewById(R.id.bestChannelsText, root);
            if (detailText == null) { break bind; }
            missingId = R.id.selectedBssid;
            final TextView summaryText = (TextView) ViewFinder.findChildViewById(R.id.selectedBssid, root);
            if (summaryText == null) { break bind; }
            missingId = R.id.selectedChannel;
            final TextView statusText = (TextView) ViewFinder.findChildViewById(R.id.selectedChannel, root);
            if (statusText == null) { break bind; }
            missingId = R.id.selectedLevel;
            final TextView legendText = (TextView) ViewFinder.findChildViewById(R.id.selectedLevel, root);
            if (legendText == null) { break bind; }
            missingId = R.id.selectedDistance;
            final TextView noteText = (TextView) ViewFinder.findChildViewById(R.id.selectedDistance, root);
            if (noteText == null) { break bind; }
            missingId = R.id.permission_message;
            final TextView permissionMessage = (TextView) ViewFinder.findChildViewById(R.id.permission_message, root);
            if (permissionMessage == null) { break bind; }
            missingId = R.id.permission_title;
            // These two views are only checked for presence and are not kept in the binding.
            if ((TextView) ViewFinder.findChildViewById(R.id.permission_title, root) == null) { break bind; }
            missingId = R.id.connectedLabel;
            if ((TextView) ViewFinder.findChildViewById(R.id.connectedLabel, root) == null) { break bind; }
            missingId = R.id.selectedSecurity;
            final TextView footnoteText = (TextView) ViewFinder.findChildViewById(R.id.selectedSecurity, root);
            if (footnoteText == null) { break bind; }
            missingId = R.id.selectedSsid;
            final TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.selectedSsid, root);
            if (titleText == null) { break bind; }
            analyzerBinding = new ActivityWifiAnalyzerBinding(mainLayout, card, contentFrame, actionIcon,
                    chart24Ghz, chart5Ghz, tab24Ghz, defaultModeButton,
                    tab5Ghz, signalModeButton, modeToggleLayout, chartLayout,
                    signalLayout, graphLayout, mainLayout, permissionLayout,
                    scannerLayout, progressBar, wifiList, summaryList, tabScanner,
                    tabGraph, toolbar, channelRangeText, grantPermissionButton, captionText, detailText,
                    summaryText, statusText, legendText, noteText, permissionMessage,
                    footnoteText, titleText);
            setContentView(mainLayout);
            setupToolbar(analyzerBinding.toolbar, getString(R.string.wifi_analyzer), true);
            // The provider keeps one WifiViewModel for the activity across configuration changes,
            // so its WifiScanner can still be running when onCreate runs again.
            viewModel = new ViewModelProvider(this).get(WifiViewModel.class);
            analyzerBinding.wifiList.setLayoutManager(new LinearLayoutManager(this));
            analyzerBinding.wifiList.setNestedScrollingEnabled(false);
            // Item animations are turned off on both lists.
            analyzerBinding.wifiList.setItemAnimator(null);
            analyzerBinding.summaryList.setLayoutManager(new LinearLayoutManager(this));
            analyzerBinding.summaryList.setNestedScrollingEnabled(false);
            analyzerBinding.summaryList.addItemDecoration(new ListDividerDecoration(this));
            analyzerBinding.summaryList.setItemAnimator(null);
            channels = getResources().getStringArray(R.array.channels);
            channelAdapter = new WifiNetworkAdapter(this);
            analyzerBinding.wifiList.setAdapter(channelAdapter);
            // Adapter and list share the networks instance, so changes to the list must be
            // followed by an adapter notify to show.
            networkAdapter = new SummaryAdapter(networks, 3);
            analyzerBinding.summaryList.setAdapter(networkAdapter);
            // Observers are tied to this activity's lifecycle, so they stop getting updates once
            // it is destroyed.
            viewModel.scanLiveData.observe(this, new WifiScanObserver(this, 1));
            viewModel.scanSummaryLiveData.observe(this, new WifiScanObserver(this, 2));
            analyzerBinding.tabScanner.setOnClickListener(new WifiToolbarClickListener(this, 0));
            analyzerBinding.tabGraph.setOnClickListener(new WifiToolbarClickListener(this, 1));
            analyzerBinding.tab24Ghz.setOnClickListener(new WifiAnalyzerClickListener(this, 0));
            analyzerBinding.tab5Ghz.setOnClickListener(new WifiAnalyzerClickListener(this, 1));
            analyzerBinding.defaultModeButton.setOnClickListener(new WifiAnalyzerClickListener(this, 2));
            analyzerBinding.signalModeButton.setOnClickListener(new WifiAnalyzerClickListener(this, 3));
            analyzerBinding.selectedIcon.setOnClickListener(new WifiToolbarClickListener(this, 2));
            analyzerBinding.contentFrame.setVisibility(View.GONE);
            analyzerBinding.scannerLayout.setVisibility(View.GONE);
            analyzerBinding.permissionLayout.setVisibility(View.GONE);
            analyzerBinding.graphLayout.setVisibility(View.GONE);
            // A visible progress bar makes updateChartVisibility return early and gives
            // setSignalGraphVisible false from checkLocationPermission, so the charts stay hidden
            // until the progress bar is hidden.
            analyzerBinding.progressBar.setVisibility(View.VISIBLE);
            // Stops a scanner that a retained view model may still be running, before selectTab's
            // permission check can start it again with this activity's listeners.
            stopScan();
            // Runs before the charts are set up, and may already call startScan through
            // checkLocationPermission.
            selectTab(R.id.tabScanner);
            setupChart(analyzerBinding.chart24Ghz);
            setupChart(analyzerBinding.chart5Ghz);
            selectFirstChartTab();
            // Leaves the default mode button selected; setSignalGraphVisible is still called with
            // true, so the signal and mode layouts are made visible.
            toggleGraphMode(false);
            MiscHelper.getInstance().showInterstitialAd(this);
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only through a break in the block above, and names the resource id of the first
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the scanner's receiver and drops its listeners so they no longer point at
        // this activity's live data.
        stopScan();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on each start, so the banner is requested again each time the activity becomes
        // visible.
        BannerAdManager.getInstance().showBanner(analyzerBinding.mainLayout);
    }

    /**
     * With true, shows the signal and mode layouts and the selected-network panel; with false,
     * hides the signal and mode layouts and leaves the panel as it is.
     */
    public final void setSignalGraphVisible(final boolean visible) {
        if (visible) {
            analyzerBinding.signalLayout.setVisibility(View.VISIBLE);
            analyzerBinding.modeToggleLayout.setVisibility(View.VISIBLE);
            final WifiViewModel viewModel = this.viewModel;
            final boolean signalSelected = analyzerBinding.signalModeButton.isSelected();
            final WifiScanner wifiScanner = (WifiScanner) viewModel.scannerRepository.obj;
            // The mode is passed to the scanner, and a summary is published, only while it is
            // running; otherwise nothing reaches the scanner.
            if (wifiScanner.started) {
                wifiScanner.band5Selected = signalSelected;
                wifiScanner.publishSummary();
            }
            analyzerBinding.selectedNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            analyzerBinding.modeToggleLayout.setVisibility(View.GONE);
            analyzerBinding.signalLayout.setVisibility(View.GONE);
        }
    }

    public final void checkLocationPermission() {
        // Both location permissions are passed to NetworkUtils.hasPermissions; when it returns
        // false, the permission layout is shown in place of content.
        if (NetworkUtils.hasPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, this)) {
            if (analyzerBinding.tabScanner.isSelected()) {
                analyzerBinding.scannerLayout.setVisibility(View.VISIBLE);
                analyzerBinding.contentFrame.setVisibility(View.VISIBLE);
                // Passes true only once the progress bar is GONE, so the chart does not appear
                // during loading.
                updateChartVisibility(analyzerBinding.progressBar.getVisibility() == View.GONE);
            } else if (analyzerBinding.tabGraph.isSelected()) {
                analyzerBinding.scannerLayout.setVisibility(View.GONE);
                analyzerBinding.graphLayout.setVisibility(View.VISIBLE);
                analyzerBinding.contentFrame.setVisibility(View.VISIBLE);
                setSignalGraphVisible(analyzerBinding.progressBar.getVisibility() == View.GONE);
            }
            analyzerBinding.permissionLayout.setVisibility(View.GONE);
            // From Android P on, scanning also requires the GPS provider to be on; when it is off,
            // a LocationUpdateTask is shown and no scan starts here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final LocationHelper locationHelper = new LocationHelper(this);
                if (((LocationManager) locationHelper.locationManager).isProviderEnabled("gps")) {
                    startScan();
                } else {
                    new LocationUpdateTask(this, this, locationHelper).show();
                }
            } else {
                startScan();
            }
        } else {
            analyzerBinding.contentFrame.setVisibility(View.GONE);
            analyzerBinding.permissionLayout.setVisibility(View.VISIBLE);
            // The listener is set again each time the permission layout is shown.
            analyzerBinding.grantPermissionButton.setOnClickListener(new WifiToolbarClickListener(this, 3));
            // The message string is parsed as HTML, so markup in it is rendered.
            analyzerBinding.permissionMessage.setText(NetworkUtils.fromHtmlCompat(getString(R.string.msg_location_permission)));
        }
    }

    public final void startScan() {
        // The null check on viewModel keeps calls that run before onCreate assigns the view model
        // from failing.
        if (NetworkUtils.hasPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, this) && viewModel != null) {
            final WifiViewModel viewModel = this.viewModel;
            final PreferencesHolder preferencesHolder = viewModel.scannerRepository;
            // A scanner that is already started is left as it is, so repeated calls do not rewire
            // listeners or rebuild the channel maps.
            if (!((WifiScanner) preferencesHolder.obj).started) {
                final androidx.lifecycle.MutableLiveData liveData = viewModel.scanLiveData;
                // Throws NullPointerException if the view model has no scan live data, before any
                // scanner state is changed.
                Objects.requireNonNull(liveData);
                final ViewModelListener dispatcher = new ViewModelListener(liveData);
                final Callback callback = new Callback(11, viewModel);
                final WifiScanner wifiScanner = (WifiScanner) preferencesHolder.obj;
                // Scanner results go through this listener to scanLiveData, which the observers
                // registered in onCreate receive.
                wifiScanner.listener = dispatcher;
                final HashMap cache = wifiScanner.cache;
                wifiScanner.dispatcher = callback;
                final Context context = wifiScanner.context;
                final SparseIntArray levelsSecondary = wifiScanner.band5Channels;
                // 2.4 GHz frequencies
                for (int frequency = 2412; frequency <= 2472; frequency += 5) {
                    wifiScanner.band24Channels.put(frequency, WifiScanner.frequencyToChannel(frequency));
                }
                // 5 GHz frequencies
                for (int frequency = 5170; frequency <= 5320; frequency += 10) {
                    levelsSecondary.put(frequency, WifiScanner.frequencyToChannel(frequency));
                }
                for (int frequency = 5500; frequency <= 5640; frequency += 10) {
                    levelsSecondary.put(frequency, WifiScanner.frequencyToChannel(frequency));
                }
                for (int frequency = 5660; frequency <= 5720; frequency += 10) {
                    levelsSecondary.put(frequency, WifiScanner.frequencyToChannel(frequency));
                }
                for (int frequency = 5745; frequency <= 5805; frequency += 10) {
                    levelsSecondary.put(frequency, WifiScanner.frequencyToChannel(frequency));
                }
                levelsSecondary.put(5825, WifiScanner.frequencyToChannel(5825));
                // A non-empty cache lets the scanner start right away. Otherwise a TaskRunner
                // fills it on a new thread and is handed fillCallback.
                if (cache.size() > 0) {
                    wifiScanner.start();
                } else {
                    final Callback fillCallback = new Callback(7, wifiScanner);
                    if (cache.size() > 0) {
                        wifiScanner.start();
                    } else {
                        // The cache is filled off the main thread, so start is not called on this
                        // path.
                        new Thread(new TaskRunner(wifiScanner, context, fillCallback, 1)).start();
                    }
                }
            }
        }
    }

    public final void stopScan() {
        // Safe to call before the view model exists, as onCreate does; in that case nothing
        // happens.
        final WifiViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final WifiScanner wifiScanner = (WifiScanner) viewModel.scannerRepository.obj;
            // Callbacks are removed and the receiver unregistered only when started, since
            // unregistering a receiver that is not registered throws IllegalArgumentException.
            if (wifiScanner.started) {
                wifiScanner.handler.removeCallbacks(wifiScanner.scanTask);
                wifiScanner.context.unregisterReceiver(wifiScanner.scanReceiver);
                // Clearing both hooks stops any later scan results from reaching the view model
                // after a stop.
                wifiScanner.listener = null;
                wifiScanner.dispatcher = null;
            }
            // Reset whether or not the scanner was running, so the next startScan always wires it
            // up again.
            wifiScanner.started = false;
        }
    }

    public final void refreshLineColors() {
        // Restores every line to its own network's color first, so a line greyed out by an earlier
        // call gets its color back.
        for (final WifiNetwork value : (Set<WifiNetwork>) this.datasetsByNetwork.keySet()) {
            ((LineDataSet) datasetsByNetwork.get(value)).setColor(value.color);
            ((LineDataSet) datasetsByNetwork.get(value)).setValueTextColor(value.color);
            ((LineDataSet) datasetsByNetwork.get(value)).fillColor = value.color;
        }
        // Only the chart of the selected band tab is checked and redrawn; the other chart's lines
        // keep their colors until that tab is shown.
        if (analyzerBinding.tab24Ghz.isSelected()) {
            final WifiNetwork selectedNetwork = this.selectedNetwork;
            if (selectedNetwork != null) {
                final Iterator dataSets = analyzerBinding.chart24Ghz.getLineData().dataSets.iterator();
                boolean found = false;
                while (!found && dataSets.hasNext()) {
                    // The search stops at the first line whose label matches the selected
                    // network's SSID followed by its BSSID, ignoring case.
                    found = ((LineDataSet) dataSets.next()).label.equalsIgnoreCase(selectedNetwork.getSsid() + this.selectedNetwork.getBssid());
                }
                // Grey out every other network once the selected one is on the chart.
                if (found) {
                    // If the selected network has no line on this chart, every line keeps its own
                    // color.
                    for (final LineDataSet set : (ArrayList<LineDataSet>) analyzerBinding.chart24Ghz.getLineData().dataSets) {
                        if (!set.label.equalsIgnoreCase(this.selectedNetwork.getSsid() + this.selectedNetwork.getBssid())) {
                            set.setColor(Color.GRAY);
                            set.setValueTextColor(Color.GRAY);
                            set.fillColor = Color.GRAY;
                        }
                    }
                }
            }
            // Colors were changed on the data sets in place, so the data is marked changed and the
            // chart invalidated to redraw it.
            analyzerBinding.chart24Ghz.getLineData().notifyDataChanged();
            analyzerBinding.chart24Ghz.invalidate();
        }
        else {
            if (this.selectedNetwork != null) {
                final Iterator dataSets = analyzerBinding.chart5Ghz.getLineData().dataSets.iterator();
                boolean found = false;
                while (!found && dataSets.hasNext()) {
                    // Same search as for the 2.4 GHz chart, run on the 5 GHz chart's lines.
                    found = ((LineDataSet) dataSets.next()).label.equalsIgnoreCase(this.selectedNetwork.getSsid() + this.selectedNetwork.getBssid());
                }
                if (found) {
                    for (final LineDataSet set : (ArrayList<LineDataSet>) analyzerBinding.chart5Ghz.getLineData().dataSets) {
                        if (!set.label.equalsIgnoreCase(this.selectedNetwork.getSsid() + this.selectedNetwork.getBssid())) {
                            set.setColor(Color.GRAY);
                            set.setValueTextColor(Color.GRAY);
                            set.fillColor = Color.GRAY;
                        }
                    }
                }
            }
            // Marks the 5 GHz chart's data changed and invalidates it so the new colors are drawn.
            analyzerBinding.chart5Ghz.getLineData().notifyDataChanged();
            analyzerBinding.chart5Ghz.invalidate();
        }
    }
}
