// Stand-in for the billing library's callback-to-future wrapper (billing is a service not rebuilt
// here): the future its completer sets.
package com.google.android.gms.internal.play_billing;

public class p2_2 {
    public final o2_2 b = new o2_2();
}
