/*
 * Resume step for a continuation that carries its own task context: invokeSuspend rethrows a
 * failure held in the result and otherwise returns the result unchanged.
 */
package coroutines;

import continuationimpl.ResumableImpl;
import continuations.Resumable;
import continuations.TaskContext;
import results.ResultChecks;

public final class ResumeContinuation extends ResumableImpl {
    public ResumeContinuation(Resumable completion, TaskContext context) {
        super(completion, context);
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
