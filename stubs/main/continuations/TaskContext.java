// Stand-in for the Kotlin standard library's CoroutineContext as the copied continuations name it:
// the context a continuation runs in. No element of it is read here.
package continuations;

public interface TaskContext {
}
