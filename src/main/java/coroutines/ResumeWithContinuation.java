/*
 * Resume step for a continuation with no task context of its own: it reports the shared empty
 * context, and invokeSuspend rethrows a failed result or otherwise returns it as given.
 */
package coroutines;

import continuationimpl.BaseResumable;
import continuations.EmptyTaskContext;
import continuations.Resumable;
import continuations.TaskContext;
import results.ResultChecks;

public final class ResumeWithContinuation extends BaseResumable {
    @Override // continuations.Resumable
    public final TaskContext getContext() {
        return EmptyTaskContext.INSTANCE;
    }

    public ResumeWithContinuation(Resumable completion) {
        super(completion);
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
