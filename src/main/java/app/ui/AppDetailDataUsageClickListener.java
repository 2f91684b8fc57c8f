/*
 * Click handler for the period filters on the per-app data usage screen. The action given at
 * construction picks week (0), month (1) or, for any other value, today. Each click marks that
 * filter selected and then reloads the usage.
 */
package app.ui;

import android.view.View;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.AppDetailDataUsageActivity;

public final class AppDetailDataUsageClickListener implements View.OnClickListener {
    public final int action;
    public final AppDetailDataUsageActivity activity;

    public AppDetailDataUsageClickListener(AppDetailDataUsageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppDetailDataUsageActivity detailActivity = this.activity;
        switch (action) {
            // Every branch takes the same two steps in the same order; only the filter id differs.
            case 0: {
                detailActivity.selectFilter(R.id.filter_week);
                detailActivity.loadUsage();
                return;
            }
            case 1: {
                detailActivity.selectFilter(R.id.filter_month);
                detailActivity.loadUsage();
                return;
            }
            default: {
                detailActivity.selectFilter(R.id.filter_today);
                detailActivity.loadUsage();
                return;
            }
        }
    }
}
