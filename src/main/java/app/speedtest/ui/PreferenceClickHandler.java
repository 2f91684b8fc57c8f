/*
 * Serves every settings action for SettingsFragment through one class whose mode, set at
 * construction, picks the behaviour. Click modes 1 to 5 open the pro or content dialog, a share
 * sheet, a feedback mail, the rating dialog or the about screen, while modes 6 and 7 handle theme
 * and language changes. The rating dialog built in mode 4 gets two more instances of this class as
 * its listeners, so onFeedback and onRating also land here. All paths reach strings, preferences
 * and the activity through the owning fragment.
 */
package app.speedtest.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import alert.AppAlertDialog;

import app.telemetry.PreferencesHolder;
import theme.ThemeColors;
import app.speedtest.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.AboutActivity;

import dialogs.CustomContentDialog;
import dialogs.DismissButtonListener;
import dialogs.PurchaseClickListener;

import rating.FeedbackListener;
import rating.RateAppDialog;
import rating.RatingDialogBuilder;
import rating.RatingListener;

import androidx.preference.Preference.OnPreferenceChangeListener;
import androidx.preference.Preference.OnPreferenceClickListener;


public final class PreferenceClickHandler implements RatingListener, OnPreferenceClickListener, OnPreferenceChangeListener, FeedbackListener {
    public final int mode;
    public final SettingsFragment owner;

    public PreferenceClickHandler(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.owner = settingsFragment;
    }

    @Override
    public void onRating(float rating) {
        // Only ratings above 3 get a thank-you toast, so 4 and 5 stars get one while 3 stars stays
        // silent.
        if (rating > 3.0f) {
            SettingsFragment settingsFragment = this.owner;
            Toast.makeText(settingsFragment.mainActivity, settingsFragment.getString(R.string.rating_thanks), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning true tells the preference framework the click was handled.
        handleClick(preference);
        return true;
    }

    /**
     * Modes 6 and 7: stores the chosen theme or language, shows its name as the summary and
     * recreates the activity in it.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Mode 6 writes app_theme and any other mode writes app_language, the same keys
        // SettingsFragment reads back when it sets up both lists.
        String key = this.mode == 6 ? "app_theme" : "app_language";
        ((SharedPreferences) PreferencesHolder.getInstance(this.owner.mainActivity).obj).edit().putString(key, (String) newValue).apply();
        ListPreference listPreference = (ListPreference) preference;
        int index = listPreference.findIndexOfValue((String) newValue);
        // findIndexOfValue gives -1 for a value that is not among the entries. The summary is then
        // left as it was, but the value is still stored and the activity still recreated.
        if (index >= 0) {
            listPreference.setSummary(listPreference.getEntries()[index]);
        }
        this.owner.mainActivity.recreate();
        // Returning true lets the ListPreference keep the new value as well.
        return true;
    }

    private void handleClick(Preference preference) {
        Intent intent;
        switch (this.mode) {
            case 1:
                // When the in-app purchase is already recorded, only a content dialog with a close
                // button appears. Otherwise the pro offer dialog gets both a close button and an
                // unlock button wired to the purchase flow.
                if (PreferencesHolder.getInstance(this.owner.mainActivity).isInAppDone()) {
                    CustomContentDialog contentDialog = new CustomContentDialog(this.owner.mainActivity);
                    AppAlertDialog dialogHolder = contentDialog.show();
                    contentDialog.contentView.findViewById(R.id.btn_close).setOnClickListener(new DismissButtonListener(dialogHolder, 0));
                    return;
                }
                ThemeDialog themeDialog = new ThemeDialog(this.owner, this.owner.mainActivity);
                AppAlertDialog dialogHolder2 = themeDialog.show();
                themeDialog.view.findViewById(R.id.btn_close).setOnClickListener(new DismissButtonListener(dialogHolder2, 1));
                themeDialog.view.findViewById(R.id.btn_unlock).setOnClickListener(new PurchaseClickListener(themeDialog, dialogHolder2));
                return;
            case 2:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The package name is appended directly to the share string, with no separator
                // added.
                intent.putExtra("android.intent.extra.TEXT", this.owner.getString(R.string.share_app_text) + this.owner.mainActivity.getPackageName());
                // If no app can handle the intent, nothing happens and no error is shown; the
                // feedback mail below follows the same rule.
                if (intent.resolveActivity(this.owner.mainActivity.getPackageManager()) != null) {
                    this.owner.startActivity(Intent.createChooser(intent, this.owner.getString(R.string.share_app_title)));
                    return;
                }
                return;
            case 3:
                intent = new Intent("android.intent.action.SENDTO");
                // A mailto: URI with SENDTO limits the chooser to mail apps. The body starts with
                // the app version label, followed by a prompt for the user's text.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{this.owner.getString(R.string.support_email)});
                intent.putExtra("android.intent.extra.SUBJECT", this.owner.getString(R.string.feedback_subject));
                intent.putExtra("android.intent.extra.TEXT", "App Version: " + NetworkUtils.getAppVersionLabel(this.owner.mainActivity) + "\n\nWrite your feedback, issue or suggestions regarding app...");
                if (intent.resolveActivity(this.owner.mainActivity.getPackageManager()) != null) {
                    this.owner.startActivity(Intent.createChooser(intent, this.owner.getString(R.string.send_feedback_title)));
                    return;
                }
                return;
            case 4:
                RatingDialogBuilder builder = new RatingDialogBuilder(this.owner.mainActivity);
                builder.threshold = 4.0f;
                builder.sessions = 4;
                builder.colorResId = R.color.rating_star_color;
                builder.accentColor = ThemeColors.resolveColor(this.owner.mainActivity, R.attr.colorAccent);
                builder.iconColor = ThemeColors.resolveColor(this.owner.mainActivity, R.attr.textColorTitle);
                builder.message = this.owner.getString(R.string.rate_message);
                builder.contentTint = ThemeColors.resolveColorList(this.owner.mainActivity, R.attr.boxColor);
                builder.buttonColor = ThemeColors.resolveColor(this.owner.mainActivity, R.attr.bgColor);
                builder.buttonTint = ThemeColors.resolveColorList(this.owner.mainActivity, R.attr.bgColor);
                builder.buttonText = this.owner.getString(R.string.rate_button);
                // Feedback typed in the dialog comes back through onFeedback (mode 8) and the
                // chosen rating through onRating (mode 0); neither mode is attached to a click.
                builder.feedbackListener = new PreferenceClickHandler(this.owner, 8);
                builder.ratingListener = new PreferenceClickHandler(this.owner, 0);
                new RateAppDialog(this.owner.mainActivity, builder).display();
                return;
            default:
                // Mode 5, and every mode not handled above, opens the about screen.
                this.owner.startActivity(new Intent(this.owner.mainActivity, AboutActivity.class));
                return;
        }
    }

    @Override
    public void onFeedback(String text) {
        // Builds the same mail as the feedback setting, but puts the text entered in the rating
        // dialog where the prompt would be. If no mail app is available, nothing happens.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.owner.getString(R.string.support_email)});
        intent.putExtra("android.intent.extra.SUBJECT", this.owner.getString(R.string.feedback_subject));
        intent.putExtra("android.intent.extra.TEXT", "App Version: " + NetworkUtils.getAppVersionLabel(this.owner.mainActivity) + "\n\n" + text);
        if (intent.resolveActivity(this.owner.mainActivity.getPackageManager()) != null) {
            this.owner.startActivity(Intent.createChooser(intent, this.owner.getString(R.string.send_feedback_title)));
        }
    }
}
