// Stand-in for the work-scheduling library's task executor type (work scheduling is a service not
// rebuilt here): runs background steps.
package executor;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
