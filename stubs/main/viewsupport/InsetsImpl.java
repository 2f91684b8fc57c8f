// Stand-in for androidx.core's WindowInsetsCompat.Impl (package-private in core 1.6.0): whether
// the insets were consumed.
package viewsupport;

import androidx.core.view.WindowInsetsCompat;

public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
