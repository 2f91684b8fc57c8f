// Stand-in for okio's FileSystem as the copied data store names it: the okio file system it wraps.
package fileio;

import okio.FileSystem;

public final class FileSystemAccess {
    public final FileSystem fileSystem;

    public FileSystemAccess(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
