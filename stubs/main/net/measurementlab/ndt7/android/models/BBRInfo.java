/* Stand-in for the ndt7 client library's BBRInfo model (net.measurementlab.ndt7.android, not served):
   the server's congestion-control view; MinRTT in microseconds. */
package net.measurementlab.ndt7.android.models;

public class BBRInfo {
    private final Long minRtt;

    public BBRInfo(Long minRtt) {
        this.minRtt = minRtt;
    }

    public Long getMinRtt() {
        return minRtt;
    }
}
