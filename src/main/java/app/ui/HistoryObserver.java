/*
 * Forwards LiveData updates to HistoryActivity. For the history list it refills the adapter's
 * groups and rebuilds sections before notifying the RecyclerView. It then clears the collapse and
 * selection maps, shows the clear menu item only when groups exist, and switches between the list
 * and the empty-state view. For a single group it starts a ViewModelTask with code 0 on a new
 * thread, so that work stays off the main thread.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;

import android.view.MenuItem;
import android.view.View;

import app.model.DayGroup;

import app.viewmodel.HistoryViewModel;
import app.viewmodel.ViewModelTask;

import java.util.ArrayList;
import java.util.List;

/**
 * One observer class for two LiveData streams; kind 0 receives the list of history groups, any
 * other value a single HistoryGroup.
 */
public final class HistoryObserver implements Observer {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryObserver(HistoryActivity historyActivity, int kind) {
        this.kind = kind;
        this.activity = historyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        HistoryActivity activity = this.activity;
        switch (kind) {
            case 0:
                List list = (List) obj;
                HistoryAdapter adapter = activity.adapter;
                ArrayList arrayList = adapter.items;
                // The adapter's list is a final field, so it is cleared and refilled in place
                // rather than replaced.
                arrayList.clear();
                arrayList.addAll(list);
                // Must run before notifyDataSetChanged: the adapter only builds sections lazily
                // while none exist, so skipping this would leave the old row counts in place.
                adapter.buildSections();
                adapter.notifyDataSetChanged();
                adapter.expandedSections.clear();
                adapter.selections.clear();
                // The menu item may be null if the options menu has not been created yet.
                MenuItem menuItem = activity.clearItem;
                if (menuItem != null) {
                    menuItem.setVisible(activity.adapter.items.size() > 0);
                }
                // Every group adds two header rows, so the count is above zero exactly when at
                // least one group arrived.
                if (activity.adapter.getItemCount() > 0) {
                    ((RecyclerView) activity.historyBinding.fourthView).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.historyBinding.secondView).setVisibility(View.GONE);
                    break;
                } else {
                    ((RecyclerView) activity.historyBinding.fourthView).setVisibility(View.GONE);
                    ((LinearLayout) activity.historyBinding.secondView).setVisibility(View.VISIBLE);
                    break;
                }
            default:
                DayGroup group = (DayGroup) obj;
                HistoryViewModel viewModel = activity.viewModel;
                // getClass here only serves as a null check on the view model before the thread
                // starts.
                viewModel.getClass();
                new Thread(new ViewModelTask(viewModel, 0)).start();
                break;
        }
    }
}
