// Stand-in for Play Billing internals (the billing library is not served): the builder of a log event's
// details.
package com.google.android.gms.internal.play_billing;

public final class P1_2 {
    public int code;

    public void e(int code) {
        this.code = code;
    }

    public Q1_2 build() {
        return new Q1_2(this.code);
    }
}
