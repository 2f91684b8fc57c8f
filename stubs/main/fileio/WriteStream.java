// Stand-in for okio's buffered sink type that the copied data store's suspended read keeps; it
// wraps the okio sink.
package fileio;

import okio.BufferedSink;

public final class WriteStream {
    public final BufferedSink sink;

    public WriteStream(BufferedSink sink) {
        this.sink = sink;
    }
}
