/*
 * Runs posted work for SettingsFragment's pro preference. Mode 0 sets its icon from the purchase
 * flag, and any other mode calls scheduleProIconUpdate again while the fragment is attached, which
 * posts a fresh mode 0 run.
 */
package app.speedtest.ui;

import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import androidx.core.content.ContextCompat;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.R;

public final class ThemeIconRunnable implements Runnable {
    public final int mode;
    public final SettingsFragment owner;

    public ThemeIconRunnable(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.owner = settingsFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SettingsFragment settingsFragment = this.owner;
                // proPref is not null-checked here; scheduleProIconUpdate only posts this runnable
                // when it exists.
                Preference preference = settingsFragment.proPref;
                // Premium users get a different icon on the pro entry than the locked one
                int iconRes = PreferencesHolder.getInstance(settingsFragment.mainActivity).isInAppDone() ? R.drawable.ic_pro_owned : R.drawable.ic_pro_locked;
                Drawable drawable = ContextCompat.getDrawable(preference.getContext(), iconRes);
                // The icon is only replaced when the loaded drawable is a different object from
                // the current one.
                if (preference.getIcon() != drawable) {
                    preference.setIcon(drawable);
                }
                return;
            default:
                SettingsFragment settingsFragment2 = this.owner;
                if (settingsFragment2.isAdded()) {
                    settingsFragment2.scheduleProIconUpdate();
                    return;
                }
                return;
        }
    }
}
