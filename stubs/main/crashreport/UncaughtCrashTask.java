// Stand-in for the crash-reporting library's uncaught-crash step (crash reporting is a service not
// rebuilt here): no crash is written or uploaded, so it finishes at once.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import crashsettings.CrashSettingsSource;

public class UncaughtCrashTask implements Callable<Task> {
    public final CrashController controller;

    public UncaughtCrashTask(CrashController controller, long timestampMillis, Throwable error, Thread thread, CrashSettingsSource settingsSource) {
        this.controller = controller;
    }

    @Override
    public Task call() {
        return Tasks.forResult(null);
    }
}
