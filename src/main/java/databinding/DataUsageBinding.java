/*
 * Holds the views of the data usage layout in final fields. The constructor only copies its
 * arguments, looking nothing up and checking nothing, so the caller supplies every view in the
 * parameter order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.RoundedRectBarChart;

/**
 * Views of the data usage screen (layout R.layout.activity_data_usage), bound by DataUsageActivity.onCreate.
 */
public final class DataUsageBinding {
    public final CardView usageCard;
    public final CardView chartCard;
    /**
     * Three charts, one per period, declared as today, month, week; the constructor's parameters
     * use the same order.
     */
    public final RoundedRectBarChart todayChart;
    public final RoundedRectBarChart monthChart;
    public final RoundedRectBarChart weekChart;
    public final FrameLayout chartContainer;
    public final LinearLayout rootLayout;
    public final LinearLayout permissionLayout;
    public final CardView summaryCard;
    public final ProgressBar progressBar;
    public final RecyclerView usageRecycler;
    /**
     * The period tabs follow the same today, month, week order as the charts.
     */
    public final TextView todayTab;
    public final TextView monthTab;
    public final TextView weekTab;
    /**
     * A binding of the toolbar layout, not a view, so its views are reached through its own
     * fields.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView permissionButton;
    public final TextView summaryText;
    public final TextView downloadText;
    public final TextView permissionMessage;
    public final TextView totalText;
    public final TextView uploadText;

    /**
     * monthChart comes before weekChart and monthTab before weekTab. A caller that passes views in
     * today, week, month order would swap each pair without any error, since both parts of a pair
     * share a type and the call still compiles.
     */
    public DataUsageBinding(LinearLayout root, CardView usageCard, CardView chartCard, RoundedRectBarChart todayChart,
            RoundedRectBarChart monthChart, RoundedRectBarChart weekChart, FrameLayout chartContainer,
            LinearLayout rootLayout, LinearLayout permissionLayout, CardView summaryCard, ProgressBar progressBar,
            RecyclerView usageRecycler, TextView todayTab, TextView monthTab, TextView weekTab,
            ToolbarBinding toolbarLayout, TextView permissionButton, TextView summaryText, TextView downloadText,
            TextView permissionMessage, TextView totalText, TextView uploadText) {
        // A null argument is stored as given and fails only when that field is first used.
        this.usageCard = usageCard;
        this.chartCard = chartCard;
        this.todayChart = todayChart;
        this.monthChart = monthChart;
        this.weekChart = weekChart;
        this.chartContainer = chartContainer;
        this.rootLayout = rootLayout;
        this.permissionLayout = permissionLayout;
        this.summaryCard = summaryCard;
        this.progressBar = progressBar;
        this.usageRecycler = usageRecycler;
        this.todayTab = todayTab;
        this.monthTab = monthTab;
        this.weekTab = weekTab;
        this.toolbarLayout = toolbarLayout;
        this.permissionButton = permissionButton;
        this.summaryText = summaryText;
        this.downloadText = downloadText;
        this.permissionMessage = permissionMessage;
        this.totalText = totalText;
        this.uploadText = uploadText;
    }
}
