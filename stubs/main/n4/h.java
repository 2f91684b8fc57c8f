// Stand-in for Kotlin's Function0 (kotlin.jvm.functions) under its shrunk name: a callback that
// takes nothing and returns a value.
package n4;

public interface h {
    Object invoke();
}
