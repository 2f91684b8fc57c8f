/*
 * Resume frame for a suspending StorageSession call that saves a value and a StorageLock across
 * suspension. On resume it stores the result, marks state and hands itself, together with its
 * owning session, to StorageSession.resume.
 */
package datastore;

import continuationimpl.ResumableImpl;
import fileio.StorageLock;

public final class SuspendedStoreCall extends ResumableImpl {
    public Object value;
    public StorageLock lock;
    public Object result;
    public int state;
    /**
     * The session that is passed to StorageSession.resume each time this frame resumes.
     */
    public final StorageSession owner;

    public SuspendedStoreCall(StorageSession session, ResumableImpl completion) {
        super(completion);
        this.owner = session;
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return StorageSession.resume(this.owner, this);
    }
}
