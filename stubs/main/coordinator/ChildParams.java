// Stand-in for CoordinatorLayout.LayoutParams' package-private behavior field as the copied insets
// code reads it: real layout params that expose their behavior.
package coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ChildParams extends CoordinatorLayout.LayoutParams {
    public ChildParams(CoordinatorLayout.LayoutParams source) {
        super(source);
    }

    public CoordinatorLayout.Behavior behavior;

    @Override
    public void setBehavior(CoordinatorLayout.Behavior newBehavior) {
        super.setBehavior(newBehavior);
        behavior = newBehavior;
    }
}
