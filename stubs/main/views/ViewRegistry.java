// Stand-in for ViewCompat's internal map of views to their property animators (the code only
// reads the field): an empty weak map.
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap VIEW_MAP = new WeakHashMap();
}
