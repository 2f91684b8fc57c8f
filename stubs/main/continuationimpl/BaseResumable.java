// Stand-in for the Kotlin standard library's BaseContinuationImpl: one step of a suspended call,
// whose invokeSuspend runs the step. Nothing here resumes a step.
package continuationimpl;

import continuations.Resumable;

public abstract class BaseResumable implements Resumable {
    /**
     * The completion is dropped; Kotlin's BaseContinuationImpl keeps it to resume.
     */
    public BaseResumable(Resumable completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
