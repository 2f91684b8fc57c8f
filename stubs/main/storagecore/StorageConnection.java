// Stand-in for the data-store library's connection to one file (androidx DataStore's okio storage
// connection): a read or write scope runs the given block over the file.
package storagecore;

import continuations.Resumable;

import datastore.StorageScope;

import fileio.FilePath;
import fileio.FileSystemAccess;

import functions.NoArgFunction;

import kotlin.jvm.functions.Function2;

public final class StorageConnection {
    public final FileSystemAccess fileSystem;
    public final FilePath path;

    public StorageConnection(FileSystemAccess fileSystem, FilePath path, ProcessCoordinator coordinator, NoArgFunction onClose) {
        this.fileSystem = fileSystem;
        this.path = path;
    }

    public Object readScope(Function2 block, Resumable continuation) {
        return runScope(block, continuation);
    }

    public Object writeScope(Function2 block, Resumable continuation) {
        return runScope(block, continuation);
    }

    private synchronized Object runScope(Function2 block, Resumable continuation) {
        return block.invoke(new StorageScope(this.fileSystem, this.path), continuation);
    }
}
