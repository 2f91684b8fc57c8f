// Stand-in for the state-settling tracker of material's SideSheetBehavior (not in material 1.4.0):
// it keeps settling toward a target state on each animation frame.
package sheet;

import android.view.View;

import androidx.core.view.ViewCompat;

public class SettleRunnable {
    public final View view;
    /** The SideSheetBehavior it settles. */
    public final Object behavior;
    public int targetState;
    public boolean isPosted;
    private final Runnable step;

    public SettleRunnable(View view, Object behavior, Runnable step) {
        this.view = view;
        this.behavior = behavior;
        this.step = step;
    }

    /** Posts the next settle step for targetState, unless one is already posted. */
    public void settleTo(int state) {
        this.targetState = state;
        if (!isPosted) {
            ViewCompat.postOnAnimation(view, step);
            isPosted = true;
        }
    }
}
