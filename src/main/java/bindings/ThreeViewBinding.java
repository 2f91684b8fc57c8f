package bindings;

import android.view.View;

/**
 * Binding of a list row with three child views, by kind: 8 a data usage app card and 9 a time
 * detail app row (first icon, second name, third usage text), 10 a rating row (first label, second
 * rating bar, third number).
 */
public final class ThreeViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * Kind is not stored; callers pass views in the per-kind order from the class comment, and
     * nothing checks their types.
     */
    public ThreeViewBinding(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
