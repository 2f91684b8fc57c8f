package app.speedtest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DataUsageAdapter;
import app.viewmodel.AppInfoViewModel;
import app.widget.TaskRunnable;

import com.galvenix.rapid.internetspeedtest.R;

import java.util.List;

/**
 * The tools page of the main screen: the list of tools, each opening its own screen. The list is
 * built off the main thread and arrives through the view model.
 */
public class ResultsFragment extends MainFragment {
    public AppInfoViewModel viewModel;
    public DataUsageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the observer below, which writes into adapter.items.
        this.adapter = new DataUsageAdapter(this);
        RecyclerView toolsList = view.findViewById(R.id.tools_list);
        toolsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        toolsList.setAdapter(this.adapter);
        // Scoped to the fragment, so it outlives view recreation; the view lifecycle owner drops
        // the observer when the view goes.
        this.viewModel = new ViewModelProvider(this).get(AppInfoViewModel.class);
        this.viewModel.toolsLiveData.observe(getViewLifecycleOwner(), tools -> {
            // Replaces the whole list each time; rows are not diffed, so every row rebinds.
            this.adapter.items.clear();
            this.adapter.items.addAll((List) tools);
            this.adapter.notifyDataSetChanged();
        });
        // Must follow the view model setup, because reset hands viewModel to the task.
        reset();
    }

    /**
     * Builds the tools list again.
     */
    public final void reset() {
        // Each call starts a new thread; results reach the adapter only through toolsLiveData.
        new Thread(new TaskRunnable(10, this.viewModel)).start();
    }
}
