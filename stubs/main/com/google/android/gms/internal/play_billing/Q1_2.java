// Stand-in for Play Billing internals (the billing library is not served): the details message of a log
// event; nothing is logged, so it keeps nothing.
package com.google.android.gms.internal.play_billing;

public final class Q1_2 {
    public static P1_2 r() {
        return new P1_2();
    }
}
