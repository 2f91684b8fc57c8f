// Stand-in for the HTTP client's shared task runner in the newer form the connection pool takes
// (okhttp 4.12 has an older pool): the shared instance; nothing is queued on it.
package scheduling;

public class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();
}
