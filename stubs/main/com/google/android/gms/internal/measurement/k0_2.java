// Stand-in for the measurement SDK's client (measurement is a service not rebuilt here): the
// registered event listeners, the remote service (none is ever bound here) and the queue of steps
// that run on its worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k0_2 {
    /** Pairs of (listener, h0_2 wrapper). */
    public final ArrayList eventListeners = new ArrayList();
    /** The bound measurement service; null while none is bound. */
    public Service service;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs a step on the client's worker thread. */
    public void runOnWorker(Runnable step) {
        worker.execute(step);
    }

    public interface Service {
        void registerOnMeasurementEventListener(h0_2 listener) throws RemoteException;

        void logEvent(String origin, String name, android.os.Bundle params, boolean fromApp) throws RemoteException;
    }
}
