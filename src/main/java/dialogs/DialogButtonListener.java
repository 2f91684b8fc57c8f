/*
 * Click handler for the two-button ConfirmDialog. Index 0 (positive) dismisses the dialog and then
 * calls onAccept. Any other index only dismisses it, so cancelling never runs the confirmed
 * action.
 */
package dialogs;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog confirmDialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = confirmDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.buttonIndex) {
            // Dismissal comes before onAccept, so the dialog is already gone when the action runs.
            case 0:
                dialogInterface.dismiss();
                this.dialog.onAccept();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
