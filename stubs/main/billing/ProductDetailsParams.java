// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams (the billing library is
// not served): the product to buy, taken from the builder (charts.ChartValueListener kind 5: first =
// the product details).
package billing;

import charts.ChartValueListener;

public final class ProductDetailsParams {
    public final PurchaseRecord productDetails;

    public ProductDetailsParams(ChartValueListener builder) {
        this.productDetails = (PurchaseRecord) builder.first;
    }
}
