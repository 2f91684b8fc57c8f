// Stand-in for the data transport runtime's creation context of one named backend.
package transport.backend;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public final class BackendInitData {
    public final Context applicationContext;
    public final Clock wallTime;
    public final Clock monotonicTime;
    public final String backendName;

    public BackendInitData(Context applicationContext, Clock wallTime, Clock monotonicTime, String backendName) {
        this.applicationContext = applicationContext;
        this.wallTime = wallTime;
        this.monotonicTime = monotonicTime;
        this.backendName = backendName;
    }
}
