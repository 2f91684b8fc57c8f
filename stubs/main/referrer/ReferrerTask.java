// Stand-in for the measurement library's install-referrer query task: the Play Store referrer
// service is not rebuilt, so the task reads nothing and only logs that no referrer was read.
package referrer;

import android.util.Log;

import com.google.android.gms.internal.measurement.C_2;

public final class ReferrerTask implements Runnable {
    public ReferrerTask(Object connection, C_2 service, Object owner) {
    }

    @Override
    public void run() {
        Log.v("FA", "Install referrer not read: no referrer service here");
    }
}
