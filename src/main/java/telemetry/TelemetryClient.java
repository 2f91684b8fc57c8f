/*
 * Wraps the Google Play services client-telemetry API as a GoogleApi. The static API descriptor
 * pairs the name with a ClientFactory and a client key so instances can be built with the base
 * class constructor. sendTelemetry wraps the data in a TaskApiCall and submits it, returning the
 * Task that tracks it.
 */
package telemetry;

import util.version.TestSession;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaf;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientFactory factory = new ClientFactory(0);
        API = new Api("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    /**
     * Sends telemetry data as a best-effort write, declaring zaf.zaa as the required feature and
     * not resolving missing features.
     */
    public final Task sendTelemetry(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // Method key 0 identifies this call to the API framework.
        builder.setMethodKey(0);
        builder.setFeatures(new Feature[]{zaf.zaa});
        builder.setAutoResolveMissingFeatures(false);
        // The call body is a TestSession built from 18 and the data; it runs against the connected
        // client when the call is executed.
        builder.run(new TestSession(18, telemetryData));
        return doBestEffortWrite(builder.build());
    }
}
