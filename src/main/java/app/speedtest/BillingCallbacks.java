/*
 * Turns billing client responses into state on the shared BillingHelper. queryProductDetails runs
 * after a connection result. On response code 0 it marks the helper as connecting, checks the
 * helper's product list and starts an asynchronous product query. The results come back to a new
 * BillingCallbacks bound to the same helper, whose onProductDetailsLoaded refills the helper's
 * productDetails map and forwards the list to its listener.
 */
package app.speedtest;

import billing.BillingClient;
import billing.BillingResult;
import billing.Product;
import billing.ProductQueryParams;
import billing.PurchaseRecord;

import com.galvenix.rapid.internetspeedtest.utils.BillingHelper;
import com.google.android.gms.internal.play_billing.C_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import listeners.ProductsListener;

public final class BillingCallbacks {
    public final BillingHelper helper;

    public BillingCallbacks(BillingHelper helper) {
        this.helper = helper;
    }

    public void queryProductDetails(BillingResult billingResult) {
        // A non-zero response code skips the query silently, and nothing here retries it.
        if (billingResult.responseCode == 0) {
            BillingHelper helperRef = this.helper;
            helperRef.connecting = true;
            BillingClient billingClient = helperRef.billingClient;
            ProductQueryParams querySkuDetailsParams = new ProductQueryParams();
            ArrayList products = helperRef.products;

            // A null or empty product list throws instead of sending an empty query.
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet productTypes = new HashSet();
            // Each product adds the same "inapp" type, so for any non-empty list the set holds
            // exactly one entry and the next check passes.
            for (Product product : (ArrayList<Product>) products) {
                productTypes.add("inapp");
            }

            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }

            // The converted list is stored in the params before the check, and a null result
            // throws.
            if ((querySkuDetailsParams.productList = C_2.k(products)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ProductQueryParams paramsCopy = new ProductQueryParams();
            paramsCopy.productList = querySkuDetailsParams.productList;

            // The callback is a new instance sharing helperRef, so its onProductDetailsLoaded
            // writes into this same helper.
            billingClient.queryProductDetailsAsync(paramsCopy, new BillingCallbacks(helperRef));
        }
    }

    /**
     * On success the purchase map is rebuilt from scratch, keyed by product id. Records that
     * share an id collapse to the last one. On failure the map and the listener are left
     * unchanged.
     */
    public void onProductDetailsLoaded(BillingResult billingResult, ArrayList list) {
        BillingHelper helperRef = this.helper;
        HashMap purchases = helperRef.productDetails;
        boolean success = billingResult.responseCode == 0;
        if (success) {
            purchases.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PurchaseRecord purchaseModel = (PurchaseRecord) it.next();
                String purchaseToken = purchaseModel.productId;
                purchases.put(purchaseToken, purchaseModel);
            }
            // The listener runs only after the map is rebuilt, so it can read productDetails for
            // the same list it receives.
            ProductsListener productsListener = helperRef.listener;
            if (productsListener != null) {
                productsListener.onProductsLoaded(billingResult, list);
            }
        }
    }
}
