/*
 * Resume frame for StorageScope.read. It keeps two read streams, a write stream, the last result
 * and a state value between suspensions. On resume it records the result, sets the sign bit of
 * state and re-enters read with itself as the frame.
 */
package datastore;

import continuationimpl.ResumableImpl;

import fileio.ReadStream;
import fileio.WriteStream;

public final class ScopeReadContinuation extends ResumableImpl {
    public ReadStream savedFirst;
    public ReadStream savedSecond;
    public WriteStream savedThird;
    public Object result;
    public int state;
    public final StorageScope store;

    public ScopeReadContinuation(StorageScope scope, ResumableImpl completion) {
        super(completion);
        this.store = scope;
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.read(null, this);
    }
}
