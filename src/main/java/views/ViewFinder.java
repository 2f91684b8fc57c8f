package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a layout's root, as the screens' view bindings do: the root itself is
 * not matched, and null means the layout lacks the view.
 */
public final class ViewFinder {
    public static View findChildViewById(int id, View rootView) {
        // A plain View has no children, so nothing can match.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Searches each child's subtree in order, and the first match wins when an id repeats.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
