// Stand-in for AppCompat's AlertController.AlertParams under the name MiscHelper's inlined dialog
// builder uses; the fields are those of alerts.AlertSettings, the name the dialogs use.
package dialog;

import android.view.ContextThemeWrapper;

import alerts.AlertSettings;

public class DialogParams extends AlertSettings {
    public DialogParams(ContextThemeWrapper context) {
        super(context);
    }
}
