// Stand-in for the HTTP client's shared task runner in the newer form the connection pool takes
// (okhttp 4.12 has an older pool): runs queued background tasks on daemon threads.
package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();

    private final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        threads.execute(task);
    }
}
