// Stand-in for a serialization library's shared buffer pools.
package pool;

public final class Pools {
    public static final CharBufferPool chars = new CharBufferPool();
}
