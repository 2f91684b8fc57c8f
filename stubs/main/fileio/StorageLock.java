// Stand-in for the coroutine mutex that the copied data store's suspended calls keep (kotlinx
// coroutines is not used here): a plain reentrant lock.
package fileio;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Reentrant, so the holder may lock again, unlike the kotlinx coroutines Mutex, which is not
 * reentrant.
 */
public final class StorageLock extends ReentrantLock {
}
