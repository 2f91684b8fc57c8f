/* Stand-in for the ndt7 client library's AppInfo model (net.measurementlab.ndt7.android, not served):
   the application-level count of one measurement: bytes moved and microseconds since the test began. */
package net.measurementlab.ndt7.android.models;

public class AppInfo {
    public final long elapsedTime;
    public final long numBytes;

    public AppInfo(long elapsedTime, long numBytes) {
        this.elapsedTime = elapsedTime;
        this.numBytes = numBytes;
    }
}
