// Stand-in for the crash-reporting library's bounded custom-keys map (crash reporting is a service
// not rebuilt here).
package persist;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeyMap {
    private final Map<String, String> keys = new HashMap<>();

    /** A copy that later changes do not reach. */
    public synchronized Map<String, String> toMap() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
