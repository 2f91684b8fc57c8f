/*
 * Click handler for ConfirmDialog that dismisses the dialog and then calls onAccept. Both branches
 * of the switch on buttonIndex do these same two steps. As a result, the single OK button of the
 * activity-form ConfirmDialog always confirms.
 */
package dialogs;

import android.content.DialogInterface;

public final class ConfirmButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final ConfirmDialog dialog;

    public ConfirmButtonListener(ConfirmDialog confirmDialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = confirmDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.buttonIndex) {
            case 0:
                // The dialog is dismissed before onAccept runs, so the follow-up action starts
                // with the dialog already closed.
                dialogInterface.dismiss();
                this.dialog.onAccept();
                return;
            default:
                dialogInterface.dismiss();
                this.dialog.onAccept();
                return;
        }
    }
}
