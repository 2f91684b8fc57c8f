// Stand-in for the HTTP client's route-planner factory in its newer form (okhttp 4.12 has none):
// the settings a pooled connection is planned with.
package routing;

import scheduling.TaskScheduler;
import util.version.TestSession;

public class PlannerFactory {
    public final TaskScheduler scheduler;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int pingInterval;
    public final boolean retryOnFailure;
    public final boolean fastFallback;
    public final TestSession session;

    public PlannerFactory(TaskScheduler scheduler, int connectTimeout, int readTimeout, int writeTimeout, int pingInterval,
            boolean retryOnFailure, boolean fastFallback, TestSession session) {
        this.scheduler = scheduler;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.pingInterval = pingInterval;
        this.retryOnFailure = retryOnFailure;
        this.fastFallback = fastFallback;
        this.session = session;
    }
}
