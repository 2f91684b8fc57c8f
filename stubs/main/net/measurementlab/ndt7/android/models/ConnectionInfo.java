/* Stand-in for the ndt7 client library's ConnectionInfo model (net.measurementlab.ndt7.android, not
   served): the measured connection as the server names it. */
package net.measurementlab.ndt7.android.models;

public class ConnectionInfo {
    private final String server;

    public ConnectionInfo(String server) {
        this.server = server;
    }

    public String getServer() {
        return server;
    }
}
