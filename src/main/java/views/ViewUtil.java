package views;

import android.view.View;

/**
 * The list adapters' name for the child-view finder: findById is ViewFinder.findChildViewById.
 */
public final class ViewUtil {
    public static View findById(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
