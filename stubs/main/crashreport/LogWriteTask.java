// Stand-in for the crash-reporting library's log write step (crash reporting is a service not
// rebuilt here): nothing is kept on disk, so the line goes to the system log.
package crashreport;

import android.util.Log;

public class LogWriteTask implements Runnable {
    public final long timestamp;
    public final String message;

    public LogWriteTask(CrashLogger logger, long timestamp, String message, int kind) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", timestamp + " " + message);
    }
}
