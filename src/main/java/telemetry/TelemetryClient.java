package telemetry;

import app.ads.AdLoaderHolder;
import app.test.TestSession;
import app.theme.ThemeColors;

import O1.d_2;
import P1.b_2;
import P1.e_2;
import P1.f_2;
import Q1.n_2;
import a2.c_2;

import android.content.Context;

import com.google.android.gms.tasks.Task;

/**
 * Client for the "ClientTelemetry.API" API, whose descriptor is built once in the static block.
 */
public final class TelemetryClient extends f_2 {
    public static final AdLoaderHolder API;

    static {
        ThemeColors clientKey = new ThemeColors(8);
        TelemetryCallbacks listener = new TelemetryCallbacks(0);
        API = new AdLoaderHolder("ClientTelemetry.API", listener, clientKey);
    }

    public TelemetryClient(Context context, AdLoaderHolder api, b_2 settings, e_2 googleApiClient) {
        super(context, api, settings, googleApiClient);
    }

    /**
     * Sends telemetry data through the base class's b call with code 2, declaring c_2.a as the
     * required feature and b set to false.
     */
    public final Task sendTelemetry(n_2 telemetryData) {
        I2.e_2 builder = new I2.e_2();
        builder.c = 0;
        builder.e = new d_2[]{c_2.a};
        builder.b = false;
        builder.d = new TestSession(18, telemetryData);
        return b(2, builder.a());
    }
}
