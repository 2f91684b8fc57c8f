// Stand-in for the data-store library's scope over one file (androidx DataStore's okio read scope):
// read gives the file's bytes, or null when there is no file yet.
package datastore;

import continuations.Resumable;

import fileio.FilePath;
import fileio.FileSystemAccess;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Path;

public final class StorageScope {
    public final FileSystemAccess fileSystem;
    public final FilePath path;

    public StorageScope(FileSystemAccess fileSystem, FilePath path) {
        this.fileSystem = fileSystem;
        this.path = path;
    }

    public Object read(Object block, Resumable continuation) {
        Path file = Path.get(this.path.bytes.utf8());
        try {
            if (!this.fileSystem.fileSystem.exists(file)) {
                return null;
            }
            try (BufferedSource source = Okio.buffer(this.fileSystem.fileSystem.source(file))) {
                return source.readByteArray();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
