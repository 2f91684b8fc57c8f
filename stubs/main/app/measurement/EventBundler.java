// Stand-in for the measurement library's bundle helper: copies parameters into an event bundle.
package app.measurement;

import android.os.Bundle;

public final class EventBundler {
    /** Copies each entry of source into target; an existing key is replaced only when overwrite. */
    public static void mergeInto(Bundle source, Bundle target, boolean overwrite) {
        if (source == null || target == null) {
            return;
        }
        Bundle copy = new Bundle(source);
        if (!overwrite) {
            for (String key : target.keySet()) {
                copy.remove(key);
            }
        }
        target.putAll(copy);
    }
}
