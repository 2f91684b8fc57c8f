// Stand-in name for AppCompat's AlertDialog as the dialog listeners hold it; the built dialog is a
// dialog.ThemedAlertDialog.
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class SimpleDialog extends AlertDialog {
    protected SimpleDialog(Context context, int theme) {
        super(context, theme);
    }
}
