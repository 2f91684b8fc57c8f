// Stand-in for Play Billing internals (the billing library is not served): the in-app billing service stub
// class; the copied connection reads this constant so the class is loaded first.
package com.google.android.gms.internal.play_billing;

public final class c_2 {
    public static final int e = 0;
}
