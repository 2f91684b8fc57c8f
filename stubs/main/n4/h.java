// Stand-in for Kotlin's Function0 (kotlin.jvm.functions) under its shrunk name: the type of a
// callback that takes nothing; nothing here calls one.
package n4;

public interface h {
}
