// Stand-in for the data-store library's connection to one file (androidx DataStore's okio storage
// connection): a read or write scope runs the given block over the file, and closing the
// connection runs its close action once.
package storagecore;

import continuations.Resumable;

import datastore.StorageScope;

import fileio.FilePath;
import fileio.FileSystemAccess;

import functions.NoArgFunction;
import functions.TwoArgFunction;

public final class StorageConnection {
    public final FileSystemAccess fileSystem;
    public final FilePath path;
    public final ProcessCoordinator coordinator;
    public final NoArgFunction onClose;
    private boolean closed;

    public StorageConnection(FileSystemAccess fileSystem, FilePath path, ProcessCoordinator coordinator, NoArgFunction onClose) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.coordinator = coordinator;
        this.onClose = onClose;
    }

    public Object readScope(TwoArgFunction block, Resumable continuation) {
        return runScope(block, continuation);
    }

    public Object writeScope(TwoArgFunction block, Resumable continuation) {
        return runScope(block, continuation);
    }

    private synchronized Object runScope(TwoArgFunction block, Resumable continuation) {
        if (this.closed) {
            throw new IllegalStateException("StorageConnection has already been disposed.");
        }
        return block.invoke(new StorageScope(this.fileSystem, this.path), continuation);
    }

    public synchronized void close() {
        if (!this.closed) {
            this.closed = true;
            this.onClose.invoke();
        }
    }
}
