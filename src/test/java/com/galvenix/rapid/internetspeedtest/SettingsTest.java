/*
 * Runs the settings tab of MainActivity under Robolectric and follows each item to the intent or
 * screen it starts. The items covered are the share and feedback choosers, the about screen with
 * its terms and policy links, the rating dialog, and the theme and language lists. Share and mail
 * intents only resolve once a handler is registered with the shadow package manager, so the tests
 * install one before building the activity. Started intents are read back from ShadowActivity in
 * the order they were started. The preferences singleton is cleared around each test so each test
 * reads its own application's storage.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import app.speedtest.ui.SettingsFragment;
import app.ui.PolicySpan;
import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.AboutActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.PolicyActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.ViewPolicyTermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rating.RateAppDialog;

/** The settings tab's theme, language, share, feedback, rating and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    @After
    public void freshPreferences() {
        // The holder is a process-wide singleton; each test's application has new preferences, and
        // the next test class starts without this one's.
        PreferencesHolder.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        // Clicking the first tab and idling lets the settings fragment be created before its field
        // is read.
        activity.mainBinding.firstTab.performClick();
        idle();
        return activity.settingsFragment;
    }

    /** Lets the package manager name one app for an intent, as a phone with a mail app has. */
    private static void installHandler(Intent intent) {
        // The shadow package manager reports a match only through a ResolveInfo whose ActivityInfo
        // names a package and class. No test reads these names back.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.handler";
        info.activityInfo.name = "Handler";
        // Registration is for this one intent. Without a matching entry, the package manager
        // resolves no app for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static Intent chooserTarget(ShadowActivity shadow) {
        // Removes the oldest started intent not yet read and asserts that it is a chooser. It then
        // unwraps the intent the chooser offers, which is null if EXTRA_INTENT is absent.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsShareFeedbackAndAboutOpenTheirScreens() {
        // Both the plain-text send handler and the mailto handler must be in place before the
        // activity is built and the items are clicked.
        installHandler(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        installHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        ShadowActivity shadow = shadowOf(activity);

        settings.findPreference("shareThisApp").performClick();
        Intent share = chooserTarget(shadow);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app's share string followed directly by the package name, with no
        // separator.
        assertEquals(activity.getString(R.string.share_app_text) + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findPreference("sendFeedback").performClick();
        Intent mail = chooserTarget(shadow);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback mail is addressed to exactly one recipient, the support address from
        // resources.
        assertArrayEquals(new String[] {activity.getString(R.string.support_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        settings.findPreference("aboutUs").performClick();
        Intent about = shadow.getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // The intent the about item started is passed to a new AboutActivity, so it runs as if
        // launched by that click.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        ShadowActivity aboutShadow = shadowOf(aboutActivity);
        aboutActivity.findViewById(R.id.about_terms).performClick();
        Intent terms = aboutShadow.getNextStartedActivity();
        // Both links are clicked before anything is checked. Intents come back in start order,
        // terms first and then policy.
        aboutActivity.findViewById(R.id.about_policy).performClick();
        Intent policy = aboutShadow.getNextStartedActivity();
        assertEquals(ViewPolicyTermsActivity.class.getName(), terms.getComponent().getClassName());
        // The is_policy_url extra picks the page: false means terms and true means policy. Each
        // default is the opposite value, so a missing extra fails the check.
        assertFalse(terms.getBooleanExtra("is_policy_url", true));
        assertTrue(policy.getBooleanExtra("is_policy_url", false));
        // Building the terms screen from that intent shows its web view's last loaded URL to be
        // the terms URL.
        ViewPolicyTermsActivity termsScreen = Robolectric.buildActivity(ViewPolicyTermsActivity.class, terms).setup().get();
        assertEquals(termsScreen.getString(R.string.terms_of_use_url),
                shadowOf((WebView) termsScreen.findViewById(R.id.policy_web_view)).getLastLoadedUrl());

        // The agreement text's two links open the same screen on the terms and on the policy.
        PolicyActivity agreement = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        TextView text = agreement.findViewById(R.id.policy_text);
        // The asserts below rely on the first span found being the terms link and the second being
        // the policy link.
        PolicySpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), PolicySpan.class);
        // Calling onClick directly skips touch handling. Each call starts one activity, which is
        // read back straight after.
        links[0].onClick(text);
        assertFalse(shadowOf(agreement).getNextStartedActivity().getBooleanExtra("is_policy_url", true));
        links[1].onClick(text);
        assertTrue(shadowOf(agreement).getNextStartedActivity().getBooleanExtra("is_policy_url", false));
    }

    private static RateAppDialog rate(SettingsFragment settings, float stars) {
        // Each call opens a new rating dialog from the rateUs item and checks that it is showing.
        settings.findPreference("rateUs").performClick();
        RateAppDialog dialog = (RateAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The bar's listener is fired with fromUser true, as if the user had changed the rating.
        dialog.ratingBar.getOnRatingBarChangeListener().onRatingChanged(dialog.ratingBar, stars, true);
        return dialog;
    }

    @Test
    public void fiveStarsThankTheUserAndALowRatingGoesToTheFeedbackMail() {
        installHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Drops intents started while the activity was being set up, so the first intent read
        // later comes from the rating flow.
        shadow.clearNextStartedActivities();

        RateAppDialog good = rate(settings, 5f);
        // Five stars shows a thank-you toast, closes the dialog and starts no activity.
        assertEquals(activity.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(good.isShowing());
        assertNull(shadow.getNextStartedActivity());

        // The toast record is reset, so the null check below proves that a low rating shows no
        // toast.
        ShadowToast.reset();
        RateAppDialog low = rate(settings, 2f);
        assertNull(ShadowToast.getLatestToast());
        // The Submit label reads on its button.
        assertNotEquals(low.submitButton.getBackgroundTintList().getDefaultColor(), low.submitButton.getCurrentTextColor());
        // Two stars keep the dialog open for typed feedback. Submitting sends a mail chooser whose
        // body ends with a blank line and then the typed text.
        low.feedbackText.setText("Too slow");
        low.submitButton.performClick();
        Intent mail = chooserTarget(shadow);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nToo slow"));
        assertFalse(low.isShowing());
    }

    /** Picks an entry of a list preference through its dialog, as a user does. */
    private static void pick(SettingsFragment settings, ListPreference preference, String value) {
        // The click opens the list in a DialogFragment added to the settings fragment's parent
        // manager under the preference library's fixed tag. Idling lets that transaction commit.
        preference.performClick();
        idle();
        DialogFragment dialogFragment = (DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) dialogFragment.getDialog()).getListView();
        // The row is found by the entry's value. If the value is not among the preference's entry
        // values, findIndexOfValue returns -1.
        int index = preference.findIndexOfValue(value);
        // The item click stores the value and closes the dialog; the second idle runs whatever
        // that posts.
        list.performItemClick(list.getChildAt(index), index, index);
        idle();
    }

    @Test
    public void pickedThemeAndLanguageAreStoredAndTheScreenIsRecreatedInThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsFragment settings = openSettings(controller.get());
        // The holder's obj is the SharedPreferences the app writes to, so the stored keys are read
        // from it directly.
        SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance(controller.get()).obj;

        pick(settings, settings.themeTypePref, "theme_dark_green");
        assertEquals("theme_dark_green", preferences.getString("app_theme", null));
        // Picking a theme recreates the activity. controller.get() then returns the new instance,
        // which uses the dark green style.
        MainActivity recreated = controller.get();
        assertEquals(R.style.AppTheme_DarkGreen, recreated.getThemeResId());

        // The old fragment belonged to the destroyed activity, so settings are reopened on the new
        // one before the language is picked.
        settings = openSettings(recreated);
        assertEquals("Dark green", settings.themeTypePref.getSummary().toString());
        pick(settings, settings.languagePref, "de");
        assertEquals("de", preferences.getString("app_language", null));
        // The language pick recreates the activity again. Settings and the title are therefore
        // read from the newest instance, which is now in German.
        settings = openSettings(controller.get());
        assertEquals("Einstellungen", controller.get().binding.title.getText().toString());
        // The recreated settings list is built in the picked language.
        assertEquals("Design", settings.themeTypePref.getTitle().toString());
        assertEquals("Deutsch", settings.languagePref.getSummary().toString());
    }
}
