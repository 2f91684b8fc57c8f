// Stand-in for the measurement library's worker scheduler: posted work runs on the main looper.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public final class ScheduledHelper {
    private Handler handler;

    public synchronized void post(Runnable work) {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.post(work);
    }

    /** The real scheduler checks here that it runs on its worker; posted work needs no more. */
    public void flush() {
    }
}
