// Stand-in for the crash-reporting library's metadata file store (crash reporting is a service not
// rebuilt here): keeps the last written keys of each session in memory.
package persist;

import java.util.HashMap;
import java.util.Map;

public class MetadataStore {
    private final Map<String, Map> userKeys = new HashMap<>();
    private final Map<String, Map> internalKeys = new HashMap<>();

    public synchronized void writeKeys(String sessionId, Map keys, boolean internal) {
        (internal ? internalKeys : userKeys).put(sessionId, keys);
    }
}
