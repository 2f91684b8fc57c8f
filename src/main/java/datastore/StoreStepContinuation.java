/*
 * Resume frame for StorageConnection.readScope, holding a connection, a session and a flag across
 * suspensions. invokeSuspend records the result, sets the sign bit of state and calls readScope
 * again with null and this frame.
 */
package datastore;

import continuationimpl.ResumableImpl;

import storagecore.StorageConnection;

public final class StoreStepContinuation extends ResumableImpl {
    public StorageConnection savedStore;
    public StorageSession savedOwner;
    public boolean savedFlag;
    public Object result;
    public int state;
    /**
     * The connection whose readScope this frame resumes; it is fixed at construction.
     */
    public final StorageConnection store;

    public StoreStepContinuation(StorageConnection connection, ResumableImpl completion) {
        super(completion);
        this.store = connection;
    }

    @Override // continuationimpl.BaseResumable
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.readScope(null, this);
    }
}
