// Stand-in for DialogFragment's private state as the copied observer reads it (fragment 1.3.6
// keeps mShowsDialog and mDialog private): a real DialogFragment that mirrors both.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class MirroredDialogFragment extends DialogFragment {
    /** Whether it shows its content in a dialog. */
    public boolean d0 = true;
    /** The dialog, once created. */
    public Dialog h0;

    @Override
    public void setShowsDialog(boolean showsDialog) {
        super.setShowsDialog(showsDialog);
        d0 = showsDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        h0 = super.onCreateDialog(savedInstanceState);
        return h0;
    }

    public View N() {
        return requireView();
    }
}
