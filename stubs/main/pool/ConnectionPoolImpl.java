// Stand-in for the HTTP client's connection pool in its newer form (okhttp 4.12's pool has another
// constructor): the scheduler, time unit, listener and planner it is built from.
package pool;

import java.util.concurrent.TimeUnit;

import routing.PlannerFactory;
import scheduling.TaskScheduler;

public class ConnectionPoolImpl {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;
    public final ConnectionEvents events;
    public final PlannerFactory planner;

    public ConnectionPoolImpl(TaskScheduler scheduler, TimeUnit timeUnit, ConnectionEvents events, PlannerFactory planner) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
        this.events = events;
        this.planner = planner;
    }
}
