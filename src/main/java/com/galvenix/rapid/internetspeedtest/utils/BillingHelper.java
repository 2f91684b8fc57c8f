package com.galvenix.rapid.internetspeedtest.utils;

import android.content.Context;

import app.speedtest.BillingCallbacks;
import app.telemetry.PreferencesHolder;

import billing.BillingClient;
import billing.BillingResult;
import billing.Product;
import billing.Purchase;
import billing.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import listeners.ProductsListener;

/**
 * Connects to the store for the pro product: loads its details (keyed by product id), refreshes
 * the owned purchases, and acknowledges a bought pro product before handing it to the purchase
 * callback, which marks the user pro.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    /**
     * Must match the product id set up in the store; purchases of any other product are skipped.
     */
    public static final String PRO_PRODUCT_ID = "rapid_speed_test_pro";

    public final Context context;
    public final BillingClient billingClient;
    public final ArrayList products = new ArrayList();
    public final HashMap productDetails = new HashMap();
    public ProductsListener listener;
    // Set once the store connection is set up and the product details query is sent.
    public boolean connecting;
    public boolean purchaseInProgress;
    // Set by the main screen: the progress dialog shown while a purchase is acknowledged, and the
    // callback told of a completed pro purchase.
    public Runnable progressTask;
    public Consumer purchaseCallback;

    public BillingHelper(Context context) {
        // The application context is kept because the helper is held by the application, not by
        // one screen.
        this.context = context.getApplicationContext();
        this.products.add(new Product(PRO_PRODUCT_ID, "inapp"));
        this.billingClient = new BillingClient(this.context, this);
        this.billingClient.startConnection(new BillingCallbacks(this));
    }

    /**
     * Asks the store again for the owned purchases, reconnecting first if the connection is down.
     */
    public void refresh() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingCallbacks(this));
        }
        // Answers come back through onPurchasesUpdated, since this helper is passed as the
        // listener.
        billingClient.queryPurchasesAsync("inapp", this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Any code but 0, or a null list, leaves everything unchanged.
        if (result.responseCode != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only a purchased pro product counts; pending purchases and other products are passed
            // over.
            if (!purchase.getProducts().contains(PRO_PRODUCT_ID) || purchase.getPurchaseState() != Purchase.PURCHASED) {
                continue;
            }
            if (!purchase.isAcknowledged()) {
                // The store calls back on the main thread, so the dialog shows before the answer.
                if (progressTask != null) {
                    progressTask.run();
                }
                billingClient.acknowledgePurchase(purchase.getPurchaseToken(), ackResult -> {
                    // A failed acknowledge delivers nothing.
                    if (ackResult.responseCode == 0) {
                        deliver(purchase);
                    }
                });
            } else if (!PreferencesHolder.getInstance(context).isInAppDone()) {
                // A purchase made before, e.g. on a reinstall, marks the user pro again.
                deliver(purchase);
            }
        }
    }

    /**
     * Does nothing until the main screen has set a callback.
     */
    private void deliver(Purchase purchase) {
        if (purchaseCallback != null) {
            purchaseCallback.accept(purchase);
        }
    }
}
