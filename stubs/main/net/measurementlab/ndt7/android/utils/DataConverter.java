/* Stand-in for the ndt7 client library's DataConverter (net.measurementlab.ndt7.android, not served). */
package net.measurementlab.ndt7.android.utils;

import net.measurementlab.ndt7.android.models.ClientResponse;

public final class DataConverter {

    /**
     * The speed of a progress report in kbit/s: its bytes times 8 over its elapsed microseconds,
     * times 1000. 0 before any time has passed.
     */
    public static double toKbps(ClientResponse response) {
        long elapsedMicros = response.appInfo.elapsedTime;
        if (elapsedMicros <= 0) {
            return 0.0;
        }
        return response.appInfo.numBytes * 8.0 / elapsedMicros * 1000.0;
    }
}
