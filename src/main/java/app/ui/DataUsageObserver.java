/*
 * Callback object for the data usage screen that is both a LiveData observer and an
 * activity-result callback. Kind 0 receives the app usage list, and any other kind receives a
 * TrafficSummary for the charts. Any activity result, whatever its content, triggers a data
 * refresh and a permission state update.
 */
package app.ui;

import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;

import app.model.TrafficSummary;

import java.util.ArrayList;
import java.util.List;

public final class DataUsageObserver implements androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final DataUsageActivity activity;

    public DataUsageObserver(DataUsageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        DataUsageActivity ctx = this.activity;
        // The result's content is ignored; coming back from the settings screen is the trigger to
        // reload, since access may have changed there.
        ctx.refreshData();
        ctx.updatePermissionState();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                List list = (List) value;
                DataUsageActivity host = this.activity;
                ArrayList internalList = host.usageList;
                // The activity's list is cleared and refilled in place, the whole adapter is
                // refreshed, and then the progress bar is swapped for the list.
                internalList.clear();
                internalList.addAll(list);
                host.adapter.notifyDataSetChanged();
                host.dataUsageBinding.progressBar.setVisibility(View.GONE);
                host.dataUsageBinding.usageRecycler.setVisibility(View.VISIBLE);
                return;
            default:
                TrafficSummary stats = (TrafficSummary) value;
                DataUsageActivity chartHost = this.activity;
                // The summary goes to the chart of the selected tab; when neither today nor month
                // is selected, the week chart gets it.
                if (chartHost.dataUsageBinding.todayTab.isSelected()) {
                    chartHost.bindBarChart(stats, chartHost.dataUsageBinding.todayChart);
                } else if (chartHost.dataUsageBinding.monthTab.isSelected()) {
                    chartHost.bindBarChart(stats, chartHost.dataUsageBinding.monthChart);
                } else {
                    chartHost.bindBarChart(stats, chartHost.dataUsageBinding.weekChart);
                }
                return;
        }
    }
}
