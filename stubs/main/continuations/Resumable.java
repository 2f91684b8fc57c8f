// Stand-in for the Kotlin standard library's Continuation: what runs next with a result (a value,
// or an app.util.Failure).
package continuations;

public interface Resumable {
    TaskContext getContext();

    void resumeWith(Object result);
}
