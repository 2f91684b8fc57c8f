/*
 * Common base for these dialogs: its constructors pass the context and an optional theme to
 * MiscHelper, and show builds and displays the dialog through createAndShow.
 */
package dialogs;

import billing.MiscHelper;

import android.content.Context;

import dialog.ThemedAlertDialog;

public abstract class DialogBase extends MiscHelper {
    public DialogBase(Context context) {
        super(context);
    }

    public DialogBase(Context context, int theme) {
        super(context, theme);
    }

    public ThemedAlertDialog show() {
        return createAndShow();
    }
}
