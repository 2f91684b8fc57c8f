/*
 * Lists past speed-test results and lets the user clear them. onCreate binds the views into an
 * HttpRequest holder, hides both the empty layout and the list, and attaches a HistoryAdapter. It
 * then registers observers for loaded and cleared history and starts a new thread running a
 * ViewModelTask on the HistoryViewModel. The clear menu item opens an ActionTask confirmation
 * rather than clearing at once, and the banner is shown each time the activity starts.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import androidx.lifecycle.ViewModelProvider;

import bindings.HttpRequest;

import com.galvenix.rapid.internetspeedtest.R;

import listeners.ActionListener;

import billing.MiscHelper;

import app.viewmodel.HistoryViewModel;
import app.viewmodel.ViewModelTask;

import app.ui.ActionTask;
import app.ui.BaseActivity;
import app.ui.HistoryAdapter;
import app.ui.HistoryObserver;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import views.ViewFinder;

import app.speedtest.BannerAdManager;

import bindings.ToolbarBinding;

public class HistoryActivity extends BaseActivity {
    public HistoryAdapter adapter;
    public HttpRequest historyBinding;
    public MenuItem clearItem;
    public HistoryViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Each view is looked up in turn, and missingId holds the id being looked up, so the throw
        // below names the missing one.
        int missingId = R.id.btn_start_test;
        MaterialButton startTestButton = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_start_test, rootView);
        if (startTestButton != null) {
            missingId = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.empty_layout, rootView);
            if (emptyLayout != null) {
                LinearLayout rootLayout = (LinearLayout) rootView;
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, rootView);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, rootView);
                    if (toolbarView != null) {
                        // The code reads these views back as firstView to fifthView, with casts
                        // that follow the order they are passed after the first root argument:
                        // button, empty layout, root, list, toolbar binding.
                        this.historyBinding = new HttpRequest(rootLayout, startTestButton, emptyLayout, rootLayout, recyclerView, ToolbarBinding.bind(toolbarView), 8);
                        setContentView(rootLayout);
                        setupToolbar((ToolbarBinding) this.historyBinding.fifthView, getString(R.string.title_history), true);
                        this.viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
                        ((RecyclerView) this.historyBinding.fourthView).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) this.historyBinding.fourthView).setNestedScrollingEnabled(false);
                        ((LinearLayout) this.historyBinding.secondView).setVisibility(View.GONE);
                        ((RecyclerView) this.historyBinding.fourthView).setVisibility(View.GONE);
                        // Both the empty layout and the list start hidden; neither is made visible
                        // in this method.
                        this.adapter = new HistoryAdapter(this, this);
                        HttpRequest httpRequest = this.historyBinding;
                        ((MaterialButton) httpRequest.firstView).setOnClickListener(new ActionListener(3, this));
                        ((RecyclerView) httpRequest.fourthView).setAdapter(this.adapter);
                        this.viewModel.historyLiveData.observe(this, new HistoryObserver(this, 0));
                        this.viewModel.clearedLiveData.observe(this, new HistoryObserver(this, 1));
                        HistoryViewModel historyViewModel = this.viewModel;
                        // History is loaded on a new thread instead of the main thread, and both
                        // observers are registered before that thread starts.
                        new Thread(new ViewModelTask(historyViewModel, 0)).start();
                        MiscHelper.getInstance().showAdOrLoad(this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        // Keeps the menu's clear action for later use; it stays null until the options menu has
        // been created.
        this.clearItem = menu.findItem(R.id.action_clear_history);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than the clear action falls through to the base class.
        if (menuItem.getItemId() != R.id.action_clear_history) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Shows a confirmation built by ActionTask with the clear_history_confirm text, and
        // returns true to mark the item as handled.
        new ActionTask(this, this, getString(R.string.clear_history_confirm)).show();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // thirdView is the root LinearLayout passed to the binding, so the banner is hosted there
        // on every start.
        BannerAdManager.getInstance().showBanner((LinearLayout) this.historyBinding.thirdView);
    }
}
