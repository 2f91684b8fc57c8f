// Stand-in for the Kotlin standard library's lambda base class (kotlin.jvm.internal.Lambda): it
// keeps the number of parameters of the function.
package intrinsics;

public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
