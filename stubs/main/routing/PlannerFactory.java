// Stand-in for the HTTP client's route-planner factory in its newer form (okhttp 4.12 has none):
// built from the settings a pooled connection is planned with; no connection is planned through it.
package routing;

import scheduling.TaskScheduler;
import util.version.TestSession;

public class PlannerFactory {
    public PlannerFactory(TaskScheduler scheduler, int connectTimeout, int readTimeout, int writeTimeout, int pingInterval,
            boolean retryOnFailure, boolean fastFallback, TestSession session) {
    }
}
