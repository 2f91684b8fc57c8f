// Stand-in for the Kotlin standard library's Lazy interface, which the copied lazy values implement.
package app.util;

public interface Lazy {
    Object getValue();
}
