/* Stand-in for the ndt7 client library's ClientResponse model (net.measurementlab.ndt7.android, not
   served): the progress of a download or upload, as bytes over elapsed time. */
package net.measurementlab.ndt7.android.models;

public class ClientResponse {
    public final AppInfo appInfo;

    /**
     * test is dropped; the library's ClientResponse keeps it.
     */
    public ClientResponse(AppInfo appInfo, String test) {
        this.appInfo = appInfo;
    }
}
