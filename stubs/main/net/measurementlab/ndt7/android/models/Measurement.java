/* Stand-in for the ndt7 client library's Measurement model (net.measurementlab.ndt7.android, not
   served): one measurement message of the ndt7 protocol; each part is null when the message lacks it. */
package net.measurementlab.ndt7.android.models;

public class Measurement {
    private final AppInfo appInfo;
    private final ConnectionInfo connectionInfo;
    private final BBRInfo bbrInfo;
    private final TCPInfo tcpInfo;

    public Measurement(AppInfo appInfo, ConnectionInfo connectionInfo, BBRInfo bbrInfo, TCPInfo tcpInfo) {
        this.appInfo = appInfo;
        this.connectionInfo = connectionInfo;
        this.bbrInfo = bbrInfo;
        this.tcpInfo = tcpInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public BBRInfo getBbrInfo() {
        return bbrInfo;
    }

    public TCPInfo getTcpInfo() {
        return tcpInfo;
    }
}
