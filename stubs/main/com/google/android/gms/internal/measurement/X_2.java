// Stand-in for a measurement SDK step (measurement is a service not rebuilt here): kind 3 registers
// an event listener with the service once one is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public class X_2 implements Runnable {
    public final k0_2 client;
    public final h0_2 listener;

    public X_2(k0_2 client, h0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (client.service == null) {
            return;
        }
        try {
            client.service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            android.util.Log.w("FA", "Failed to register event listener.", e);
        }
    }
}
