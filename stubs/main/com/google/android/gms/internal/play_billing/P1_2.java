// Stand-in for Play Billing internals (the billing library is not served): the builder of a log event's
// details; nothing is logged, so it keeps nothing.
package com.google.android.gms.internal.play_billing;

public final class P1_2 {
    public void e(int code) {
    }
}
