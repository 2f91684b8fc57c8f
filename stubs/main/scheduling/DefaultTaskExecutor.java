// Stand-in for the work-scheduling library's default task executor (work scheduling is a service
// not rebuilt here): one background thread runs the steps in order.
package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.TaskExecutor;

public class DefaultTaskExecutor implements TaskExecutor {
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public void execute(Runnable runnable) {
        background.execute(runnable);
    }
}
