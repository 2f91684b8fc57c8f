// Stand-in for a Google Analytics (measurement) flag group's holder: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class M3_2 {
    public static final M3_2 INSTANCE = new M3_2();
    public final O3_2 flags = new O3_2();

    public O3_2 get() {
        return this.flags;
    }

    /** Reads the group's first flag, as the receiver does before its check. */
    public static boolean readFirstFlag() {
        INSTANCE.get();
        return ((Boolean) O3_2.a.get()).booleanValue();
    }
}
