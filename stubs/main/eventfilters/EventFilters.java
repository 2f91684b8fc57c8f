// Stand-in for the analytics connector's event filters (measurement is a service not rebuilt here):
// no origin or event is blocked, and "_r", the key the connector sets itself, is reserved.
package eventfilters;

import java.util.Collections;
import java.util.Set;

import immutables.IndexedList;

public final class EventFilters {
    public static final Set<String> blockedOrigins = Collections.emptySet();
    public static final Set<String> blockedEvents = Collections.emptySet();
    public static final IndexedList reservedParams = new IndexedList("_r");
}
