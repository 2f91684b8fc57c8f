// Stand-in for the measurement library's consent component: with measurement off it adds no
// consent parameters.
package app.measurement;

import android.os.Bundle;

public final class ConsentHelper {
    public Bundle buildBundle(boolean disableLogging) {
        return new Bundle();
    }
}
