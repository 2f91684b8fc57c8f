// Stand-in for CoordinatorLayout's private window-insets state (coordinatorlayout 1.1.0 keeps
// mLastInsets and mDrawStatusBarBackground private): a coordinator layout holding both, whose
// children get the layout params the insets code reads.
package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewsupport.WindowInsetsState;

/**
 * Applying window insets does not update these fields, unlike CoordinatorLayout's own.
 */
public class InsetsLayout extends CoordinatorLayout {
    /** The last insets applied. */
    public WindowInsetsState lastInsets;
    /** Whether the status-bar background is drawn. */
    public boolean drawStatusBarBackground;

    public InsetsLayout(Context context) {
        super(context);
    }

    @Override
    public CoordinatorLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected CoordinatorLayout.LayoutParams generateDefaultLayoutParams() {
        return new ChildParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected CoordinatorLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildParams(super.generateLayoutParams(params));
    }
}
