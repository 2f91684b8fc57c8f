// Stand-in for the crash-reporting library's background worker (crash reporting is a service not
// rebuilt here): one thread that runs its steps in order.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashWorker implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public Task submit(Callable callable) {
        return Tasks.call(thread, callable);
    }

    @Override
    public void execute(Runnable runnable) {
        thread.execute(runnable);
    }
}
