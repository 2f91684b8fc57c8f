package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import bindings.HttpRequest;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

import model.SpeedSampler;

import models.InfoRow;

import app.ui.BaseActivity;
import app.ui.SummaryAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import view.decor.ListDividerDecoration;

import app.speedtest2.BannerAdManager;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows one stored result, passed in the intent under "speed_test_history", as a list of label and
 * value rows.
 */
public class HistoryDetailActivity extends BaseActivity {
    public HttpRequest binding4;
    public final ArrayList detailItems = new ArrayList<>();
    public SpeedSampler history;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_history_detail, null, false);
        int i = R.id.iv_connection_type;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_connection_type, rootView);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView != null) {
                i = R.id.toolbar;
                View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, rootView);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    i = R.id.tv_name;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_name, rootView);
                    if (textView != null) {
                        // Each view is looked up in turn, and i holds the id being looked up, so
                        // the throw names the missing one.
                        this.binding4 = new HttpRequest(linearLayout, imageView, linearLayout, recyclerView, toolbarBinding, textView, 9);
                        setContentView(linearLayout);
                        // The result must be present in the intent; if it is absent, the reads of
                        // history below fail with a null dereference.
                        this.history = (SpeedSampler) getIntent().getParcelableExtra("speed_test_history");
                        setupToolbar((ToolbarBinding) this.binding4.fourthView, getString(R.string.title_history), true);
                        ((RecyclerView) this.binding4.thirdView).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) this.binding4.thirdView).addItemDecoration(new ListDividerDecoration(this));
                        ((RecyclerView) this.binding4.thirdView).setAdapter(new SummaryAdapter(this.detailItems, 0));
                        ((TextView) this.binding4.fifthView).setText(this.history.serverName);
                        ((ImageView) this.binding4.firstView).setImageResource(this.history.connectionType == 1 ? R.drawable.ic_wifi : R.drawable.ic_mobile);
                        this.detailItems.clear();
                        SpeedSampler history = this.history;
                        ArrayList list = new ArrayList<>();
                        String dateLabel = getString(R.string.label_date);
                        long timestamp = history.timestamp;
                        Locale locale = Locale.getDefault();
                        // The timestamp is a millisecond epoch value, formatted in the device
                        // locale, for example "Monday 05 Feb 24, 3:07 PM".
                        String date = new SimpleDateFormat("EEEE dd MMM yy, h:mm a", locale).format(Long.valueOf(timestamp));
                        list.add(new InfoRow(dateLabel, date));
                        // Speeds are stored in Kbps and shown in Mbps from 512 Kbps upwards
                        String upload = history.uploadSpeed < 512.0
                                ? String.format(Locale.getDefault(), "%.2f %s", Double.valueOf(history.uploadSpeed), "Kbps")
                                : String.format(Locale.getDefault(), "%.2f %s", Double.valueOf(history.uploadSpeed / 1024.0), "Mbps");
                        // Example: 2048 Kbps gives "2.00 Mbps", while 300 Kbps gives "300.00
                        // Kbps".
                        String download = history.downloadSpeed < 512.0
                                ? String.format(Locale.getDefault(), "%.2f %s", Double.valueOf(history.downloadSpeed), "Kbps")
                                : String.format(Locale.getDefault(), "%.2f %s", Double.valueOf(history.downloadSpeed / 1024.0), "Mbps");
                        // Download comes before upload in the list, although upload is formatted
                        // first.
                        list.add(new InfoRow(getString(R.string.label_download), download));
                        list.add(new InfoRow(getString(R.string.label_upload), upload));
                        // Ping is rounded to a whole number, so 23.6 is shown as "24 ms".
                        String ping = String.format(Locale.getDefault(), "%.0f %s", Double.valueOf(history.latency), "ms");
                        list.add(new InfoRow(getString(R.string.label_ping), ping));
                        String packetLoss = String.format(Locale.getDefault(), "%.2f %s", Double.valueOf(history.packetLoss), "%");
                        list.add(new InfoRow(getString(R.string.label_packet_loss), packetLoss));
                        list.add(new InfoRow(getString(R.string.label_location), history.location));
                        this.detailItems.addAll(list);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        BannerAdManager.getInstance().showBanner((LinearLayout) this.binding4.secondView);
    }
}
