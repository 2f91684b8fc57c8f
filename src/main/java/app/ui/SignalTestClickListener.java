/*
 * Click handler for the Wi-Fi signal test screen. Action 0 starts or stops repeated signal
 * readings, and 1 opens the system Wi-Fi settings. Any other value records the current signal
 * strength as a numbered location row in the list.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.brabevik.EventTask;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiSignalTestActivity;

import app.brabevik.viewmodel.ViewModelListener;
import app.telemetry.PreferencesHolder;
import app.viewmodel.SummaryViewModel;

import models.InfoRow;

import java.util.Objects;

import java.util.ArrayList;

public final class SignalTestClickListener implements View.OnClickListener {
    public final int action;
    public final WifiSignalTestActivity activity;

    public SignalTestClickListener(WifiSignalTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WifiSignalTestActivity activity = this.activity;
        switch (action) {
            case 0:
                SummaryViewModel viewModel = activity.viewModel;
                PreferencesHolder preferencesHolder = viewModel.signalRepository;
                EventTask task = (EventTask) preferencesHolder.obj;
                // The EventTask's flag tells whether readings are running; stopping removes its
                // queued runs from the handler and clears the flag.
                if (task.flag) {
                    if (viewModel != null) {
                        ((Handler) task.target).removeCallbacks(task);
                        task.flag = false;
                    }
                } else {
                    // Starting points the task at a listener that feeds the view model's signal
                    // LiveData. It removes any queued run so only one chain exists, sets the flag,
                    // and posts the task to run next.
                    androidx.lifecycle.MutableLiveData liveData = viewModel.signalLiveData;
                    Objects.requireNonNull(liveData);
                    ViewModelListener listener = new ViewModelListener(liveData);
                    EventTask readingTask = (EventTask) preferencesHolder.obj;
                    readingTask.payload = listener;
                    Handler handler = (Handler) readingTask.target;
                    handler.removeCallbacks(readingTask);
                    readingTask.flag = true;
                    handler.post(readingTask);
                }
                // After either path the connection state is refreshed and the interstitial is
                // enabled.
                activity.updateConnectionState();
                activity.interstitialEnabled = true;
                return;
            case 1:
                activity.getClass();
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                activity.startActivity(intent);
                return;
            default:
                app.ui.SummaryAdapter summaryAdapter = activity.adapter;
                // Rows are numbered by count; with two rows already present, the new one is
                // "Location 3" with a value like "-55 dBm".
                InfoRow record = new InfoRow("Location " + (activity.adapter.items.size() + 1), activity.signalStrength + " dBm");
                ArrayList items = summaryAdapter.items;
                items.add(record);
                summaryAdapter.notifyItemInserted(items.size() - 1);
                // Only the first row changes the list's visibility, and the list then scrolls to
                // the newly added last row.
                if (activity.adapter.items.size() == 1) {
                    activity.updateListVisibility();
                }
                ((RecyclerView) activity.signalBinding.signalList).scrollToPosition(activity.adapter.items.size() - 1);
                return;
        }
    }
}
