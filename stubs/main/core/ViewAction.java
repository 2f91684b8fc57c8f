// Stand-in for the accessibility view command that the copied bottom-sheet action implements
// (androidx.core's AccessibilityViewCommand, in the one-argument form the code writes): runs the
// action on the view.
package core;

import android.view.View;

public interface ViewAction {
    boolean onClick(View view);
}
