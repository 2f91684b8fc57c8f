// Stand-in for Play Billing internals (the billing library is not served): the billing-override service
// stub class; the copied query reads this constant so the class is loaded first.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
    public static final int a = 0;
}
