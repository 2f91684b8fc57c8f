// Stand-in for the data transport runtime's creation-context factory: the application context and
// the two clocks every backend is created with.
package transport.backend;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public final class BackendContext {
    public final Context applicationContext;
    public final Clock wallTime;
    public final Clock monotonicTime;

    public BackendContext(Context applicationContext, Clock wallTime, Clock monotonicTime) {
        this.applicationContext = applicationContext;
        this.wallTime = wallTime;
        this.monotonicTime = monotonicTime;
    }
}
