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
    public final RoundedRectBarChart periodOneChart;
    public final RoundedRectBarChart periodThreeChart;
    public final RoundedRectBarChart periodTwoChart;
    public final FrameLayout chartContainer;
    public final LinearLayout rootLayout;
    public final LinearLayout permissionLayout;
    public final CardView summaryCard;
    public final ProgressBar progressBar;
    public final RecyclerView usageRecycler;
    public final TextView periodOneTab;
    public final TextView periodThreeTab;
    public final TextView periodTwoTab;
    public final ToolbarBinding toolbarLayout;
    public final TextView permissionButton;
    public final TextView summaryText;
    public final TextView downloadText;
    public final TextView permissionMessage;
    public final TextView totalText;
    public final TextView uploadText;

    public DataUsageBinding(LinearLayout root, CardView usageCard, CardView chartCard, RoundedRectBarChart periodOneChart,
            RoundedRectBarChart periodThreeChart, RoundedRectBarChart periodTwoChart, FrameLayout chartContainer,
            LinearLayout rootLayout, LinearLayout permissionLayout, CardView summaryCard, ProgressBar progressBar,
            RecyclerView usageRecycler, TextView periodOneTab, TextView periodThreeTab, TextView periodTwoTab,
            ToolbarBinding toolbarLayout, TextView permissionButton, TextView summaryText, TextView downloadText,
            TextView permissionMessage, TextView totalText, TextView uploadText) {
        this.usageCard = usageCard;
        this.chartCard = chartCard;
        this.periodOneChart = periodOneChart;
        this.periodThreeChart = periodThreeChart;
        this.periodTwoChart = periodTwoChart;
        this.chartContainer = chartContainer;
        this.rootLayout = rootLayout;
        this.permissionLayout = permissionLayout;
        this.summaryCard = summaryCard;
        this.progressBar = progressBar;
        this.usageRecycler = usageRecycler;
        this.periodOneTab = periodOneTab;
        this.periodThreeTab = periodThreeTab;
        this.periodTwoTab = periodTwoTab;
        this.toolbarLayout = toolbarLayout;
        this.permissionButton = permissionButton;
        this.summaryText = summaryText;
        this.downloadText = downloadText;
        this.permissionMessage = permissionMessage;
        this.totalText = totalText;
        this.uploadText = uploadText;
    }
}
