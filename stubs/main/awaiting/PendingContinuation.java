// Stand-in for a cancellable Kotlin continuation (kotlinx-coroutines is not in the build): the
// suspended caller that a finished task resumes or cancels.
package awaiting;

public interface PendingContinuation {
    void resume(Object result);

    void cancel(Throwable cause);
}
