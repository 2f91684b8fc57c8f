// Stand-in for material's dropdown-menu end-icon delegate (package-private in material 1.4.0): it
// follows whether the dropdown's popup shows and turns the end icon to match.
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuDelegate {
    public final AutoCompleteTextView dropdownView;
    public final View endIcon;
    public boolean wasPopupShowing;

    public DropdownMenuDelegate(AutoCompleteTextView dropdownView, View endIcon) {
        this.dropdownView = dropdownView;
        this.endIcon = endIcon;
    }

    public void updatePopupState(boolean popupShowing) {
        if (wasPopupShowing != popupShowing) {
            endIcon.setRotation(popupShowing ? 180f : 0f);
        }
    }
}
