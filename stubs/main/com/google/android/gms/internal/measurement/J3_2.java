// Stand-in for a Google Analytics (measurement) flag group's holder: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class J3_2 {
    public static final J3_2 INSTANCE = new J3_2();
    public final L3_2 flags = new L3_2();

    public L3_2 get() {
        return this.flags;
    }
}
