// Stand-in for the HTTP client's connection listener in its newer form (okhttp 4.12 has none):
// NONE hears nothing.
package pool;

public class ConnectionEvents {
    public static final ConnectionEvents NONE = new ConnectionEvents();
}
