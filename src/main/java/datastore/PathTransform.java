/*
 * Stateless two-argument function that FileDataStore uses to build a store's process coordinator.
 * It checks both arguments and builds a LocalProcessCoordinator from the path's text after passing
 * it through FilePaths.toPath.
 */
package datastore;

import common.FilePaths;

import fileio.FilePath;
import fileio.FileSystemAccess;

import kotlin.jvm.functions.Function2;

import app.checks.Checks;
import intrinsics.LambdaBase;

import storagecore.LocalProcessCoordinator;

public final class PathTransform extends LambdaBase implements Function2 {
    public static final PathTransform INSTANCE = new PathTransform(2);

    public PathTransform(int arity) {
        super(arity);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FilePath path = (FilePath) obj;
        FileSystemAccess fileSystem = (FileSystemAccess) obj2;
        Checks.requireParam(path, "path");
        // The file system is only null-checked; it plays no part in the result.
        Checks.requireParam(fileSystem, "<anonymous parameter 1>");
        return new LocalProcessCoordinator(FilePaths.toPath(path.bytes.utf8(), true).bytes.utf8());
    }
}
