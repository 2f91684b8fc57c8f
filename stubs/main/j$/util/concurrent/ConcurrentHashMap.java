// Stand-in for the desugared-library copy of ConcurrentHashMap that the code imports (the desugar
// library is an Android build step, not a served package): it is the JDK's map.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
