// Stand-in for Google Play Billing's PurchasesUpdatedListener / PurchasesResponseListener (the
// billing library is not served): receives purchases with the result of the call.
package billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
