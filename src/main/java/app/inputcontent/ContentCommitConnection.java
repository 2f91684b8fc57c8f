/*
 * Hands content committed through the wrapped InputConnection to a Callback first and only
 * forwards the commit to the wrapped connection when the callback returns false.
 */
package app.inputcontent;

import callbacks.Callback;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final Callback commitHandler;

    public ContentCommitConnection(InputConnection inputConnection, Callback callback) {
        super(inputConnection, false);
        this.commitHandler = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        util.version.TestSession contentInfo;
        // With no info, or below API 25 (N_MR1), the callback receives null instead of a
        // TestSession, so it must accept a null first argument.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            contentInfo = null;
        } else {
            contentInfo = new util.version.TestSession(25, new InputContentInfoWrapper(inputContentInfo));
        }
        boolean handled = this.commitHandler.onCommitContent(contentInfo, flags, opts);
        return handled != false ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
