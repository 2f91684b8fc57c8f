// Stand-in for the measurement library's component interface (Google Analytics internals are not
// rebuilt): what every component can reach through its host.
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import storage.DataStore;

public interface AppComponent {
    Context getContext();

    Clock getClock();

    DataStore getDataStore();

    MeasurementLogger getLogger();

    ScheduledHelper getScheduler();
}
