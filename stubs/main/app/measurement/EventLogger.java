// Stand-in for the measurement library's event logger: events are dropped, nothing is sent.
package app.measurement;

import android.os.Bundle;

public final class EventLogger {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
