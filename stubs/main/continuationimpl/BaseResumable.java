// Stand-in for the Kotlin standard library's BaseContinuationImpl: resuming runs this step's
// invokeSuspend and hands its outcome (a thrown error as app.util.Failure) to the completion.
package continuationimpl;

import app.util.Failure;

import continuations.Resumable;

public abstract class BaseResumable implements Resumable {
    public final Resumable completion;

    public BaseResumable(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable error) {
            outcome = new Failure(error);
        }
        if (this.completion != null) {
            this.completion.resumeWith(outcome);
        }
    }
}
