// Stand-in name for AppCompat's AlertDialog as the settings screen holds it; the built dialog is a
// dialog.ThemedAlertDialog.
package alert;

import android.content.Context;

import alerts.SimpleDialog;

public class AppAlertDialog extends SimpleDialog {
    protected AppAlertDialog(Context context, int theme) {
        super(context, theme);
    }
}
