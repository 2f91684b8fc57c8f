// Stand-in for Play Billing internals (the billing library is not served): the "service disconnected" log
// event, which carries no field.
package com.google.android.gms.internal.play_billing;

public final class h2_2 {
    private static final h2_2 DEFAULT = new h2_2();

    public static h2_2 n() {
        return DEFAULT;
    }
}
