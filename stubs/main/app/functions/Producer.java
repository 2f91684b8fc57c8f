// Stand-in for the Kotlin standard library's no-argument function type (Function0), as the copied
// lazy values call their initializer.
package app.functions;

public interface Producer {
    Object produce();
}
