/*
 * Click handler that closes a SimpleDialog; whatever its buttonIndex, a click only dismisses the
 * dialog.
 */
package dialogs;

import android.view.View;

import alerts.SimpleDialog;

public final class DismissButtonListener implements View.OnClickListener {
    public final int buttonIndex;
    public final SimpleDialog dialog;

    public DismissButtonListener(SimpleDialog simpleDialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = simpleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
