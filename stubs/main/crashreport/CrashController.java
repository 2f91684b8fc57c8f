// Stand-in for the crash-reporting library's controller (crash reporting is a service not rebuilt
// here): its workers, report sender and the reports-sent signal.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class CrashController {
    public final CrashWorkers workers = new CrashWorkers();
    public final ReportManager reportManager = new ReportManager();
    public final TaskCompletionSource reportsSent = new TaskCompletionSource();

    /** Nothing is recorded here, so there are no pending events to log. */
    public static Task recordPendingEvents(CrashController controller) {
        return Tasks.forResult(null);
    }
}
