// Stand-in for a measurement SDK step (measurement is a service not rebuilt here): logs one event
// through the service once one is bound.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class e0_2 implements Runnable {
    public final k0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public e0_2(k0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        if (client.service == null) {
            return;
        }
        try {
            client.service.logEvent(origin, name, params, fromApp);
        } catch (RemoteException e) {
            android.util.Log.w("FA", "Failed to log event.", e);
        }
    }
}
