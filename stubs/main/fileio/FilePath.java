// Stand-in for okio's Path as the copied data store reads it: the path's text as UTF-8 bytes
// (okio keeps that field internal). Parsing and normalizing are okio's (see common.FilePaths).
package fileio;

import okio.ByteString;

public final class FilePath {
    public final ByteString bytes;

    public FilePath(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return this.bytes.utf8();
    }
}
