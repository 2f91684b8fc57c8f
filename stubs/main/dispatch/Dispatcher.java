// Stand-in for a library's job dispatcher (work scheduling is a service not rebuilt here): runs
// each submitted job on one background thread.
package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Dispatcher {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void submit(Runnable job, int first, int second) {
        thread.execute(job);
    }
}
