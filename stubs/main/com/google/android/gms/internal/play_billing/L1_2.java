// Stand-in for Play Billing internals (the billing library is not served): the builder of an API-failure
// log event: b is the event being built.
package com.google.android.gms.internal.play_billing;

public final class L1_2 {
    public final M1 b = new M1();

    /** Makes the event writable; it always is here. */
    public void d() {
    }

    public void e(P1_2 details) {
    }

    public M1 b() {
        return this.b;
    }
}
