// Stand-in for the measurement library's binder proxy to the install-referrer service: it only
// holds the remote binder and its descriptor; no transaction is ever made.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class A_2 implements C_2 {
    public final IBinder remote;
    public final String descriptor;

    public A_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
