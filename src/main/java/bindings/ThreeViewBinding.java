package bindings;

import android.view.View;

/**
 * Binding of a list row with three child views, by kind: 8 a data usage app card and 9 a time
 * detail app row (d icon, b name, e usage text), 10 a rating row (d label, b rating bar, e number).
 */
public final class ThreeViewBinding {
    public final View root;
    public final View d;
    public final View b;
    public final View e;

    public ThreeViewBinding(View root, View d, View b, View e, int kind) {
        this.root = root;
        this.d = d;
        this.b = b;
        this.e = e;
    }
}
