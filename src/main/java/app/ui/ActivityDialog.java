/*
 * Confirmation dialog built from the pro congratulations title and message strings; accepting it
 * asks the stored main activity to select the speed-test tab, so the user lands on that page.
 */
package app.ui;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import dialogs.ConfirmDialog;

public final class ActivityDialog extends ConfirmDialog {

    public final MainActivity activity;

    public ActivityDialog(MainActivity activity, MainActivity context) {
        super(context, R.string.pro_congrats_title, R.string.pro_congrats_message, false);
        this.activity = activity;
    }

    @Override
    public final void onAccept() {
        this.activity.selectTab(R.id.tab_speed_test);
    }
}
