// Stand-in name for customview's ViewDragHelper as the copied side-sheet code calls it: hands on
// to the real helper, continuing a settle with deferred callbacks.
package drag;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** True while the captured view is still settling. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
