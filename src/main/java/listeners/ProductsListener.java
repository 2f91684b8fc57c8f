package listeners;

import billing.BillingResult;

import java.util.List;

/**
 * Told when the billing helper's product details have been loaded.
 */
public interface ProductsListener {
    /**
     * The billing result comes with the list, so its code can be checked before the details are
     * used.
     */
    void onProductsLoaded(BillingResult billingResult, List productDetails);
}
