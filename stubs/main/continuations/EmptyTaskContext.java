// Stand-in for the Kotlin standard library's EmptyCoroutineContext: the context with no element.
package continuations;

public final class EmptyTaskContext implements TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    private EmptyTaskContext() {
    }
}
