package charts;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ValueSelectedListener;

import model.WifiNetwork;

import java.util.Map;

/**
 * App class for two uses, chosen by kind. Kind 9 listens to a Wi-Fi channel chart (first: the
 * WifiAnalyzerActivity, second: the chart): a tapped line selects its network, highlights the
 * network's row and dims the other lines. Kind 5 only carries a product's details (first) and
 * offer token (second) for the purchase flow.
 */
public final class ChartValueListener implements ValueSelectedListener {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * first and second stay null until assigned, but kind 9 casts them on every selection.
     */
    public ChartValueListener(int kind, boolean flag) {
        this.kind = kind;
    }

    public ChartValueListener(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // Kind 5 only carries data, so selections are ignored.
        if (kind != 9) {
            return;
        }
        WifiAnalyzerActivity activity = (WifiAnalyzerActivity) first;
        // The index refers to the chart's current line data. Those sets must be the very objects
        // in datasetsByNetwork for the match below.
        LineDataSet selectedSet = ((LineChart) second).getLineData().getDataSetByIndex(highlight.dataSetIndex);
        for (Map.Entry<WifiNetwork, LineDataSet> item : ((Map<WifiNetwork, LineDataSet>) activity.datasetsByNetwork).entrySet()) {
            // Reference equality: a rebuilt set with equal entries won't match, and a tap on an
            // unmapped line changes nothing.
            if (item.getValue() == selectedSet) {
                WifiNetwork network = item.getKey();
                activity.selectedNetwork = network;
                // The same BSSID-plus-SSID key the adapter compares its rows with.
                activity.channelAdapter.highlightedKey = network.getBssid() + network.getSsid();
                activity.channelAdapter.notifyDataSetChanged();
                // Runs after selectedNetwork is set, so the other lines dim against the new
                // selection.
                activity.refreshLineColors();
                return;
            }
        }
    }
}
