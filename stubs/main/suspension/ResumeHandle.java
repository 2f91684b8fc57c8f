// Stand-in name for a Kotlin continuation as the code's flow method takes it: it is Kotlin's own
// kotlin.coroutines.Continuation.
package suspension;

public interface ResumeHandle extends kotlin.coroutines.Continuation {
}
