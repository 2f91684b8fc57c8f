// Stand-in for the measurement library's list of flag definitions: only the flags the copied code
// reads, each with a plain default.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class FlagKeys {
    public static final List allFlags = new ArrayList();
    /** Time between two engagement recordings, in ms. */
    public static final FlagKey engagementInterval = add(new FlagKey(3600000L));
    public static final FlagKey TRIGGER_NOTIFICATIONS = add(new FlagKey(Boolean.FALSE));

    private static FlagKey add(FlagKey key) {
        allFlags.add(key);
        return key;
    }
}
