// Stand-in for Google Play Billing's ProductDetails (the billing library is not served): the
// details of one product as the store describes it. The stand-in store describes none.
package billing;

import org.json.JSONObject;

import java.util.List;

public final class PurchaseRecord {
    public static final class OfferDetails {
        public final String offerToken;

        public OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    public final String productId;
    public final JSONObject json;
    public final OfferDetails offerDetails;
    public final List subscriptionOffers;

    public PurchaseRecord(String productId, JSONObject json, OfferDetails offerDetails, List subscriptionOffers) {
        this.productId = productId;
        this.json = json;
        this.offerDetails = offerDetails;
        this.subscriptionOffers = subscriptionOffers;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }
}
