// Stand-in for Play Billing internals (the billing library is not served): the details message of a log
// event: its response code.
package com.google.android.gms.internal.play_billing;

public final class Q1_2 {
    public final int code;

    public Q1_2(int code) {
        this.code = code;
    }

    public static P1_2 r() {
        return new P1_2();
    }
}
