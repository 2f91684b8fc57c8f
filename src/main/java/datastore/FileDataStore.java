/*
 * Storage backed by a file at an absolute path, allowing only one open connection per path across
 * all instances in the process. The path comes from producePath and is validated by a mode-0
 * CloseFileStorageAction. createDataStore registers the path's UTF-8 text in the static
 * activePaths set under activePathsLock. It then builds a StorageConnection with a coordinator
 * made by PathTransform and a mode-1 CloseFileStorageAction that removes the entry. A second
 * createDataStore on the same path throws until that close action has run.
 */
package datastore;

import kotlin.jvm.functions.Function0;

import app.util.SynchronizedLazyImpl;

import fileio.FilePath;
import fileio.FileSystemAccess;

import kotlin.jvm.functions.Function2;

import app.checks.Checks;

import java.util.LinkedHashSet;

import storagecore.ProcessCoordinator;
import storagecore.Storage;
import storagecore.StorageConnection;

import sync.SharedLock;

public final class FileDataStore implements Storage {
    /**
     * Text of every path with an open connection; it is static so the one-per-file check covers
     * every FileDataStore.
     */
    public static final LinkedHashSet activePaths = new LinkedHashSet();
    /**
     * Guards every read and write of activePaths.
     */
    public static final SharedLock activePathsLock = new SharedLock(18);
    public final FileSystemAccess fileSystem;
    public final Function0 producePath;
    /**
     * Wraps the mode-0 CloseFileStorageAction that validates and builds the absolute path; every
     * use below reads it through getValue.
     */
    public final SynchronizedLazyImpl absolutePath;
    public final Function2 serializer;

    public FileDataStore(FileSystemAccess fileSystem, Function0 producePath) {
        Checks.requireParam(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.producePath = producePath;
        this.absolutePath = new SynchronizedLazyImpl(new CloseFileStorageAction(this, 0));
        this.serializer = PathTransform.INSTANCE;
    }

    @Override // storagecore.Storage
    public final StorageConnection createDataStore() {
        String pathKey = ((FilePath) this.absolutePath.getValue()).bytes.utf8();
        SharedLock lock = activePathsLock;
        synchronized (lock) {
            LinkedHashSet linkedHashSet = activePaths;
            // The check and the add share one synchronized block, so two callers cannot both pass
            // the check for the same path.
            if (linkedHashSet.contains(pathKey)) {
                throw new IllegalStateException(("There are multiple DataStores active for the same file: " + pathKey + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
            }
            linkedHashSet.add(pathKey);
        }
        FileSystemAccess fileSystem = this.fileSystem;
        FilePath path = (FilePath) this.absolutePath.getValue();
        Function2 serializer = this.serializer;
        FilePath coordinatorPath = (FilePath) this.absolutePath.getValue();
        FileSystemAccess coordinatorFileSystem = this.fileSystem;
        // The coordinator is made by serializer from the path and the file system, and the last
        // argument is the action that frees pathKey on close.
        return new StorageConnection(fileSystem, path, (ProcessCoordinator) serializer.invoke(coordinatorPath, coordinatorFileSystem), new CloseFileStorageAction(this, 1));
    }
}
