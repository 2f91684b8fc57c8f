// Stand-in for the billing library's future completer (billing is a service not rebuilt here): the
// tag, the future it sets, the cancellation future and whether a value was set.
package com.google.android.gms.internal.play_billing;

public class n2_2 {
    public Object a;
    public p2_2 b = new p2_2();
    public Object c;
    public boolean d;
}
