/* Stand-in for the ndt7 client library's default callback bodies (obfuscated as N4.a_2; the library
   is not served), which a listener's override may call first: a = onDownloadProgress's, d =
   onMeasurementUploadProgress's. Both do nothing. */
package N4;

import net.measurementlab.ndt7.android.NDTTest;
import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.models.Measurement;

public final class a_2 {

    public static void a(NDTTest test, ClientResponse clientResponse) {
    }

    public static void d(NDTTest test, Measurement measurement) {
    }
}
