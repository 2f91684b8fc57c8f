// Stand-in for the Play services binder proxy of the client telemetry service: it only holds the
// remote binder and its interface descriptor; no call is ever made through it.
package telemetry;

import android.os.IBinder;

import binder.BinderProxy;

public final class TelemetryServiceProxy extends BinderProxy {
    public TelemetryServiceProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
