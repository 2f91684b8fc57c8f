/*
 * Base for measurement components that keeps a reference to the owning host and declares the
 * shared accessors. Work that needs the app, such as flush, casts the host back to MeasurementApp.
 */
package app.measurement;

import android.content.Context;

import app.checks.Checks;
import host.HostWrapper;
import storage.DataStore;
import com.google.android.gms.common.util.Clock;

public abstract class ComponentBase implements AppComponent {
    /**
     * Typed as Object so that either a MeasurementApp or a HostWrapper can be stored. The
     * MeasurementApp constructor rejects null through Checks.checkNotNull.
     */
    public final Object host;

    public ComponentBase(MeasurementApp host) {
        Checks.checkNotNull(host);
        this.host = host;
    }

    public ComponentBase(HostWrapper wrapper) {
        this.host = wrapper;
    }

    @Override // app.measurement.AppComponent
    public Context getContext() {
        throw null;
    }

    @Override // app.measurement.AppComponent
    public Clock getClock() {
        throw null;
    }

    @Override // app.measurement.AppComponent
    public DataStore getDataStore() {
        throw null;
    }

    @Override // app.measurement.AppComponent
    public MeasurementLogger getLogger() {
        throw null;
    }

    @Override // app.measurement.AppComponent
    public ScheduledHelper getScheduler() {
        throw null;
    }

    /**
     * Fetches the host's scheduler and passes it through MeasurementApp.checkReady before calling
     * flush on it.
     */
    public void flush() {
        ScheduledHelper scheduledHelper = ((MeasurementApp) this.host).scheduler;
        MeasurementApp.checkReady(scheduledHelper);
        scheduledHelper.flush();
    }
}
