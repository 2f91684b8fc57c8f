// Stand-in for the Kotlin standard library's lambda base class (kotlin.jvm.internal.Lambda): it is
// made with the number of parameters of the function, which nothing here reads.
package intrinsics;

public abstract class LambdaBase {
    /**
     * The arity is dropped; Kotlin's Lambda keeps it for getArity.
     */
    public LambdaBase(int arity) {
    }
}
