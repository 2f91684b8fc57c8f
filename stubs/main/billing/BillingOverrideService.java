// Stand-in for the billing library's connection to the billing-override test companion app (Play
// Billing is not served): it has no binding unless one is set, and logs failures nowhere.
package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.h;

public final class BillingOverrideService {
    public final Context appContext;
    public h overrideBinding;

    public BillingOverrideService(Context appContext) {
        this.appContext = appContext;
    }

    public void logFailure(int reason, int operation, BillingResult result) {
    }
}
