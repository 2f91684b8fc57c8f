/*
 * Bottom-bar click handler whose kind picks the tab: 0 is the middle speed-test button, 1 the last
 * tab for tools, and any other value the first tab for settings.
 */
package app.ui;

import android.view.View;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                // Each case checks its own tab's selected state first, so tapping the tab already
                // shown does nothing instead of selecting it again.
                if (!((FloatingActionButton) activity.mainBinding.middleTab).isSelected()) {
                    activity.selectTab(R.id.tab_speed_test);
                }

                break;
            }

            case 1: {
                MainActivity activity = this.activity;
                if (!((MaterialTextView) activity.mainBinding.lastTab).isSelected()) {
                    activity.selectTab(R.id.tab_tools);
                }

                break;
            }

            // Any kind other than 0 or 1 lands here, so an unexpected value opens settings.
            default: {
                MainActivity activity = this.activity;
                if (!((MaterialTextView) activity.mainBinding.firstTab).isSelected()) {
                    activity.selectTab(R.id.tab_settings);
                }
            }
        }

    }
}
