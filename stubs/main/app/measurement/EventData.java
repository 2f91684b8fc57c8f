// Stand-in for the measurement library's event payload (Google Analytics internals are not
// rebuilt): one logged event.
package app.measurement;

import android.os.Bundle;

public class EventData extends EventParams {
    public final Bundle params;

    public EventData(String name, Bundle params) {
        super(name);
        this.params = params;
    }
}
