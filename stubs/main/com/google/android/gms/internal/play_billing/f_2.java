// Stand-in for the billing library's override-service proxy (billing is a service not rebuilt
// here): calls go to the remote binder.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

import binder.BinderProxy;

public class f_2 extends BinderProxy implements h {
    public f_2(IBinder remote) {
        super(remote, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }
}
