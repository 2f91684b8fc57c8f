// Stand-in for the billing library's settable future (billing is a service not rebuilt here).
package com.google.android.gms.internal.play_billing;

public class o2_2 extends m2_2 {
}
