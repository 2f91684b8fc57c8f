package dialogs;

import android.view.View;

import alerts.SimpleDialog;

/**
 * Closes the dialog on click whatever the button index.
 */
public final class DismissButtonListener implements View.OnClickListener {
    public final int buttonIndex;
    public final SimpleDialog dialog;

    public DismissButtonListener(SimpleDialog simpleDialog, int i) {
        this.buttonIndex = i;
        this.dialog = simpleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
