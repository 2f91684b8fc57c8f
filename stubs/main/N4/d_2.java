/* Stand-in for the ndt7 client library's test type (obfuscated as N4.d_2; the library is not served):
   which directions a test measures. */
package N4;

public enum d_2 {
    DOWNLOAD, UPLOAD, DOWNLOAD_AND_UPLOAD
}
