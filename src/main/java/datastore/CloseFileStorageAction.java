/*
 * A two-mode lambda owned by a FileDataStore. Mode 0 computes the store's absolute path for its
 * lazy holder. Any other mode runs when a connection closes and removes that path from the shared
 * set of active paths.
 */
package datastore;

import kotlin.jvm.functions.Function0;

import common.FilePaths;

import fileio.FilePath;

import fileiointernal.PathRoots;

import functions.NoArgFunction;

import intrinsics.LambdaBase;

import kotlin.Unit;

import sync.SharedLock;

public final class CloseFileStorageAction extends LambdaBase implements NoArgFunction {
    /**
     * Chooses the branch in invoke: FileDataStore passes 0 to resolve the path and 1 for the close
     * action.
     */
    public final int mode;
    public final FileDataStore owner;

    public CloseFileStorageAction(FileDataStore fileDataStore, int mode) {
        super(0);
        this.mode = mode;
        this.owner = fileDataStore;
    }

    // mode 0 resolves the absolute path, any other mode releases it
    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0 producePath = this.owner.producePath;
                FilePath path = (FilePath) producePath.invoke();
                // A root length of -1 means the produced path has no root, so a relative path is
                // rejected before it can be held as the store's path.
                if (PathRoots.rootLength(path) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + producePath + ", instead got " + path).toString());
                }
                // Rebuilds the path from its UTF-8 text through FilePaths.toPath with the flag
                // set; this result is what absolutePath hands out.
                return FilePaths.toPath(path.bytes.utf8(), true);
            default:
                SharedLock lock = FileDataStore.activePathsLock;
                FileDataStore fileDataStore = this.owner;
                // Removal uses the same lock as the check-and-add in createDataStore, so once it
                // runs a new connection to this path can be opened.
                synchronized (lock) {
                    FileDataStore.activePaths.remove(((FilePath) fileDataStore.absolutePath.getValue()).bytes.utf8());
                }
                return Unit.INSTANCE;
        }
    }
}
