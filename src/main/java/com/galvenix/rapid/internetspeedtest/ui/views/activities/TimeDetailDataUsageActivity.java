/*
 * Shows one usage period picked from the chart. It reads the TrafficPeriod from the intent, shows
 * a spinner and hides the list, registers two TimeDataObserver instances on the
 * UsageStatsViewModel's usage and range live data, and then asks the ViewModel to load that
 * period. The adapter is built on the items list held here.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.TrafficPeriod;
import app.speedtest.BannerAdManager;
import app.ui.BaseActivity;
import app.ui.SummaryAdapter;
import app.ui.TimeDataObserver;
import app.viewmodel.UsageStatsViewModel;

import databinding.TimeDetailDataUsageBinding;

import java.util.ArrayList;

/**
 * One period of the data usage chart (extra "graph_data", a tapped bar): the device's download,
 * upload and total in it, and the apps that used data in it.
 */
public class TimeDetailDataUsageActivity extends BaseActivity {
    public final ArrayList items = new ArrayList();
    public SummaryAdapter adapter;
    public TimeDetailDataUsageBinding timeDetailBinding;
    public UsageStatsViewModel viewModel;
    public TrafficPeriod period;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        timeDetailBinding = TimeDetailDataUsageBinding.inflate(getLayoutInflater());
        setContentView(timeDetailBinding.root);
        // The extra must be present: a missing one leaves period null, and the next line throws on
        // period.label.
        period = getIntent().getParcelableExtra("graph_data");
        setupToolbar(timeDetailBinding.toolbar, period.label, true);
        timeDetailBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SummaryAdapter(items, 1);
        timeDetailBinding.recyclerView.setAdapter(adapter);
        // ViewModelProvider returns the same ViewModel when this activity is recreated, so its
        // live data outlives a rotation.
        viewModel = new ViewModelProvider(this).get(UsageStatsViewModel.class);
        viewModel.usageLiveData.observe(this, new TimeDataObserver(this, 0));
        viewModel.rangeLiveData.observe(this, new TimeDataObserver(this, 1));
        // Loading state is set before the load starts; using INVISIBLE rather than GONE keeps the
        // list's space in the layout.
        timeDetailBinding.progressBar.setVisibility(View.VISIBLE);
        timeDetailBinding.recyclerView.setVisibility(View.INVISIBLE);
        // Starts the load last, after both observers and the loading state are in place.
        viewModel.loadPeriod(period);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the banner is shown again each time, not
        // only after creation.
        BannerAdManager.getInstance().showBanner(timeDetailBinding.root);
    }
}
