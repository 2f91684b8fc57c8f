/* Stand-in for the ndt7 client library's TCPInfo model (net.measurementlab.ndt7.android, not served):
   the server's TCP counters for the connection. */
package net.measurementlab.ndt7.android.models;

public class TCPInfo {
    private final Long bytesSent;
    private final Long bytesRetrans;

    public TCPInfo(Long bytesSent, Long bytesRetrans) {
        this.bytesSent = bytesSent;
        this.bytesRetrans = bytesRetrans;
    }

    public Long getBytesSent() {
        return bytesSent;
    }

    public Long getBytesRetrans() {
        return bytesRetrans;
    }
}
