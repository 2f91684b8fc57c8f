package tasks;

import android.widget.PopupWindow;

import app.brabevik.WifiScanner;
import app.ui.WifiNetworkAdapter;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

/**
 * One runnable for several small jobs, chosen by kind; target is cast to what that kind expects.
 * Kind 3 asks the Wi-Fi scanner for a new scan and runs again after SCAN_INTERVAL_MS while the
 * scanner is started; kind 8 closes the Wi-Fi analyzer's help popup; kind 14 closes the network
 * list's popup. Also named app.brabevik.tasks.PeriodicTask, callbacks.PeriodicTask and
 * app.tasks.PeriodicTask.
 */
public final class PeriodicTask implements Runnable {
    public static final long SCAN_INTERVAL_MS = 10000L;
    public final int kind;
    public final Object target;

    public PeriodicTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Unknown kinds do nothing. Each cast assumes target matches its kind, and a mismatch
        // throws ClassCastException.
        switch (kind) {
            case 2: {
                // Billing setup timed out (target: the billing.BillingServiceConnection): the client
                // is disconnected again and its callbacks get the timeout.
                billing.BillingServiceConnection connection = (billing.BillingServiceConnection) target;
                billing.BillingClient client = (billing.BillingClient) connection.target;
                client.setState(0);
                client.logFailure(26, 6, billing.BillingResults.SERVICE_TIMEOUT);
                connection.deliverResult(billing.BillingResults.SERVICE_TIMEOUT);
                break;
            }
            case 3: {
                WifiScanner scanner = (WifiScanner) target;
                // Checked on every run: once started is false, a run that is already posted does
                // nothing and the chain ends.
                if (scanner.started) {
                    scanner.wifiManager.startScan();
                    // Reposts this same instance, so handler.removeCallbacks(this) cancels the
                    // pending scan.
                    scanner.handler.postDelayed(this, SCAN_INTERVAL_MS);
                }
                break;
            }
            case 8:
                dismiss(((WifiAnalyzerActivity) target).popupWindow);
                break;
            case 14:
                dismiss(((WifiNetworkAdapter) target).popup);
                break;
            default:
                break;
        }
    }

    /**
     * Null when no popup was ever made; a popup already closed, by an outside touch for example,
     * is skipped.
     */
    private static void dismiss(PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
