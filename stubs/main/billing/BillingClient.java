// Stand-in for Google Play Billing's BillingClient (the billing library and the store are not
// served). It answers unpaid: the connection succeeds, the store describes no product, owns no
// purchase and refuses to launch a purchase flow. Only a test's own call to reportPurchase makes it
// report a purchase.
package billing;

import android.app.Activity;
import android.content.Context;

import app.speedtest.BillingCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class BillingClient {
    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;

    private final PurchasesUpdatedListener purchasesListener;
    private final ArrayList<Purchase> owned = new ArrayList<>();
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This marks the client ready and calls back at once on the caller's thread without binding
     * any service; Play Billing's client binds the billing service first and answers later.
     */
    public void startConnection(BillingCallbacks callbacks) {
        ready = true;
        callbacks.queryProductDetails(new BillingResult(OK, ""));
    }

    /** The store knows no product: an OK answer with an empty list. */
    public void queryProductDetailsAsync(ProductQueryParams params, BillingCallbacks callbacks) {
        new DelegatingConsumer(0, callbacks).accept(new BillingResult(OK, ""));
    }

    public void queryPurchasesAsync(String productType, PurchasesUpdatedListener listener) {
        listener.onPurchasesUpdated(new BillingResult(OK, ""), new ArrayList<>(owned));
    }

    /**
     * This always answers ITEM_UNAVAILABLE (4) and shows nothing, while Play Billing's client
     * opens the purchase screen and answers OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(ITEM_UNAVAILABLE, "The stand-in store sells nothing.");
    }

    /**
     * This answers at once, from the purchases a test reported; an unknown token gets
     * ITEM_UNAVAILABLE.
     */
    public void acknowledgePurchase(String purchaseToken, Consumer<BillingResult> listener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.setAcknowledged();
                listener.accept(new BillingResult(OK, ""));
                return;
            }
        }
        listener.accept(new BillingResult(ITEM_UNAVAILABLE, "Unknown purchase."));
    }

    /** For tests only: the store reports a completed purchase to the purchases listener. */
    public void reportPurchase(Purchase purchase) {
        owned.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        purchasesListener.onPurchasesUpdated(new BillingResult(OK, ""), purchases);
    }

    // Internals that the copied service connection (billing.BillingServiceConnection) uses. State:
    // 0 disconnected, 1 connecting, 2 connected, 3 closed. The stand-in binds no billing service.
    public final Object lock = new Object();
    public volatile int state;
    public final BillingLogger logger = new BillingLogger();
    public com.google.android.gms.internal.play_billing.d_2 service;
    private android.os.Handler uiHandler;
    private java.util.concurrent.ExecutorService executor;

    public void setState(int state) {
        synchronized (lock) {
            this.state = state;
        }
    }

    /** Drops the bound service, so a later connection starts afresh. */
    public void resetConnection() {
        synchronized (lock) {
            this.service = null;
        }
    }

    /** Whether failures are logged as detailed events; the stand-in logs the plain ones. */
    public static boolean shouldLogEvents(BillingClient client) {
        return false;
    }

    public synchronized android.os.Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        return uiHandler;
    }

    public synchronized java.util.concurrent.ExecutorService getExecutor() {
        if (executor == null) {
            executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** The result a call gets when it cannot reach the service. */
    public BillingResult getFailureResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    public void logFailure(int reason, int operation, BillingResult result) {
        com.google.android.gms.internal.play_billing.o0_2.f("BillingClient", "Billing failure " + reason + " in operation " + operation + ": " + result.debugMessage);
    }

    /**
     * Runs the call on the executor; if it has not finished after the timeout, it is cancelled and
     * onTimeout runs on the handler. Returns null when the call cannot be scheduled.
     */
    public static java.util.concurrent.Future submitAsync(java.util.concurrent.Callable call, long timeoutMillis, Runnable onTimeout, android.os.Handler handler, java.util.concurrent.ExecutorService executor) {
        final java.util.concurrent.Future future;
        try {
            future = executor.submit(call);
        } catch (RuntimeException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }
}
