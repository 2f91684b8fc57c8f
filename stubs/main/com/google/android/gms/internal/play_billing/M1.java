// Stand-in for Play Billing internals (the billing library is not served): the API-failure log event
// message; nothing is logged, so it keeps nothing.
package com.google.android.gms.internal.play_billing;

public final class M1 {
    public static L1_2 q() {
        return new L1_2();
    }

    public static void p(M1 event, int reason) {
    }
}
