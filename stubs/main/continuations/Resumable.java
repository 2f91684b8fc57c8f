// Stand-in for the Kotlin standard library's Continuation: what runs next, in its context.
package continuations;

public interface Resumable {
    TaskContext getContext();
}
