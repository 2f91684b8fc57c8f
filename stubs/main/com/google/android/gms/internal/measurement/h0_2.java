// Stand-in for the measurement SDK's event-listener binder (measurement is a service not rebuilt
// here): the binder an app listener is registered with; no service calls it.
package com.google.android.gms.internal.measurement;

import android.os.Binder;

import eventfilters.MeasurementEventListener;

public class h0_2 extends Binder {
    public h0_2(MeasurementEventListener listener) {
    }
}
