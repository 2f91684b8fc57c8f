/*
 * Finishes the screen update that ResultObserver schedules one second after a test ends: mode 1
 * runs after a completed test, and any other mode runs after a stopped one. Both paths refresh the
 * info rows, bring the status panels back and hide the loading view. Only the completed path also
 * shows the native ad container and loads history.
 */
package app.speedtest.ui;

import android.view.View;
import android.widget.FrameLayout;

import nativeads.NativeAdHolder;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

public final class DelayedUpdateRunnable implements Runnable {
    public final int mode;
    public final SpeedTestFragment owner;

    public DelayedUpdateRunnable(SpeedTestFragment speedTestFragment, int i) {
        this.mode = i;
        this.owner = speedTestFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                this.owner.updateInfoRows(false);
                this.owner.animateStatusPanels(true);
                this.owner.binding.loadingView.setVisibility(View.GONE);
                // The container is only touched when no in-app purchase is recorded. Because the
                // outer test already saw the flag unset, the inner check shows the container
                // unless the flag changes between the two reads.
                if (!PreferencesHolder.getInstance(this.owner.activity).isInAppDone()) {
                    NativeAdHolder speedTestViewModel = this.owner.sessionStore;
                    MainActivity mainActivity = this.owner.activity;
                    if (((FrameLayout) speedTestViewModel.adContainer) != null) {
                        if (PreferencesHolder.getInstance(mainActivity).isInAppDone()) {
                            ((FrameLayout) speedTestViewModel.adContainer).setVisibility(View.GONE);
                        } else {
                            ((FrameLayout) speedTestViewModel.adContainer).setVisibility(View.VISIBLE);
                        }
                    }
                }
                this.owner.loadHistoryIfNeeded();
                return;
            default:
                SpeedTestFragment speedtestFragment = this.owner;
                speedtestFragment.animateStatusPanels(true);
                speedtestFragment.updateInfoRows(false);
                speedtestFragment.binding.loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
