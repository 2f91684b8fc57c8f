// Stand-in for Play Billing internals (the billing library is not served): the "service binding died" log
// event, which carries no field.
package com.google.android.gms.internal.play_billing;

public final class S1_2 {
    private static final S1_2 DEFAULT = new S1_2();

    public static S1_2 n() {
        return DEFAULT;
    }
}
