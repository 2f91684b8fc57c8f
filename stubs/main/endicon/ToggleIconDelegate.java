// Stand-in for material's clear-text end-icon delegate (package-private in material 1.4.0): shows
// or hides the end icon.
package endicon;

import android.view.View;

public class ToggleIconDelegate {
    public final View endIcon;

    public ToggleIconDelegate(View endIcon) {
        this.endIcon = endIcon;
    }

    public void setIconShown(boolean shown) {
        endIcon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
