// Stand-in for the data transport runtime's creation context of one named backend; no backend is
// created here.
package transport.backend;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public final class BackendInitData {
    public BackendInitData(Context applicationContext, Clock wallTime, Clock monotonicTime, String backendName) {
    }
}
