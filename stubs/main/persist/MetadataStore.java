// Stand-in for the crash-reporting library's metadata file store (crash reporting is a service not
// rebuilt here): nothing is kept on disk, so written keys are dropped.
package persist;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map keys, boolean internal) {
    }
}
