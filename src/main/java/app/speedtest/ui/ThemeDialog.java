/*
 * Builds the pro offer dialog. The language is applied to the activity before the layout is
 * inflated, and the inflated view becomes the dialog's content and is exposed so callers can wire
 * its close and unlock buttons.
 */
package app.speedtest.ui;

import android.view.View;

import com.galvenix.rapid.internetspeedtest.R;

import dialog.DialogParams;

import app.speedtest.NetworkUtils;
import app.ui.BaseActivity;

import dialogs.DialogBase;

public final class ThemeDialog extends DialogBase {

    public final View view;
    public final SettingsFragment settings;

    public ThemeDialog(SettingsFragment settingsFragment, BaseActivity baseActivity) {
        super(baseActivity);
        this.settings = settingsFragment;
        NetworkUtils.applyLanguage(baseActivity);
        this.view = baseActivity.getLayoutInflater().inflate(R.layout.dialog_pro_offer, null);
        ((DialogParams) this.payload).view = this.view;
    }
}
