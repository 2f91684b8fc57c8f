// Stand-in for a Google Analytics (measurement) flag group's holder: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class A3 {
    public static final A3 INSTANCE = new A3();
    public final InstanceSupplier supplier = new InstanceSupplier(new B3_2());
}
