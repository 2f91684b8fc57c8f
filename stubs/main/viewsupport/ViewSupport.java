// Stand-in for androidx.core's ViewCompat private state (core 1.6.0 keeps it private): the
// per-view map that it keeps weakly.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
