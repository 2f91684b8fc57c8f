// Stand-in for okio's internal root-length helper of a path: the length of the path's root ("/"
// gives 1), or -1 for a relative path. okio parses the path.
package fileiointernal;

import fileio.FilePath;

import okio.Path;

public final class PathRoots {
    public static int rootLength(FilePath path) {
        Path root = Path.get(path.bytes.utf8()).getRoot();
        return root == null ? -1 : root.toString().length();
    }
}
