// Stand-in for the work-scheduling library's work processor (work scheduling is a service not
// rebuilt here): holds the executor its steps run on.
package work;

import executor.TaskExecutor;

public class WorkProcessor {
    public final TaskExecutor taskExecutor;

    public WorkProcessor(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
