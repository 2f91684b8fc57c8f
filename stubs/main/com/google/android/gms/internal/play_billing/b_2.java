// Stand-in for Play Billing internals (the billing library is not served): the binder proxy to the in-app
// billing service; it only holds the remote binder and its descriptor.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

public final class b_2 implements d_2 {
    public final IBinder remote;
    public final String descriptor;

    public b_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
