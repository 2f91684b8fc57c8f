// Stand-in for the Kotlin standard library's two-argument function type (Function2).
package functions;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
