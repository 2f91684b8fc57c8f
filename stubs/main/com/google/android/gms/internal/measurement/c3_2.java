// Stand-in for a Google Analytics (measurement) flag group's holder: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class c3_2 {
    public static final c3_2 INSTANCE = new c3_2();
    public final InstanceSupplier supplier = new InstanceSupplier(new d3_2());
}
