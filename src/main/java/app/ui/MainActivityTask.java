/*
 * Runs one of three MainActivity actions, chosen by the type given at construction. Type 0
 * refreshes the billing helper unless the activity is finishing. Type 1 sets the in-app-done
 * preference, hides the progress dialog if it is showing, shows an ActivityDialog and posts an
 * update to the settings fragment. Any other type creates and shows a please-wait progress dialog
 * and stores it on the activity, where type 1 later looks for it.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.utils.BillingHelper;

import app.speedtest.ui.ThemeIconRunnable;
import app.speedtest.ui.SettingsFragment;

import app.telemetry.PreferencesHolder;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int type;

    public MainActivityTask(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final MainActivity activity = this.activity;
        switch (type) {
            case 0:
                // A finishing activity skips the refresh, so no billing work starts for a screen
                // that is going away.
                if (!activity.isFinishing()) {
                    ((BillingHelper) activity.app.billing.helper).refresh();
                    return;
                }
                return;
            case 1:
                int defaultTab2 = MainActivity.defaultTab;
                PreferencesHolder.getInstance(activity).setInAppDone(true);
                Dialog dialog = activity.progressDialog;
                // The dialog is null when no default-case run has created one yet.
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.hide();
                }
                new ActivityDialog(activity, activity).show();
                SettingsFragment fragment = activity.settingsFragment;
                // The settings fragment may not exist yet; when it does, its update is posted to the
                // UI thread.
                if (fragment != null) {
                    fragment.mainActivity.runOnUiThread(new ThemeIconRunnable(fragment, 1));
                    return;
                }
                return;
            default:
                // getClass only serves as a null check on the activity before the dialog is built.
                activity.getClass();
                // The new dialog is stored on the activity so a later type 1 run can hide it.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                activity.progressDialog.show();
                return;
        }
    }
}
