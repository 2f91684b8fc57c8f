/* Stand-in for the ndt7 client library's test type (NDTTest's TestType there; the library is not
   served): which directions a test measures. */
package net.measurementlab.ndt7.android;

public enum TestType {
    DOWNLOAD, UPLOAD, DOWNLOAD_AND_UPLOAD
}
