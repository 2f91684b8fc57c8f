/*
 * Base for confirm-style alerts whose subclasses supply onAccept. Each constructor fills the
 * AlertSettings payload held by the base. The two-button form sets the message, cancelability and
 * positive and negative buttons, wired to DialogButtonListener indexes 0 and 1. The activity form
 * sets the message, an optional title and one OK button wired to ConfirmButtonListener.
 */
package dialogs;

import alerts.AlertSettings;

import android.content.Context;

import app.ui.BaseActivity;

import com.galvenix.rapid.internetspeedtest.R;

public abstract class ConfirmDialog extends DialogBase {
    /**
     * Called by the accept button's listener right after it dismisses the dialog.
     */
    public abstract void onAccept();

    public ConfirmDialog(Context context, String message, int positiveTextId, int negativeTextId, boolean cancelable) {
        super(context, 0);
        ((AlertSettings) this.payload).message = message;
        AlertSettings params = (AlertSettings) this.payload;
        params.cancelable = cancelable;
        // Index 0 makes this listener dismiss the dialog and call onAccept; the index 1 listener
        // below only dismisses it.
        DialogButtonListener acceptListener = new DialogButtonListener(this, 0);
        params.positiveText = params.context.getText(positiveTextId);
        params.positiveListener = acceptListener;
        DialogButtonListener cancelListener = new DialogButtonListener(this, 1);
        params.negativeText = params.context.getText(negativeTextId);
        params.negativeListener = cancelListener;
    }

    public ConfirmDialog(BaseActivity baseActivity, int titleId, int messageId, boolean cancelable) {
        super(baseActivity);
        AlertSettings params = (AlertSettings) this.payload;
        params.message = params.context.getText(messageId);
        AlertSettings params2 = (AlertSettings) this.payload;
        // A titleId of 0 means no title, so the title field is left unset.
        if (titleId != 0) {
            params2.title = params2.context.getText(titleId);
        }
        params2.cancelable = cancelable;
        // Index 1 still reaches onAccept, because ConfirmButtonListener calls it for every index.
        ConfirmButtonListener confirmListener = new ConfirmButtonListener(this, 1);
        params2.positiveText = params2.context.getText(R.string.ok);
        params2.positiveListener = confirmListener;
    }

    /**
     * Sets no message, title or buttons on the payload.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }
}
