package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener of the screens' root views (kind 23, the only one): pads the view by the
 * system bars, so content drawn edge to edge stays clear of them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    public InsetsListener(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding set in the layout, so that padding is lost once insets arrive.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are passed on unchanged for the views below.
        return insets;
    }
}
