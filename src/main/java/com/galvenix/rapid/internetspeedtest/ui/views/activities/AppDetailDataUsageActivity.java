/*
 * Shows one app's network data usage, taken from the "app_data_usage" intent extra, for today, a
 * week or a month. The starting period comes from the "filter" extra, and selectFilter keeps three
 * things in step: the filter field, which filter view is selected, and which chart is visible. The
 * view model's LiveData feeds the charts. Each usage summary redraws both bar charts through
 * populateChart. Today's values go to an observer built from PreferencesHolder. loadUsage decides
 * what to fetch by reading the filter views' selected state, so it must run after selectFilter.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import billing.MiscHelper;

import models.AppDataUsage;
import models.DailyUsage;
import models.UsageSummary;
import models.UsageTotals;

import databinding.AppDetailDataUsageBinding;

import viewmodels.AppDataUsageViewModel;

import usage.UsageStatsReader;

import theme.ThemeColors;

import app.ui.AppDetailDataUsageClickListener;
import app.ui.AxisFormatter;
import app.ui.BaseActivity;

import app.telemetry.PreferencesHolder;

import androidx.lifecycle.ViewModelProvider;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.R;

import app.speedtest.BannerAdManager;
import app.speedtest.NetworkUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.utils.Utils;

/**
 * The filter codes are 1 for today, 2 for week and 3 for month. onCreate maps them to the filter
 * views, and loadUsage passes the same 2 and 3 to the view model.
 */
