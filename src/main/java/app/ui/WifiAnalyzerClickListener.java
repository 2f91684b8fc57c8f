/*
 * Click handler for the Wi-Fi analyzer's toggles. Actions 0 and 1 call toggleChannelPicker with
 * false and true, and 2 and any other value call toggleGraphMode with false and true.
 */
package app.ui;

import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

public final class WifiAnalyzerClickListener implements View.OnClickListener {
    public final int action;
    public final WifiAnalyzerActivity activity;

    public WifiAnalyzerClickListener(WifiAnalyzerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WifiAnalyzerActivity activity = this.activity;
        // Any value above 3 acts like 3 and turns graph mode on.
        switch (action) {
            case 0: {
                activity.toggleChannelPicker(false);
                return;
            }
            case 1: {
                activity.toggleChannelPicker(true);
                return;
            }
            case 2: {
                activity.toggleGraphMode(false);
                return;
            }
            default: {
                activity.toggleGraphMode(true);
                return;
            }
        }
    }
}
