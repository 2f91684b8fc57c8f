// Stand-in for okio's buffered source type that the copied data store's suspended read keeps; it
// wraps the okio source.
package fileio;

import okio.BufferedSource;

public final class ReadStream {
    public final BufferedSource source;

    public ReadStream(BufferedSource source) {
        this.source = source;
    }
}
