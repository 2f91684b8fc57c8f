package dialogs;

import billing.MiscHelper;

import android.content.Context;

import dialog.ThemedAlertDialog;

/**
 * Common base for the app's dialogs, built on MiscHelper.
 */
public abstract class DialogBase extends MiscHelper {
    // The dialog params, the same object as payload.
    public final Object params;

    public DialogBase(Context context) {
        super(context);
        this.params = this.payload;
    }

    public DialogBase(Context context, int i) {
        super(context, i);
        this.params = this.payload;
    }

    public ThemedAlertDialog show() {
        return createAndShow();
    }

    public ThemedAlertDialog showDialog() {
        return createAndShow();
    }
}
