/*
 * Simple message dialog with one OK button: the constructor fills the ConfirmDialog payload, cast
 * to AlertSettings, with the text, makes it cancelable and wires the button to a
 * ConfirmButtonListener.
 */
package app.ui;

import android.content.Context;

import com.galvenix.rapid.internetspeedtest.R;

import dialogs.ConfirmButtonListener;
import dialogs.ConfirmDialog;
import alerts.AlertSettings;

public final class MessageDialog extends ConfirmDialog {

    public final int theme;

    public MessageDialog(Context context, String message, int themeType) {
        super(context);
        theme = themeType;

        AlertSettings builder = (AlertSettings) this.payload;
        builder.message = message;
        builder.cancelable = true;
        ConfirmButtonListener listener = new ConfirmButtonListener(this, 0);
        // The OK label is read through the builder's own context rather than the context passed
        // in.
        builder.positiveText = builder.context.getText(R.string.ok);
        builder.positiveListener = listener;
    }

    /**
     * Confirming has no further effect.
     */
    @Override
    public final void onAccept() {
    }

    private void setupViews() {
    }

    private void setupListeners() {
    }
}
