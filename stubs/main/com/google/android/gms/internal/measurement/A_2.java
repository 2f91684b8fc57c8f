// Stand-in for the measurement library's binder proxy to the install-referrer service: it only
// holds the remote binder and its descriptor; no transaction is ever made.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.BinderProxy;

public final class A_2 extends BinderProxy implements C_2 {
    public A_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
