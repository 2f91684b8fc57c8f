/*
 * Resume frame for StorageConnection.writeScope, which keeps a connection, value, path and key
 * here across suspensions. invokeSuspend records the result, sets the sign bit of state and
 * re-enters writeScope with null and this frame.
 */
package datastore;

import continuationimpl.ResumableImpl;

import fileio.FilePath;

import storagecore.StorageConnection;

public final class WriteScopeContinuation extends ResumableImpl {
    public StorageConnection savedStore;
    public Object savedValue;
    public FilePath savedPath;
    public Object savedKey;
    public Object result;
    public int state;
    /**
     * The connection this frame resumes, set once; savedStore is a separate slot for a saved
     * connection.
     */
    public final StorageConnection store;

    public WriteScopeContinuation(StorageConnection connection, ResumableImpl completion) {
        super(completion);
        this.store = connection;
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.writeScope(null, this);
    }
}
