// Stand-in for a serialization library's char-buffer pool: released buffers and their total size.
package pool;

import kotlin.collections.ArrayDeque;

public class CharBufferPool {
    /** The released char[] buffers. */
    public final Object buffers = new ArrayDeque();
    /** Total chars held by the pool. */
    public int size;
}
