/*
 * Shows network traffic for a chosen period as a bar chart, as total, download and upload figures,
 * and as a three-column grid of usage rows, once the needed permissions are granted. onCreate
 * binds every view and sets up the three charts. It then selects the week tab, registers the
 * view-model observers, checks permissions and calls refreshData, which asks the
 * UsageStatsViewModel for data for the selected tab. The tabs' selected state is the state these
 * methods share: selectPeriod sets it, and refreshData and bindBarChart read it to decide what to
 * load, how to zoom and which period name to show. updatePermissionState decides whether the
 * charts or the permission prompt is visible.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import billing.MiscHelper;

import app.model.TrafficData;
import app.model.TrafficPeriod;
import app.model.TrafficSummary;

import databinding.DataUsageBinding;

import app.viewmodel.UsageStatsViewModel;

import app.ui.AxisFormatter;
import app.ui.BaseActivity;
import app.ui.DataUsageAdapter;
import app.ui.DataUsageCallbacks;
import app.ui.DataUsageClickListener;
import app.ui.DataUsageObserver;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.RoundedRectBarChart;

import views.ViewFinder;

import java.util.ArrayList;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

import app.speedtest.BannerAdManager;
import app.speedtest.NetworkUtils;

import theme.ThemeColors;

import bindings.ToolbarBinding;

import usage.UsageStatsReader;

import nativeads.NativeAdHolder;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.utils.Utils;

public class DataUsageActivity extends BaseActivity {
    /**
     * Grid adapter over usageList; refreshData empties that list and then notifies this adapter.
     */
    public DataUsageAdapter adapter;
    public UsageStatsViewModel viewModel;
    public DataUsageBinding dataUsageBinding;
    /**
     * Owned by the activity and handed to the adapter in onCreate, so clearing it here empties the
     * grid once the adapter is notified.
     */
    public final ArrayList usageList = new ArrayList<>();
    /**
     * Period code kept in step with the tabs by selectPeriod: 1 for today, 2 for the week tab, 3
     * for month. It starts at 2 to match the week tab that onCreate selects.
     */
    public int selectedPeriod = 2;
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it reaches STARTED as the result API requires. Results go to a
     * DataUsageObserver built with argument 2.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DataUsageObserver(this, 2));

    /**
     * Replaces whatever the chart shows with one bar per TrafficPeriod in usageData.items and
     * labels the x axis from usageData.labels. It then writes the totals from usageData.summary
     * into the text views. The tab selection decides the period name in the summary sentence and
     * whether the chart gets its one-time zoom.
     */
    public final void bindBarChart(TrafficSummary usageData, BarChart barChart) {
        ArrayList list = usageData.items;
        TrafficData usageTotals = usageData.summary;
        // Drop the previous data sets and reset the chart before binding new data
        if (barChart.getBarData() != null) {
            ChartData barData = barChart.getBarData();
            ArrayList dataSets = barData.dataSets;
            if (dataSets != null) {
                dataSets.clear();
            }
            barData.notifyDataChanged();
        }
        // Nulling the data, the highlight indices and the last touch highlight leaves no entry or
        // highlight from the previous binding, and the offsets are recalculated on the next draw.
        barChart.data = null;
        barChart.offsetsCalculated = false;
        barChart.indicesToHighlight = null;
        barChart.chartTouchListener.lastHighlighted = null;
        barChart.invalidate();
        AxisBase xAxis = barChart.getXAxis();
        // The x-axis formatter is put back to a default numeric one and the chart is redrawn
        // before the index labels for the new data are installed.
        xAxis.axisValueFormatter = new DefaultAxisValueFormatter(xAxis.decimals);
        barChart.invalidate();
        // IndexAxisValueFormatter maps x value i to labels entry i, which matches the x positions
        // the bars get below.
        barChart.getXAxis().axisValueFormatter = new IndexAxisValueFormatter(usageData.labels);
        ArrayList entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Bar i sits at x = i with a height equal to that period's total traffic. For example,
            // items with totals 10, 0 and 25 give bars at x 0, 1 and 2 with those heights.
            Entry barEntry = new BarEntry(i, ((TrafficPeriod) list.get(i)).traffic.getTotal());
            // The TrafficPeriod is attached to the entry so that a value-selection callback can
            // read it back.
            barEntry.data = list.get(i);
            entries.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(entries);
        barDataSet.valueFormatter = new AxisFormatter(2);
        // The value text and bar colours come from theme attributes, and the 11 dp text size is
        // converted to pixels, so labels follow the current theme and screen density.
        barDataSet.setValueTextColor(ThemeColors.getInstance().resolveColor(this, R.attr.textColorTitle));
        barDataSet.valueTextSize = Utils.convertDpToPixel(11.0f);
        barDataSet.setColor(ThemeColors.getInstance().resolveColor(this, R.attr.colorAccent));
        barChart.setData(new BarData(barDataSet));
        // After setData, notifyDataSetChanged makes the chart recompute its ranges for the new set
        // before the redraw.
        barChart.notifyDataSetChanged();
        barDataSet.calcMinMax();
        barChart.invalidate();
        // The tabs are checked in priority order: month, then today, and otherwise week, so the
        // week name is also used when no tab is selected.
        String periodName = this.dataUsageBinding.monthTab.isSelected() ? getString(R.string.data_usage_month) : this.dataUsageBinding.todayTab.isSelected() ? getString(R.string.data_usage_today) : getString(R.string.data_usage_week);
        if (this.dataUsageBinding.monthTab.isSelected()) {
            // The chart's tag records that the initial zoom has been done, so only the first
            // binding of this chart zooms and scrolls, and later bindings keep the user's
            // viewport.
            if (barChart.getTag() == null) {
                barChart.setTag(Boolean.TRUE);
                barChart.zoom(-4.0f, 0.0f, 0.0f, 0.0f);
                barChart.zoom(4.0f, 0.0f, 0.0f, 0.0f);
                // Scrolls so the last bar, at x = list.size() - 1, is in view; with 30 items that
                // is x = 29.
                barChart.moveViewToX(list.size() - 1);
            }
        } else if (this.dataUsageBinding.todayTab.isSelected() && barChart.getTag() == null && list.size() > 13) {
            barChart.setTag(Boolean.TRUE);
            barChart.zoom(-2.0f, 0.0f, 0.0f, 0.0f);
            barChart.zoom(2.0f, 0.0f, 0.0f, 0.0f);
            barChart.moveViewToX(list.size() - 1);
        }
        // The total here is upload plus download, while the summary sentence uses
        // usageTotals.getTotal().
        this.dataUsageBinding.totalText.setText(NetworkUtils.formatBytes(usageTotals.txBytes + usageTotals.rxBytes));
        // All three figures are byte counts formatted by NetworkUtils.formatBytes.
        this.dataUsageBinding.downloadText.setText(NetworkUtils.formatBytes(usageTotals.rxBytes));
        this.dataUsageBinding.uploadText.setText(NetworkUtils.formatBytes(usageTotals.txBytes));
        // The summary string takes the formatted total as its first argument and the period name
        // chosen above as its second.
        this.dataUsageBinding.summaryText.setText(String.format(getString(R.string.data_usage_summary), NetworkUtils.formatBytes(usageTotals.getTotal()), periodName));
    }

    /**
     * Does nothing without the required permissions. Otherwise it shows the progress bar, hides
     * and empties the grid, and requests usage and per-type data for the selected tab's period
     * code (today 1, month 3, week 2, the same codes selectPeriod stores). If no tab is selected
     * no period request is made, but the all-time total is still posted.
     */
    public final void refreshData() {
        if (NetworkUtils.hasRequiredPermissions(this)) {
            this.dataUsageBinding.progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the grid keeps its place in the layout while data
            // loads.
            this.dataUsageBinding.usageRecycler.setVisibility(View.INVISIBLE);
            this.usageList.clear();
            // Notifying right after clearing keeps the adapter from showing rows that are no
            // longer in usageList.
            this.adapter.notifyDataSetChanged();
            if (this.dataUsageBinding.todayTab.isSelected()) {
                this.viewModel.loadUsage(1);
                this.viewModel.loadByType(1);
            } else if (this.dataUsageBinding.monthTab.isSelected()) {
                this.viewModel.loadUsage(3);
                this.viewModel.loadByType(3);
            } else if (this.dataUsageBinding.weekTab.isSelected()) {
                this.viewModel.loadUsage(2);
                this.viewModel.loadByType(2);
            }
            UsageStatsViewModel dataUsageViewModel = this.viewModel;
            MutableLiveData usageRequest = dataUsageViewModel.rangeLiveData;
            UsageStatsReader usageReader = (UsageStatsReader) dataUsageViewModel.repository.source;
            // Reads the total traffic from time 0 to now on the calling thread and hands it to
            // rangeLiveData; postValue delivers it to observers on the main thread.
            usageRequest.postValue(usageReader.getTotalTraffic(0L, System.currentTimeMillis()));
        }
    }

    /**
     * Gives each chart the same look and touch behaviour. There is no grid background, border,
     * description, left or right axis, legend or no-data text. X-axis labels use the theme title
     * colour, one label per whole x value, and only horizontal drag and zoom are allowed.
     */
    public final void setupChart(BarChart barChart) {
        barChart.setDrawGridBackground(false);
        barChart.setOnChartValueSelectedListener(new DataUsageCallbacks(this));
        barChart.setDrawBarShadow(false);
        barChart.getXAxis().textColor = ThemeColors.getInstance().resolveColor(this, R.attr.textColorTitle);
        barChart.setNoDataText("");
        barChart.setDrawBorders(false);
        Description description = new Description();
        description.enabled = false;
        barChart.setDescription(description);
        ChartAnimator chartAnimator = barChart.animator;
        // Animates the chart animator's phaseY from 0 to 1 over one second with ease-in-out
        // easing. The chart's update listener redraws on each step, so the bars grow from the axis
        // to full height.
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0f, 1.0f);
        phaseAnimator.setInterpolator(Easing.EaseInOutQuad);
        phaseAnimator.setDuration(1000L);
        phaseAnimator.addUpdateListener(chartAnimator.updateListener);
        phaseAnimator.start();
        barChart.fitScreen();
        XAxis xAxis = barChart.getXAxis();
        xAxis.position = 2;
        // A granularity of 1 keeps axis labels on whole x values, the same positions as the bar
        // indices the index formatter labels.
        xAxis.granularity = 1.0f;
        xAxis.granularityEnabled = true;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = false;
        barChart.getAxisLeft().enabled = false;
        barChart.setDragDecelerationEnabled(false);
        barChart.getAxisRight().enabled = false;
        Legend legend = barChart.getLegend();
        barChart.getLegend().enabled = false;
        legend.form = 6;
        legend.setTextSize(11.0f);
        legend.verticalAlignment = 3;
        legend.horizontalAlignment = 1;
        legend.orientation = 1;
        barChart.setDrawValueAboveBar(true);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleXEnabled(true);
        // Vertical scaling, pinch zoom and double-tap zoom are all off, so the user can change
        // only the horizontal scale and bar heights stay on one scale.
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Makes the tab matching viewId the only selected one, shows only its chart, and stores its
     * period code in selectedPeriod. All tabs and charts are reset first, so an id that matches no
     * tab leaves no tab selected, every chart hidden and selectedPeriod unchanged.
     */
    public final void selectPeriod(int viewId) {
        this.dataUsageBinding.monthTab.setSelected(false);
        this.dataUsageBinding.todayTab.setSelected(false);
        this.dataUsageBinding.weekTab.setSelected(false);
        this.dataUsageBinding.todayChart.setVisibility(View.GONE);
        this.dataUsageBinding.weekChart.setVisibility(View.GONE);
        this.dataUsageBinding.monthChart.setVisibility(View.GONE);
        if (viewId == R.id.btn1Day) {
            this.selectedPeriod = 1;
            this.dataUsageBinding.todayTab.setSelected(true);
            this.dataUsageBinding.todayChart.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btn1Month) {
            this.selectedPeriod = 3;
            this.dataUsageBinding.monthTab.setSelected(true);
            this.dataUsageBinding.monthChart.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btnAllTime) {
            this.selectedPeriod = 2;
            this.dataUsageBinding.weekTab.setSelected(true);
            this.dataUsageBinding.weekChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the usage card, chart card and chart container together; GONE also removes
     * them from the layout.
     */
    public final void setChartVisible(boolean visible) {
        if (visible) {
            this.dataUsageBinding.usageCard.setVisibility(View.VISIBLE);
            this.dataUsageBinding.chartCard.setVisibility(View.VISIBLE);
            this.dataUsageBinding.chartContainer.setVisibility(View.VISIBLE);
        } else {
            this.dataUsageBinding.usageCard.setVisibility(View.GONE);
            this.dataUsageBinding.chartCard.setVisibility(View.GONE);
            this.dataUsageBinding.chartContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows either the charts or the permission prompt, never both. When permissions are missing
     * it wires the prompt's button and picks a message. From Android Q on there is one fixed
     * message; before that, the message names the missing permission, or both.
     */
    public final void updatePermissionState() {
        if (NetworkUtils.hasRequiredPermissions(this)) {
            this.dataUsageBinding.permissionLayout.setVisibility(View.GONE);
            setChartVisible(true);
            return;
        }
        setChartVisible(false);
        this.dataUsageBinding.permissionLayout.setVisibility(View.VISIBLE);
        this.dataUsageBinding.permissionButton.setOnClickListener(new DataUsageClickListener(this, 0));
        if (NetworkUtils.isAndroidQOrLater()) {
            this.dataUsageBinding.permissionMessage.setText(NetworkUtils.fromHtmlCompat(getString(R.string.permission_usage_q_message)));
            return;
        }
        // One of the two permissions is granted: name the one that is still missing
        if (NetworkUtils.hasUsageStatsPermission(this) || NetworkUtils.hasPhoneStatePermission(this)) {
            if (!NetworkUtils.hasUsageStatsPermission(this)) {
                this.dataUsageBinding.permissionMessage.setText(NetworkUtils.fromHtmlCompat(getString(R.string.permission_usage_message)));
                return;
            } else {
                // If both checks pass here even though hasRequiredPermissions failed, the message
                // text is left as it was.
                if (NetworkUtils.hasPhoneStatePermission(this)) {
                    return;
                }
                this.dataUsageBinding.permissionMessage.setText(NetworkUtils.fromHtmlCompat(getString(R.string.permission_phone_message)));
                return;
            }
        }
        // Reached only when neither the usage-stats nor the phone-state permission is held.
        this.dataUsageBinding.permissionMessage.setText(NetworkUtils.fromHtmlCompat(getString(R.string.permission_both_message)));
    }

    /**
     * Each view is looked up in turn, and missingId records the id being looked up. If any view is
     * missing, the code drops to the throw, which names that id.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_data_usage, null, false);
        int missingId = R.id.usage_card;
        CardView usageCard = (CardView) ViewFinder.findChildViewById(R.id.usage_card, rootView);
        if (usageCard != null) {
            missingId = R.id.chart_card;
            CardView chartCard = (CardView) ViewFinder.findChildViewById(R.id.chart_card, rootView);
            if (chartCard != null) {
                missingId = R.id.chart1Day;
                RoundedRectBarChart todayChart = (RoundedRectBarChart) ViewFinder.findChildViewById(R.id.chart1Day, rootView);
                if (todayChart != null) {
                    missingId = R.id.chart1Month;
                    RoundedRectBarChart monthChart = (RoundedRectBarChart) ViewFinder.findChildViewById(R.id.chart1Month, rootView);
                    if (monthChart != null) {
                        missingId = R.id.chartAllTime;
                        RoundedRectBarChart weekChart = (RoundedRectBarChart) ViewFinder.findChildViewById(R.id.chartAllTime, rootView);
                        if (weekChart != null) {
                            missingId = R.id.chart_container;
                            FrameLayout chartContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.chart_container, rootView);
                            if (chartContainer != null) {
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                missingId = R.id.permission_layout;
                                LinearLayout permissionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.permission_layout, rootView);
                                if (permissionLayout != null) {
                                    missingId = R.id.info_card;
                                    CardView summaryCard = (CardView) ViewFinder.findChildViewById(R.id.info_card, rootView);
                                    if (summaryCard != null) {
                                        missingId = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar, rootView);
                                        if (progressBar != null) {
                                            missingId = R.id.recycler_view;
                                            RecyclerView usageRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, rootView);
                                            if (usageRecycler != null) {
                                                missingId = R.id.btn1Day;
                                                TextView todayTab = (TextView) ViewFinder.findChildViewById(R.id.btn1Day, rootView);
                                                if (todayTab != null) {
                                                    missingId = R.id.btn1Month;
                                                    TextView monthTab = (TextView) ViewFinder.findChildViewById(R.id.btn1Month, rootView);
                                                    if (monthTab != null) {
                                                        missingId = R.id.btnAllTime;
                                                        TextView weekTab = (TextView) ViewFinder.findChildViewById(R.id.btnAllTime, rootView);
                                                        if (weekTab != null) {
                                                            missingId = R.id.toolbar;
                                                            View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, rootView);
                                                            if (toolbarView != null) {
                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                missingId = R.id.permission_button;
                                                                TextView permissionButton = (TextView) ViewFinder.findChildViewById(R.id.permission_button, rootView);
                                                                if (permissionButton != null) {
                                                                    missingId = R.id.summary_text;
                                                                    TextView summaryText = (TextView) ViewFinder.findChildViewById(R.id.summary_text, rootView);
                                                                    if (summaryText != null) {
                                                                        missingId = R.id.tv_download;
                                                                        TextView downloadText = (TextView) ViewFinder.findChildViewById(R.id.tv_download, rootView);
                                                                        if (downloadText != null) {
                                                                            missingId = R.id.permission_message;
                                                                            TextView permissionMessage = (TextView) ViewFinder.findChildViewById(R.id.permission_message, rootView);
                                                                            if (permissionMessage != null) {
                                                                                missingId = R.id.permission_title;
                                                                                TextView labelText = (TextView) ViewFinder.findChildViewById(R.id.permission_title, rootView);
                                                                                if (labelText != null) {
                                                                                    missingId = R.id.total_text;
                                                                                    TextView totalText = (TextView) ViewFinder.findChildViewById(R.id.total_text, rootView);
                                                                                    if (totalText != null) {
                                                                                        missingId = R.id.tv_upload;
                                                                                        TextView uploadText = (TextView) ViewFinder.findChildViewById(R.id.tv_upload, rootView);
                                                                                        if (uploadText != null) {
                                                                                            // rootLayout fills two constructor slots; the
                                                                                            // binding's rootLayout field is the one onStart uses
                                                                                            // to host the banner.
                                                                                            this.dataUsageBinding = new DataUsageBinding(rootLayout, usageCard, chartCard, todayChart, monthChart, weekChart, chartContainer, rootLayout, permissionLayout, summaryCard, progressBar, usageRecycler, todayTab, monthTab, weekTab, toolbarBinding, permissionButton, summaryText, downloadText, permissionMessage, totalText, uploadText);
                                                                                            setContentView(rootLayout);
                                                                                            setupToolbar(this.dataUsageBinding.toolbarLayout, getString(R.string.data_usage_title), true);
                                                                                            this.viewModel = new ViewModelProvider(this).get(UsageStatsViewModel.class);
                                                                                            // Three columns for the usage grid, with nested
                                                                                            // scrolling turned off for it.
                                                                                            this.dataUsageBinding.usageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                            this.dataUsageBinding.usageRecycler.setNestedScrollingEnabled(false);
                                                                                            this.adapter = new DataUsageAdapter(this, this.usageList);
                                                                                            this.dataUsageBinding.usageRecycler.setAdapter(this.adapter);
                                                                                            // Both observers are registered before refreshData
                                                                                            // runs below, so the values it triggers reach them.
                                                                                            this.viewModel.usageLiveData.observe(this, new DataUsageObserver(this, 0));
                                                                                            this.viewModel.resultLiveData.observe(this, new DataUsageObserver(this, 1));
                                                                                            setupChart(this.dataUsageBinding.todayChart);
                                                                                            setupChart(this.dataUsageBinding.weekChart);
                                                                                            setupChart(this.dataUsageBinding.monthChart);
                                                                                            // Starts on the week tab, matching selectedPeriod's
                                                                                            // initial 2, so refreshData below loads the week
                                                                                            // period.
                                                                                            selectPeriod(R.id.btnAllTime);
                                                                                            this.dataUsageBinding.weekTab.setOnClickListener(new DataUsageClickListener(this, 1));
                                                                                            this.dataUsageBinding.monthTab.setOnClickListener(new DataUsageClickListener(this, 2));
                                                                                            this.dataUsageBinding.todayTab.setOnClickListener(new DataUsageClickListener(this, 3));
                                                                                            // Permission state is applied before refreshData,
                                                                                            // which itself returns early when permissions are
                                                                                            // missing.
                                                                                            updatePermissionState();
                                                                                            NativeAdHolder nativeAdHolder = new NativeAdHolder();
                                                                                            // The native ad is placed into the summary card.
                                                                                            nativeAdHolder.applyTo(this, this.dataUsageBinding.summaryCard, true);
                                                                                            refreshData();
                                                                                            MiscHelper.getInstance().showAdOrLoad(this);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, not only after creation, with the root layout as the banner's host.
        BannerAdManager.getInstance().showBanner(this.dataUsageBinding.rootLayout);
    }
}
