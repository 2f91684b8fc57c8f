// Stand-in name for androidx.core's WindowInsetsCompat as the copied coordinator-layout code reads
// it: wraps the real insets, with its private impl and the top system-window inset.
package viewsupport;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsState {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsState(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int topInset() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsState && insets.equals(((WindowInsetsState) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
