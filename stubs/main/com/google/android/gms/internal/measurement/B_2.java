// Stand-in for the measurement library's install-referrer service stub class; the copied code only
// reads this constant so that the class is loaded before the binder is wrapped.
package com.google.android.gms.internal.measurement;

public final class B_2 {
    public static final int d = 0;
}
