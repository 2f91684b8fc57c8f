// Stand-in for the crash-reporting library's thread check (crash reporting is a service not rebuilt
// here): the work must not run on the main thread.
package threading;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
