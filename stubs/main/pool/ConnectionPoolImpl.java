// Stand-in for the HTTP client's connection pool in its newer form (okhttp 4.12's pool has another
// constructor): built from a scheduler, time unit, listener and planner; it pools nothing.
package pool;

import java.util.concurrent.TimeUnit;

import routing.PlannerFactory;
import scheduling.TaskScheduler;

public class ConnectionPoolImpl {
    public ConnectionPoolImpl(TaskScheduler scheduler, TimeUnit timeUnit, ConnectionEvents events, PlannerFactory planner) {
    }
}
