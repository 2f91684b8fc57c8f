// Stand-in for the data store's path producer (a Kotlin lambda () -> path, merged under this
// name): a() gives the file path the store uses.
package androidx.lifecycle;

public interface K_2 {
    Object a();
}
