/*
 * Click handler for the Wi-Fi analyzer toolbar, with kind picking the action: 0 and 1 switch to
 * the scanner and graph tabs, 2 opens a help popup under the clicked view, and any other kind asks
 * for location permission when it is missing.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import app.speedtest.NetworkUtils;
import app.telemetry.PreferencesHolder;
import tasks.PeriodicTask;

public final class WifiToolbarClickListener implements View.OnClickListener {

    public final int kind;
    public final WifiAnalyzerActivity activity;

    public WifiToolbarClickListener(WifiAnalyzerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WifiAnalyzerActivity activity = this.activity;

        switch (kind) {
            case 0: {
                activity.selectTab(R.id.tabScanner);
                break;
            }

            case 1: {
                activity.selectTab(R.id.tabGraph);
                break;
            }

            case 2: {
                View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_wifi_help, null);
                // WRAP_CONTENT in both directions sizes the popup to its inflated layout, and the
                // new window replaces the one held in the activity field.
                activity.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.popupWindow.setOutsideTouchable(true);
                // Being outside-touchable and focusable lets a tap outside or the back key close
                // the popup before the timer does.
                activity.popupWindow.setFocusable(true);
                // Shown as a drop-down anchored to the clicked view and shifted 50 pixels to the
                // right.
                activity.popupWindow.showAsDropDown(view, 50, 0);

                // Dismiss the popup again after five seconds
                Handler handler = activity.handler;
                PeriodicTask task = activity.refreshTask;
                // Removing any pending run before posting restarts the five-second window, so
                // rapid taps do not stack several delayed runs.
                handler.removeCallbacks(task);
                handler.postDelayed(task, 5000L);
                break;
            }

            default: {
                // Permission is requested only when hasPermissions reports the location
                // permissions missing; otherwise the click does nothing.
                if (!NetworkUtils.hasPermissions(
                        new String[]{
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                        }, activity)
                ) {

                    activity.requestPermissions(
                            new String[]{
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION"
                            },
                            new PreferencesHolder(7, activity)
                    );
                }
            }
        }

    }
}