public class AppDetailDataUsageActivity extends BaseActivity {
    public static int defaultIndex;
    public AppDetailDataUsageBinding binding;
    public AppDataUsage appData;
    public AppDataUsageViewModel viewModel;
    public int filter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppDetailDataUsageBinding.inflate(getLayoutInflater());
        // A missing extra gives 2 (week). Any value other than 1 or 3 also falls through to the
        // week branch below.
        filter = getIntent().getIntExtra("filter", 2);
        // appData is dereferenced a few lines down with no check, so the intent must carry this
        // parcelable.
        appData = getIntent().getParcelableExtra("app_data_usage");
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, getString(R.string.data_usage_title), true);
        viewModel = new ViewModelProvider(this).get(AppDataUsageViewModel.class);

        binding.appName.setText(appData.appName);
        binding.totalUsageValue.setText(appData.totalUsage);
        binding.mobileUsageValue.setText(appData.mobileUsage);
        binding.wifiUsageValue.setText(appData.wifiUsage);

        // If the package cannot be found, the stack trace is printed and the icon keeps whatever
        // the layout set.
        try {
            Drawable drawable = getPackageManager().getApplicationIcon(appData.packageName);
            binding.appIcon.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewModel.loadState.observe(this, loadingState -> {
        });

        // Both charts are rebuilt from the same summary; selectFilter decides which of them is
        // visible.
        viewModel.dataUsageLiveData.observe(this, summary -> {
            populateChart(summary, binding.weeklyUsageChart);
            populateChart(summary, binding.monthlyUsageChart);
        });
        // Today's totals of the app: the pie and the texts (PreferencesHolder kind 5).
        viewModel.todayUsageLiveData.observe(this, new PreferencesHolder(5, this));


        styleChart(binding.weeklyUsageChart);
        styleChart(binding.monthlyUsageChart);

        binding.usageChart.setDrawHoleEnabled(true);
        binding.usageChart.setUsePercentValues(false);
        binding.usageChart.setEntryLabelTextSize(12f);
        binding.usageChart.setEntryLabelColor(ThemeColors.getInstance().resolveColor(this, R.attr.textColorTitle));
        binding.usageChart.setCenterText("Today Data Usage");
        binding.usageChart.setCenterTextSize(17f);
        binding.usageChart.getDescription().enabled = false;

        Legend legend = binding.usageChart.getLegend();
        legend.verticalAlignment = 1;
        legend.horizontalAlignment = 3;
        legend.orientation = 2;
        legend.enabled = false;

        // This must come before loadUsage, which fetches nothing unless one of the filter views is
        // selected.
        if (filter == 1) {
            selectFilter(R.id.filter_today);
        } else if (filter == 3) {
            selectFilter(R.id.filter_month);
        } else {
            selectFilter(R.id.filter_week);
        }

        binding.filterWeek.setOnClickListener(new AppDetailDataUsageClickListener(this, 0));
        binding.filterMonth.setOnClickListener(new AppDetailDataUsageClickListener(this, 1));
        binding.filterToday.setOnClickListener(new AppDetailDataUsageClickListener(this, 2));

        loadUsage();

        MiscHelper.getInstance().showAdOrLoad(this);
    }

    /**
     * Bar i stands for dailyUsages[i] and is drawn at x = i, so summary.labels must line up index
     * by index. For example, seven daily entries give bars at x 0 to 6, labelled labels[0] to
     * labels[6]. Each bar's height is that day's total bytes.
     */
    public final void populateChart(UsageSummary summary, BarChart barChart) {
        ArrayList<DailyUsage> usage = summary.dailyUsages;
        UsageTotals totals = summary.totals;

        // Existing values are cleared before the chart itself, so no old bar survives into the new
        // data set.
        if (barChart.getBarData() != null) {
            barChart.getBarData().clearValues();
        }
        barChart.clear();

        // Reset to the default formatter before the new labels are applied
        AxisBase xAxis = barChart.getXAxis();
        xAxis.axisValueFormatter = new DefaultAxisValueFormatter(xAxis.decimals);
        barChart.invalidate();
        barChart.getXAxis().axisValueFormatter = new IndexAxisValueFormatter(summary.labels);

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < usage.size(); i++) {
            DailyUsage data = usage.get(i);
            barEntries.add(new BarEntry(i, data.totals.getTotalBytes()));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries);
        barDataSet.valueFormatter = new AxisFormatter(0);
        barDataSet.setValueTextColor(ThemeColors.getInstance().resolveColor(this, R.attr.textColorTitle));
        barDataSet.valueTextSize = Utils.convertDpToPixel(11f);
        barDataSet.setColor(ThemeColors.getInstance().resolveColor(this, R.attr.colorAccent));

        BarData barData = new BarData(barDataSet);

        barChart.setData(barData);
        barChart.notifyDataSetChanged();

        // Min and max are recomputed after the data is attached, and then the chart is redrawn
        // with them.
        barDataSet.calcMinMax();
        barChart.invalidate();
        // Only the month filter picks the month wording; week and today both get the week string.
        String dataUsageText = binding.filterMonth.isSelected() ? getString(R.string.data_usage_month) : getString(R.string.data_usage_week);

        // This replaces the header values that onCreate copied from appData with the summary's
        // totals.
        showTotals(totals);

        binding.totalUsageText.setText(String.format(getString(R.string.data_usage_summary), NetworkUtils.formatBytes(totals.getTotalBytes()), dataUsageText));
    }

    public final void showTotals(UsageTotals totals) {
        // The total shown is the plain sum of wifiBytes and mobileBytes.
        binding.totalUsageValue.setText(NetworkUtils.formatBytes(totals.wifiBytes + totals.mobileBytes));
        binding.mobileUsageValue.setText(NetworkUtils.formatBytes(totals.mobileBytes));
        binding.wifiUsageValue.setText(NetworkUtils.formatBytes(totals.wifiBytes));
    }

    /**
     * The today pie: the app's bytes (first slice) against the rest of the device's bytes of
     * today.
     */
    public final void showTodayChart(UsageTotals appTotals, UsageTotals deviceTotals) {
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, appTotals.getTotalBytes()));
        // The second slice is clamped at zero. An app total of 300 against a device total of 1000
        // gives slices of 300 and 700. An app total of 300 against a device total of 250 gives 300
        // and 0, not a negative slice.
        entries.add(new Entry(1, Math.max(0L, deviceTotals.getTotalBytes() - appTotals.getTotalBytes())));
        DataSet<Entry> dataSet = new DataSet<>(entries, appData.appName);
        // Any default colours are removed so that the slices take exactly these two colours, in
        // entry order.
        dataSet.colors.clear();
        dataSet.colors.add(ThemeColors.getInstance().resolveColor(this, R.attr.colorAccent));
        // The rest in grey, which the slice labels (colour R.attr.textColorTitle) stay readable on.
        dataSet.colors.add(0xFF9E9E9E);
        dataSet.valueFormatter = new AxisFormatter(0);
        ChartData<DataSet<Entry>> pieData = new ChartData<>();
        pieData.dataSets.add(dataSet);
        binding.usageChart.setData(pieData);
        binding.usageChart.invalidate();
    }

    /**
     * Only the bar charts are styled here; the today pie is configured directly in onCreate.
     */
    public final void styleChart(BarChart barChart) {
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.getXAxis().textColor = ThemeColors.getInstance().resolveColor(this, R.attr.textColorTitle);
        barChart.setNoDataText("");
        barChart.setDrawBorders(false);

        Description description = new Description();
        description.enabled = false;
        barChart.setDescription(description);

        // The bars grow vertically over 1000 ms each time the chart animates.
        barChart.animateY(1000);
        barChart.fitScreen();
        XAxis xAxis = barChart.getXAxis();
        xAxis.position = 2;
        xAxis.granularity = 1;
        xAxis.granularityEnabled = true;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = false;

        barChart.getAxisLeft().enabled = false;
        barChart.setDragDecelerationEnabled(false);

        barChart.getAxisRight().enabled = false;

        Legend legend = barChart.getLegend();
        // The legend is disabled first, so the form, size and alignment set next have no visible
        // effect unless it is enabled again.
        barChart.getLegend().enabled = false;
        legend.form = 6;
        legend.setTextSize(11f);

        legend.verticalAlignment = 3;
        legend.horizontalAlignment = 1;
        legend.orientation = 1;
        barChart.setDrawValueAboveBar(true);

        // Horizontal scaling and dragging are allowed, while vertical scaling, pinch zoom and
        // double-tap zoom are off, so users can only scroll and stretch along the day axis.
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Every filter view is cleared and every chart hidden first, so at most one filter and one
     * chart end up active. An id that matches none of the three leaves all of them off and filter
     * unchanged.
     */
    public final void selectFilter(int viewId) {
        binding.filterMonth.setSelected(false);
        binding.filterToday.setSelected(false);
        binding.filterWeek.setSelected(false);

        binding.usageChart.setVisibility(View.GONE);
        binding.weeklyUsageChart.setVisibility(View.GONE);
        binding.monthlyUsageChart.setVisibility(View.GONE);

        if (viewId == R.id.filter_today) {
            this.filter = 1;
            binding.filterToday.setSelected(true);
            binding.usageChart.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.filter_month) {
            this.filter = 3;
            binding.filterMonth.setSelected(true);
            binding.monthlyUsageChart.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.filter_week) {
            this.filter = 2;
            binding.filterWeek.setSelected(true);
            binding.weeklyUsageChart.setVisibility(View.VISIBLE);
        }
    }

    public final void loadUsage() {
        // Without usage stats permission it returns at once, and the charts keep whatever they
        // showed before.
        if(!NetworkUtils.hasUsageStatsPermission(this)){
            return;
        }
        if (binding.filterToday.isSelected()) {
            LocalDateTime nowDateTime = LocalDateTime.now();
            LocalDate today = LocalDate.now();
            // Start is midnight at the beginning of today in the system zone; the nested of calls
            // resolve to the same date.
            long start = ZonedDateTime.of(LocalDateTime.of(LocalDateTime.of(today, LocalTime.MIN).toLocalDate(), LocalTime.MIN), ZoneId.systemDefault())
                    .toInstant().toEpochMilli();
            // End is LocalTime.MAX today (23:59:59.999999999). toEpochMilli truncates it to the
            // last millisecond of the day.
            long end = ZonedDateTime.of(LocalDateTime.of(nowDateTime.toLocalDate(), LocalTime.MAX), ZoneId.systemDefault())
                    .toInstant().toEpochMilli();

            // The reads run on the calling thread, and the source is cast to UsageStatsReader, so
            // the repository must hold one. postValue delivers the results to the observers later
            // on the main thread.
            viewModel.todayUsageLiveData.postValue(((UsageStatsReader) viewModel.repository.source).readAppUsage(appData.uid, start, end));
            viewModel.totalUsageLiveData.postValue(((UsageStatsReader) viewModel.repository.source).readTotalUsage(start, end));
        } else if (binding.filterMonth.isSelected()) {
            viewModel.loadUsageForPeriod(3, appData.uid);
        } else if (binding.filterWeek.isSelected()) {
            viewModel.loadUsageForPeriod(2, appData.uid);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The banner is requested again on every start, not only on the first creation.
        BannerAdManager.getInstance().showBanner(binding.bannerAdContainer);
    }
}
