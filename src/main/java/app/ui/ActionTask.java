/*
 * Confirmation dialog whose accept action depends on which of three constructors built it: a
 * settings prompt wrapping a Callback, a yes/no prompt on the history screen, or a location
 * permission prompt. Each constructor fixes the button labels and the last ConfirmDialog flag. It
 * also stores a kind tag and the object that onAccept later casts back, so acceptKind and
 * acceptTarget are always set as a pair.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.speedtest.NetworkUtils;

import callbacks.Callback;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import dialogs.ConfirmDialog;
import app.telemetry.PreferencesHolder;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.ViewModelTask;

public final class ActionTask extends ConfirmDialog {
    /**
     * 0 means acceptTarget is a Callback, 1 a HistoryActivity and 2 a PreferencesHolder; onAccept
     * casts by this tag, so a mismatched pair would fail with ClassCastException.
     */
    public final int acceptKind;
    public final Object acceptTarget;

    public ActionTask(BaseActivity activity, String title, Callback callback) {
        super(activity, title, R.string.open_settings, R.string.cancel, false);
        this.acceptKind = 0;
        this.acceptTarget = callback;
    }

    public ActionTask(HistoryActivity activity, HistoryActivity context, String title) {
        super(context, title, R.string.yes, R.string.no, true);
        this.acceptKind = 1;
        this.acceptTarget = activity;
    }

    public ActionTask(PreferencesHolder holder, Context context, String title) {
        super(context, title, R.string.allow, R.string.cancel, false);
        this.acceptKind = 2;
        this.acceptTarget = holder;
    }

    @Override
    public final void onAccept() {
        int kind = this.acceptKind;
        Object payload = this.acceptTarget;
        switch (kind) {
            case 0:
                Callback callback = (Callback) payload;
                // Callback kind 14 wraps DataUsageCallbacks and sends the data usage screen to
                // this app's system details page. Any other kind is taken to wrap a
                // PreferencesHolder whose obj is the Wi-Fi analyzer. Both launch through the
                // activity's own launcher so the activity is called back on return, and a missing
                // settings screen is only logged.
                switch (callback.kind) {
                    case 14:
                        DataUsageActivity dataUsageActivity = ((DataUsageCallbacks) callback.target).activity;
                        try {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", dataUsageActivity.getPackageName(), null));
                            dataUsageActivity.resultLauncher.launch(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        WifiAnalyzerActivity wifiAnalyzerActivity = (WifiAnalyzerActivity) ((PreferencesHolder) callback.target).obj;
                        try {
                            Intent analyzerIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", wifiAnalyzerActivity.getPackageName(), null));
                            wifiAnalyzerActivity.permissionLauncher.launch(analyzerIntent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                }
            case 1:
                HistoryViewModel historyViewModel = ((HistoryActivity) payload).viewModel;
                // getClass() throws NullPointerException at once if the view model is null;
                // ViewModelTask mode 2 then runs on a new background thread rather than the main
                // thread.
                historyViewModel.getClass();
                new Thread(new ViewModelTask(historyViewModel, 2)).start();
                return;
            default:
                // Fine and coarse location are requested only when either is missing. The answer
                // goes to a PreferencesHolder tagged 7 around the analyzer, which BaseActivity
                // calls as its PermissionCallback. If both are held, accepting does nothing.
                BaseActivity analyzerActivity = (WifiAnalyzerActivity) ((PreferencesHolder) payload).obj;
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                if (!NetworkUtils.hasPermissions(permissions, analyzerActivity)) {
                    analyzerActivity.requestPermissions(permissions, new PreferencesHolder(7, analyzerActivity));
                    return;
                }
                return;
        }
    }
}
