// Stand-in for Play Billing internals (the billing library is not served): the API-failure log event
// message, with its reason and details.
package com.google.android.gms.internal.play_billing;

public final class M1 {
    public int reason;
    public Q1_2 details;

    public static L1_2 q() {
        return new L1_2();
    }

    public static void p(M1 event, int reason) {
        event.reason = reason;
    }
}
