// Stand-in for okio's buffered sink type that the copied data store's suspended read keeps; no
// code here makes one.
package fileio;

public final class WriteStream {
}
