// Stand-in for the size limit of a serialization library's char-buffer pool: it keeps buffers
// only while they hold fewer than a million chars in all.
package pool;

public final class PoolLimits {
    public static final int maxTotalSize = 1024 * 1024;

    private PoolLimits() {
    }
}
