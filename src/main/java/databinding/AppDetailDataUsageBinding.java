/*
 * Inflates the app detail data usage layout and fetches each view once through find. find uses
 * ViewFinder.findChildViewById and throws with the missing id's resource name instead of storing
 * null. The inflated root itself is kept in bannerAdContainer, which getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import views.ViewFinder;

/**
 * Views of the app detail data usage screen (layout activity_app_detail_data_usage).
 */
public final class AppDetailDataUsageBinding {
    public final LinearLayout bannerAdContainer;
    public final ToolbarBinding toolbar;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView totalUsageValue;
    public final TextView mobileUsageValue;
    public final TextView wifiUsageValue;
    public final TextView filterToday;
    public final TextView filterWeek;
    public final TextView filterMonth;
    public final BarChart weeklyUsageChart;
    public final BarChart monthlyUsageChart;
    public final PieChart usageChart;
    public final TextView totalUsageText;

    private AppDetailDataUsageBinding(View root) {
        // Holds the inflated root cast to LinearLayout; a different root type throws
        // ClassCastException here.
        bannerAdContainer = (LinearLayout) root;
        toolbar = ToolbarBinding.bind(find(R.id.toolbar, root));
        appIcon = (ImageView) find(R.id.app_icon, root);
        appName = (TextView) find(R.id.app_name, root);
        totalUsageValue = (TextView) find(R.id.total_usage_value, root);
        mobileUsageValue = (TextView) find(R.id.mobile_usage_value, root);
        wifiUsageValue = (TextView) find(R.id.wifi_usage_value, root);
        filterToday = (TextView) find(R.id.filter_today, root);
        filterWeek = (TextView) find(R.id.filter_week, root);
        filterMonth = (TextView) find(R.id.filter_month, root);
        weeklyUsageChart = (BarChart) find(R.id.weekly_usage_chart, root);
        monthlyUsageChart = (BarChart) find(R.id.monthly_usage_chart, root);
        usageChart = (PieChart) find(R.id.usage_chart, root);
        totalUsageText = (TextView) find(R.id.total_usage_text, root);
    }

    /**
     * Takes the id first and the root second, the reverse of the find in
     * ActivityWifiSignalTestBinding.
     */
    private static View find(int id, View root) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The constructor is private, so this is the only way to build one; the root is inflated
     * without a parent and left unattached.
     */
    public static AppDetailDataUsageBinding inflate(LayoutInflater inflater) {
        return new AppDetailDataUsageBinding(inflater.inflate(R.layout.activity_app_detail_data_usage, null, false));
    }

    /**
     * Returns the view the constructor stored in bannerAdContainer, which is the layout root.
     */
    public LinearLayout getRoot() {
        return bannerAdContainer;
    }
}
