// Stand-in for Play Billing internals (the billing library is not served): the in-app billing service
// interface (IInAppBillingService). Nothing calls through it.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
