// Stand-in for the Kotlin standard library's ContinuationImpl: a step that runs in its completion's
// context unless it is given one.
package continuationimpl;

import continuations.Resumable;
import continuations.TaskContext;

public abstract class ResumableImpl extends BaseResumable {
    private final TaskContext context;

    public ResumableImpl(Resumable completion, TaskContext context) {
        super(completion);
        this.context = context;
    }

    public ResumableImpl(Resumable completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public TaskContext getContext() {
        return this.context;
    }
}
