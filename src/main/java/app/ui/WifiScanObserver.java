/*
 * Observer and activity-result callback for the Wi-Fi analyzer. An activity result only re-runs
 * the location permission check. For kind 1, each ScanSnapshot refreshes the network list,
 * rebuilds one curve per network on the 2.4GHz or 5GHz chart, animates signal heights from the
 * previous scan and fills or hides the selected-network panel. Any other kind takes a ScanSummary
 * for the best-channel text and summary list. pendingItems carries the last scan between calls,
 * and datasetsByNetwork records each network's dataset so the next scan can remove it.
 */
package app.ui;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import callbacks.ValueUpdateListener;
import model.ScanSnapshot;
import model.ScanSummary;
import model.WifiNetwork;
import theme.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WifiScanObserver implements ActivityResultCallback, Observer {
    public final int kind;
    public final WifiAnalyzerActivity activity;

    public WifiScanObserver(WifiAnalyzerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result content is not read; the callback only re-checks permission.
        ActivityResult activityResult = (ActivityResult) result;
        activity.checkLocationPermission();
    }

    @Override
    public void onChanged(Object value) {
        int kind = this.kind;
        WifiAnalyzerActivity activity = this.activity;
        switch (kind) {
            case 1: {
                ScanSnapshot scanSnapshot = (ScanSnapshot) value;
                HashMap datasetsByNetwork = activity.datasetsByNetwork;
                ArrayList pendingItems = activity.pendingItems;
                // The spinner is hidden and the charts shown before the null check, so a null
                // snapshot still ends loading but leaves the list and charts unchanged.
                activity.analyzerBinding.progressBar.setVisibility(View.GONE);

                // Charts are re-shown only when both are GONE; if either is already visible,
                // visibility stays as it is.
                if ((activity.analyzerBinding.chart5Ghz.getVisibility() == View.GONE) && (activity.analyzerBinding.chart24Ghz.getVisibility() == View.GONE)) {
                    activity.updateChartVisibility(true);
                }

                if (scanSnapshot != null) {

                    WifiNetworkAdapter adapter = activity.channelAdapter;
                    ArrayList items = scanSnapshot.networks;

                    ArrayList current = adapter.networks;
                    current.clear();
                    current.addAll(items);

                    // Every row is rebound, so rows of networks gone from the scan are dropped.
                    adapter.notifyDataSetChanged();
                } else {
                    return;
                }

                ArrayList networks = scanSnapshot.networks;

                // Carry the previous signal level over to the new scan for the animation
                for (WifiNetwork network : (ArrayList<WifiNetwork>) networks) {
                    for (WifiNetwork previous : (ArrayList<WifiNetwork>) pendingItems) {
                        // Matching is by BSSID ignoring case and stops at the first hit; a network
                        // absent from the last scan keeps whatever previousLevel it already had.
                        if (network.getBssid().equalsIgnoreCase(previous.getBssid())) {
                            network.previousLevel = previous.level;
                            break;
                        }
                    }
                }

                // pendingItems is refilled only after the carry-over loop, because that loop reads
                // the previous scan from it.
                pendingItems.clear();
                pendingItems.addAll(networks);

                // Each old dataset is removed from its own band's chart, chosen by the same
                // channel rule used when it was added; notifyDataChanged runs only when a removal
                // happened.
                for (Map.Entry entry : (Set<Map.Entry>) datasetsByNetwork.entrySet()) {
                    WifiNetwork network = (WifiNetwork) entry.getKey();
                    if (network.channel > 14) {
                        LineData data = activity.analyzerBinding.chart5Ghz.getLineData();
                        LineDataSet ds = (LineDataSet) entry.getValue();
                        if (ds == null) {
                            data.getClass();
                        } else if (data.dataSets.remove(ds)) {
                            data.notifyDataChanged();
                        }
                    } else {
                        LineData data = activity.analyzerBinding.chart24Ghz.getLineData();
                        LineDataSet ds = (LineDataSet) entry.getValue();
                        if (ds == null) {
                            data.getClass();
                        } else if (data.dataSets.remove(ds)) {
                            data.notifyDataChanged();
                        }
                    }
                }

                // Clearing after removal drops the old network keys, so the map holds only this
                // scan's networks.
                datasetsByNetwork.clear();
                // One animation value per network; the loop below fills every slot in order.
                PropertyValuesHolder[] holders = new PropertyValuesHolder[pendingItems.size()];
                int i = 0;

                for (WifiNetwork network : (ArrayList<WifiNetwork>) pendingItems) {
                    // The label is SSID then BSSID, the reverse order of the adapter's highlight
                    // key.
                    LineDataSet ds = new LineDataSet(network.getSsid() + network.getBssid(), null);
                    ds.drawIcons = false;
                    ds.setColor(network.color);
                    if (network.connected) {
                        ds.setLineWidth(2.2F);
                    } else {
                        ds.setLineWidth(1.4F);
                    }

                    ds.drawCircles = false;
                    ds.drawValues = true;
                    ds.valueFormatter = new LabelFormatter(network);
                    ds.drawCircleHole = false;
                    int color;
                    // The hole color is the theme accent while a scan runs and 0 otherwise.
                    if (activity.scanRunning) {
                        color = ThemeColors.resolveColor(activity, R.attr.colorAccent);
                    } else {
                        color = 0;
                    }

                    ds.circleHoleColor = color;
                    ds.drawFilled = true;
                    ds.setValueTextColor(network.color);
                    if (network.connected) {
                        ds.valueTypeface = Typeface.DEFAULT_BOLD;
                    }

                    ds.valueTextSize = Utils.convertDpToPixel(11.0F);
                    ds.mode = 3;
                    ds.cubicIntensity = 0.4F;
                    ds.fillColor = network.color;
                    ds.fillAlpha = 80;
                    // Peak height is 100 minus the absolute dBm, capped at 80: level -45 gives 55,
                    // level -15 gives 85 and is cut to 80, and -110 gives -10, below the axis.
                    int height = Math.min(100 - Math.abs(network.level), 80);
                    int channel = network.channel;
                    Entry peak = new Entry(channel, height);
                    peak.data = network;
                    // Half-width of the peak, from the channel width
                    int offset = 2;
                    // Any other width, 20 included, keeps the default half-width of 2 channels.
                    if (40 == network.widthMhz) {
                        offset = 4;
                    } else if (80 == network.widthMhz) {
                        offset = 8;
                    } else if (160 == network.widthMhz) {
                        offset = 16;
                    }

                    // Each curve has three points: zero at channel minus offset, the peak at the
                    // channel and zero at channel plus offset, so channel 6 at 40MHz gives points
                    // at 2, 6 and 10.
                    ds.addEntry(new Entry(channel - offset, 0.0F));
                    ds.addEntry(peak);
                    ds.addEntry(new Entry(offset + channel, 0.0F));
                    // Channel 14 or below goes to the 2.4GHz chart and higher channels go to the
                    // 5GHz chart, matching the removal rule above.
                    if (channel <= 14) {

                        LineData data = activity.analyzerBinding.chart24Ghz.getLineData();
                        // calcMinMax widens the chart data bounds with the new set before it is
                        // appended, so the axes cover its points.
                        data.calcMinMax(ds);
                        data.dataSets.add(ds);
                    } else {

                        LineData data = activity.analyzerBinding.chart5Ghz.getLineData();
                        data.calcMinMax(ds);
                        data.dataSets.add(ds);
                    }

                    // The network object itself is the key, so the next scan removes this exact
                    // dataset.
                    datasetsByNetwork.put(network, ds);
                    float[] values = {Math.min(100 - Math.abs(network.previousLevel), 80), Math.min(100 - Math.abs(network.level), 80)};
                    // Each holder is named by the BSSID string and runs from the previous height
                    // to the new one by the same capped formula, e.g. previousLevel -70 to level
                    // -50 animates from 30 to 50.
                    holders[i] = PropertyValuesHolder.ofFloat(String.valueOf(network.getBssid()), values);
                    i++;
                }

                // A half-second animation over all holders, with updates going to
                // ValueUpdateListener variant 2.
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(500L);
                animator.setValues(holders);
                animator.addUpdateListener(new ValueUpdateListener(2, activity));
                animator.start();
                // Line colors are refreshed only after every new set is on the charts.
                activity.refreshLineColors();
                WifiNetwork selected = scanSnapshot.selected;
                if (selected != null) {

                    // The panel is made visible only when it is GONE, so repeated scans do not
                    // toggle it.
                    if (activity.analyzerBinding.selectedNetworkLayout.getVisibility() == View.GONE) {
                        activity.analyzerBinding.selectedNetworkLayout.setVisibility(View.VISIBLE);
                    }

                    activity.analyzerBinding.selectedBssid.setText(String.valueOf(selected.getBssid()));
                    if (selected.connected) {
                        activity.analyzerBinding.selectedSsid.setText("\u2611 " + selected.getSsid());
                    } else {
                        activity.analyzerBinding.selectedSsid.setText(selected.getSsid());
                    }

                    activity.analyzerBinding.selectedChannel.setText(selected.getChannelLabel());
                    activity.analyzerBinding.selectedLevel.setText(selected.level + " dBm");
                    activity.analyzerBinding.selectedDistance.setText("~" + Math.round(selected.distance) + "m");
                    activity.analyzerBinding.selectedSecurity.setText(TextUtils.isEmpty(selected.capabilities) ? "Unknown" : selected.capabilities);
                    // Channels up to 14 are labelled as the lower band and higher channels as
                    // 5GHz.
                    activity.analyzerBinding.selectedBand.setText(selected.channel <= 14 ? "2.4GHz" : "5GHz");
                    if (selected.showIcon) {
                        activity.analyzerBinding.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.analyzerBinding.selectedIcon.setVisibility(View.INVISIBLE);
                    }
                } else if (activity.analyzerBinding.selectedNetworkLayout.getVisibility() == View.VISIBLE) {

                    // With no selected network the panel is hidden, but only if it was visible.
                    activity.analyzerBinding.selectedNetworkLayout.setVisibility(View.GONE);
                }

                return;
            }

            default: {

                // The best-channel label is the localized heading, a space, then bestChannels as
                // given.
                ScanSummary info = (ScanSummary) value;
                activity.analyzerBinding.progressBar.setVisibility(View.GONE);
                activity.analyzerBinding.summaryText.setText(activity.getString(R.string.best_channels) + " " + info.bestChannels);
                SummaryAdapter adapter = activity.networkAdapter;
                List items = info.items;
                ArrayList current = adapter.items;
                current.clear();
                current.addAll(items);
                adapter.notifyDataSetChanged();
                // The signal graph is turned on only when its layout is GONE, and otherwise left
                // alone.
                if (activity.analyzerBinding.signalLayout.getVisibility() == View.GONE) {
                    activity.setSignalGraphVisible(true);
                }
            }
        }

    }
}
