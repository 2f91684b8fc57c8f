// Stand-in for Play Billing internals (the billing library is not served): the billing-override service
// interface (IBillingOverrideService).
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface h extends IInterface {
}
