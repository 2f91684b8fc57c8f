// Stand-in for a Google Analytics (measurement) flag value: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag {
    public final Object defaultValue;

    public PhenotypeFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value: always its default here. */
    public Object get() {
        return this.defaultValue;
    }
}
