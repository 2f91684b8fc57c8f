// Stand-in for the Play services client builders that the copied API descriptors name (merged
// under one name, chosen by kind): kind 0 builds the client telemetry service client, kind 2 the
// location manager client. Nothing here connects: a built client binds only when connected.
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import location.client.GoogleLocationManagerClient;

public final class ClientFactory extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        if (this.kind == 0) {
            return new TelemetryServiceClient(context, looper, settings, (TelemetryLoggingOptions) options, callbacks, failedListener);
        }
        // Every kind but 0 lands here, where each real builder builds only its own client.
        return new GoogleLocationManagerClient(context, looper, settings, callbacks, failedListener);
    }
}
