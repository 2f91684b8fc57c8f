// Stand-in for okio's Path.get(String, normalize) as the copied data store calls it: okio parses
// and, if asked, normalizes the path.
package common;

import fileio.FilePath;

import okio.ByteString;
import okio.Path;

public final class FilePaths {
    public static FilePath toPath(String path, boolean normalize) {
        return new FilePath(ByteString.encodeUtf8(Path.get(path, normalize).toString()));
    }
}
