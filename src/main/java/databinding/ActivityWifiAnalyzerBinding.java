/*
 * Holds the views of the Wi-Fi analyzer layout in final fields so the activity can reach each one
 * without looking it up again. The constructor only copies its arguments into the fields of the
 * same name. It looks nothing up and checks nothing, so the caller must find every view first and
 * pass them in this exact order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of the Wi-Fi analyzer layout, looked up by WifiAnalyzerActivity.onCreate. The card shows
 * the connected network (the selected* views); summaryText shows the best channels.
 */
public final class ActivityWifiAnalyzerBinding {
    public final CardView selectedNetworkLayout;
    public final FrameLayout contentFrame;
    public final ImageView selectedIcon;
    public final LineChart chart24Ghz;
    public final LineChart chart5Ghz;
    public final LinearLayout tab24Ghz;
    /**
     * Declared as LinearLayout, like the mode toggle's other parts. If the layout changes these
     * views to another type, this declaration and the caller's casts must change with it.
     */
    public final LinearLayout defaultModeButton;
    public final LinearLayout tab5Ghz;
    public final LinearLayout signalModeButton;
    public final LinearLayout modeToggleLayout;
    public final LinearLayout chartLayout;
    public final LinearLayout signalLayout;
    public final LinearLayout graphLayout;
    public final LinearLayout mainLayout;
    public final LinearLayout permissionLayout;
    public final LinearLayout scannerLayout;
    public final ProgressBar progressBar;
    /**
     * The two lists share a type and sit next to each other in the parameters, so passing them in
     * the other order still compiles.
     */
    public final RecyclerView wifiList;
    public final RecyclerView summaryList;
    public final TextView tabScanner;
    public final TextView tabGraph;
    /**
     * A binding of the included toolbar layout, not a view itself, so its views are reached
     * through its own fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView channelRangeText;
    public final TextView grantPermissionButton;
    public final TextView selectedBand;
    public final TextView summaryText;
    public final TextView selectedBssid;
    public final TextView selectedChannel;
    public final TextView selectedLevel;
    public final TextView selectedDistance;
    public final TextView permissionMessage;
    public final TextView selectedSecurity;
    public final TextView selectedSsid;

    /**
     * Many neighbouring parameters share a type, for example the eleven LinearLayouts from
     * tab24Ghz to scannerLayout and the TextViews from channelRangeText to selectedSsid. Swapping
     * two of them still compiles and only shows up at run time, as the wrong view being changed.
     */
    public ActivityWifiAnalyzerBinding(LinearLayout rootView, CardView selectedNetworkLayout, FrameLayout contentFrame, ImageView selectedIcon,
            LineChart chart24Ghz, LineChart chart5Ghz, LinearLayout tab24Ghz, LinearLayout defaultModeButton,
            LinearLayout tab5Ghz, LinearLayout signalModeButton, LinearLayout modeToggleLayout, LinearLayout chartLayout,
            LinearLayout signalLayout, LinearLayout graphLayout, LinearLayout mainLayout, LinearLayout permissionLayout,
            LinearLayout scannerLayout, ProgressBar progressBar, RecyclerView wifiList, RecyclerView summaryList,
            TextView tabScanner, TextView tabGraph, ToolbarBinding toolbar, TextView channelRangeText,
            TextView grantPermissionButton, TextView selectedBand, TextView summaryText, TextView selectedBssid,
            TextView selectedChannel, TextView selectedLevel, TextView selectedDistance, TextView permissionMessage,
            TextView selectedSecurity, TextView selectedSsid) {
        // Each assignment follows the parameter list one to one. A null argument is stored as null
        // and fails only when the activity first uses that field.
        this.selectedNetworkLayout = selectedNetworkLayout;
        this.contentFrame = contentFrame;
        this.selectedIcon = selectedIcon;
        this.chart24Ghz = chart24Ghz;
        this.chart5Ghz = chart5Ghz;
        this.tab24Ghz = tab24Ghz;
        this.defaultModeButton = defaultModeButton;
        this.tab5Ghz = tab5Ghz;
        this.signalModeButton = signalModeButton;
        this.modeToggleLayout = modeToggleLayout;
        this.chartLayout = chartLayout;
        this.signalLayout = signalLayout;
        this.graphLayout = graphLayout;
        this.mainLayout = mainLayout;
        this.permissionLayout = permissionLayout;
        this.scannerLayout = scannerLayout;
        this.progressBar = progressBar;
        this.wifiList = wifiList;
        this.summaryList = summaryList;
        this.tabScanner = tabScanner;
        this.tabGraph = tabGraph;
        this.toolbar = toolbar;
        this.channelRangeText = channelRangeText;
        this.grantPermissionButton = grantPermissionButton;
        this.selectedBand = selectedBand;
        this.summaryText = summaryText;
        this.selectedBssid = selectedBssid;
        this.selectedChannel = selectedChannel;
        this.selectedLevel = selectedLevel;
        this.selectedDistance = selectedDistance;
        this.permissionMessage = permissionMessage;
        this.selectedSecurity = selectedSecurity;
        this.selectedSsid = selectedSsid;
    }
}
