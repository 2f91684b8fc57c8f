// Stand-in for the measurement SDK's event-listener binder (measurement is a service not rebuilt
// here): wraps an app listener so the service can call it.
package com.google.android.gms.internal.measurement;

import android.os.Binder;

import eventfilters.MeasurementEventListener;

public class h0_2 extends Binder {
    public final MeasurementEventListener listener;

    public h0_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
