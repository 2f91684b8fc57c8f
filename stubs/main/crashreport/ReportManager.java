// Stand-in for the crash-reporting library's report sender (crash reporting is a service not
// rebuilt here): no report is ever uploaded, so sending completes at once.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ReportManager {
    public Task sendReports(Executor executor, Object dataTransportState) {
        return Tasks.forResult(null);
    }
}
