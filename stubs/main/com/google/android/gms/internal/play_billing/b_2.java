// Stand-in for Play Billing internals (the billing library is not served): the binder proxy to the in-app
// billing service; it only holds the remote binder and its descriptor.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

import binder.BinderProxy;

public final class b_2 extends BinderProxy implements d_2 {
    public b_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
