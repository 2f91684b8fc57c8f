// Stand-in for the work-scheduling library's task executor type (work scheduling is a service not
// rebuilt here): the type its default executor has.
package executor;

public interface TaskExecutor {
}
