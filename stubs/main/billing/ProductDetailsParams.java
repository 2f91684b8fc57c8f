// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams (the billing library is
// not served): the product to buy and, for a subscription, its offer token, taken from the builder
// (charts.ChartValueListener kind 5: first = the product details, second = the offer token).
package billing;

import charts.ChartValueListener;

public final class ProductDetailsParams {
    public final PurchaseRecord productDetails;
    public final String offerToken;

    public ProductDetailsParams(ChartValueListener builder) {
        this.productDetails = (PurchaseRecord) builder.first;
        this.offerToken = (String) builder.second;
    }
}
