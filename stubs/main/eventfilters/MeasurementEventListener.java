// Stand-in for the measurement library's event listener type (measurement is a service not rebuilt
// here).
package eventfilters;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
