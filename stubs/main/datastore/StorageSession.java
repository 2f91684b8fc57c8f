// Stand-in for the data-store library's session whose suspended calls the copied SuspendedStoreCall
// resumes. Calls here never suspend, so resuming one has nothing left to do.
package datastore;

import continuations.Resumable;

import kotlin.Unit;

public final class StorageSession {
    public static Object resume(StorageSession session, Resumable continuation) {
        return Unit.INSTANCE;
    }
}
