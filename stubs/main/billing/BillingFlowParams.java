// Stand-in for Google Play Billing's BillingFlowParams (the billing library is not served): what a
// purchase flow is launched with.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    /** Stand-in for BillingFlowParams.SubscriptionUpdateParams: no old purchase is replaced. */
    public static final class SubscriptionUpdateParams {
    }

    public boolean hasPackageName;
    public SubscriptionUpdateParams updateParams;
    public ArrayList extras;
    public List productDetailsList;
}
