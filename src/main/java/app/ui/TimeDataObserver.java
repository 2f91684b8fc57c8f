/*
 * LiveData observer for the time-detail data-usage screen, with kind choosing the payload: 0
 * expects a list of rows, any other kind a TrafficData total. Rows replace the activity's list and
 * swap the spinner for the list; totals are formatted into the three byte labels.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.TimeDetailDataUsageActivity;

import app.speedtest.NetworkUtils;
import app.model.TrafficData;

import java.util.ArrayList;
import java.util.List;

public final class TimeDataObserver implements Observer {

    public final int kind;
    public final TimeDetailDataUsageActivity activity;

    public TimeDataObserver(TimeDetailDataUsageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List items = (List) value;
                TimeDetailDataUsageActivity activity = this.activity;

                // The list is refilled in place rather than replaced, so anything holding this
                // same ArrayList sees the new rows, and notifyDataSetChanged then redraws them
                // all.
                ArrayList current = activity.items;
                current.clear();
                current.addAll(items);

                activity.adapter.notifyDataSetChanged();

                ((ProgressBar) activity.timeDetailBinding.progressBar).setVisibility(View.GONE);
                ((RecyclerView) activity.timeDetailBinding.recyclerView).setVisibility(View.VISIBLE);

                break;
            }

            default: {

                TrafficData usage = (TrafficData) value;
                TimeDetailDataUsageActivity activity = this.activity;
                // Total, downloaded and uploaded come from getTotal, rxBytes and txBytes, each
                // passed through formatBytes.
                String formatted = NetworkUtils.formatBytes(usage.getTotal());
                ((TextView) activity.timeDetailBinding.totalText).setText(formatted);

                formatted = NetworkUtils.formatBytes(usage.rxBytes);
                ((TextView) activity.timeDetailBinding.downloadedText).setText(formatted);

                formatted = NetworkUtils.formatBytes(usage.txBytes);
                ((TextView) activity.timeDetailBinding.uploadedText).setText(formatted);

            }
        }

    }
}
