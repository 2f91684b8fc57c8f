// Stand-in for DialogFragment's private state as the copied observer reads it (fragment 1.3.6
// keeps mShowsDialog and mDialog private): a real DialogFragment that mirrors both.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class MirroredDialogFragment extends DialogFragment {
    /** Whether it shows its content in a dialog. */
    public boolean showsDialog = true;
    /** The dialog, once created. */
    public Dialog dialog;

    @Override
    public void setShowsDialog(boolean showsDialog) {
        super.setShowsDialog(showsDialog);
        this.showsDialog = showsDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
