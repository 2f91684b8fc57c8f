// Stand-in for a Google Analytics (measurement) flag holder's supplier of its flags object: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class InstanceSupplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }
}
