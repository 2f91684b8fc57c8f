// Stand-in for a Google Analytics (measurement) flag group's holder: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class Z2_2 {
    public static final Z2_2 INSTANCE = new Z2_2();
    public final b3_2 flags = new b3_2();

    public b3_2 get() {
        return this.flags;
    }
}
