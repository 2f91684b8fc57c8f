package telemetry;

import O1.d_2;
import Q1.f_2;
import Q1.i_2;
import Q1.o_2;
import a2.c_2;

import com.google.android.gms.common.api.internal.m_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Binds to the client telemetry service; 270 is passed to the base class with the settings and
 * callbacks.
 */
public final class TelemetryServiceClient extends i_2 {
    public final o_2 options;

    public TelemetryServiceClient(Context context, Looper looper, f_2 clientSettings, o_2 options, m_2 connectionCallbacks, m_2 connectionFailedListener) {

        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int f() {
        // Value returned to the base class through f.
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Reuses an in-process interface when the binder already holds the proxy type; otherwise
        // wraps the binder in a new proxy using the same descriptor string.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final d_2[] q() {
        return c_2.b;
    }

    @Override
    public final Bundle r() {
        // getClass serves as a null check, so a missing options object throws here.
        o_2 telemetryOptions = this.options;
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.b;
        // The "api" key is added only when the options carry a name, so the bundle may be empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }
}
