/*
 * Builds the settings screen from its XML and attaches PreferenceClickHandler instances to the
 * preferences by key: click modes 1 to 5 for the actions, and change modes 6 and 7 for the theme
 * and language lists. Stored theme and language values are read back to select each list and set
 * its summary. The pro entry's icon is refreshed by posting a ThemeIconRunnable on creation and on
 * every resume. The fragment also registers itself with MainActivity.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import androidx.preference.PreferenceFragmentCompat;

public class SettingsFragment extends PreferenceFragmentCompat {

    public ListPreference themeTypePref;
    public ListPreference languagePref;
    /**
     * Assigned in onCreate after super.onCreate, so it is still null while onCreatePreferences
     * runs from inside super.onCreate; the code there uses getActivity() instead.
     */
    public MainActivity mainActivity;
    public Preference proPref;

    /**
     * Posts the pro icon updates. The posted work runs after the current lifecycle call returns,
     * by which point mainActivity has been set.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on resume picks up a purchase made while the screen was not showing.
        scheduleProIconUpdate();
        mainActivity.updateToolbar("", false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listView = getListView();
        int listVerticalPaddingPx = getResources().getDimensionPixelSize(R.dimen.settings_list_bottom_padding);
        // Only the bottom padding changes. Turning clip-to-padding off lets the list scroll
        // through that padding, so the last item can rise above it.
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), listVerticalPaddingPx);
        listView.setClipToPadding(false);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);

        this.themeTypePref = (ListPreference) findPreference("themeType");
        this.languagePref = (ListPreference) findPreference("languageType");
        Preference shareThisAppPref = findPreference("shareThisApp");
        Preference sendFeedbackPref = findPreference("sendFeedback");
        Preference rateUsPref = findPreference("rateUs");
        Preference aboutUsPref = findPreference("aboutUs");
        proPref = findPreference("rapidSpeedTestPro");

        // Each preference is looked up by key and skipped when the XML doesn't define it.
        if (proPref != null) proPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));

        scheduleProIconUpdate();

        if (shareThisAppPref != null) shareThisAppPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 2));
        if (sendFeedbackPref != null) sendFeedbackPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 3));
        if (rateUsPref != null) rateUsPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 4));
        if (aboutUsPref != null) aboutUsPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 5));

        if (this.themeTypePref != null) {
            String[] themes = getResources().getStringArray(R.array.theme_names);

            // The theme defaults to theme_dark_blue. Orange maps to the third name, green to the
            // second, and blue or any unrecognised value to the first, so theme_names needs at
            // least three entries.
            this.themeTypePref.setValue(((SharedPreferences) PreferencesHolder.getInstance(getActivity()).obj).getString("app_theme", "theme_dark_blue"));
            if ("theme_dark_orange".equalsIgnoreCase(this.themeTypePref.getValue())) {
                this.themeTypePref.setSummary(themes[2]);
            } else if ("theme_dark_green".equalsIgnoreCase(this.themeTypePref.getValue())) {
                this.themeTypePref.setSummary(themes[1]);
            } else {
                this.themeTypePref.setSummary(themes[0]);
            }
            this.themeTypePref.setOnPreferenceChangeListener(new PreferenceClickHandler(this, 6));
        }

        if (this.languagePref != null) {
            // The language defaults to "auto", and the summary stays "Auto" unless a code matches
            // the stored value case-insensitively. Names are indexed by the matching code's
            // position, so both arrays must line up.
            this.languagePref.setValue(((SharedPreferences) PreferencesHolder.getInstance(getActivity()).obj).getString("app_language", "auto"));
            String[] languageNames = getResources().getStringArray(R.array.language_names);
            String[] languageCodes = getResources().getStringArray(R.array.language_codes);
            String summary = "Auto";
            for (int i = 0; i < languageCodes.length; i++) {
                if (languageCodes[i].equalsIgnoreCase(((SharedPreferences) PreferencesHolder.getInstance(getActivity()).obj).getString("app_language", "auto"))) {
                    summary = languageNames[i];
                }
            }
            this.languagePref.setSummary(summary);
            this.languagePref.setOnPreferenceChangeListener(new PreferenceClickHandler(this, 7));
        }
    }

    public final void scheduleProIconUpdate() {
        // Nothing is posted when there is no pro preference or the fragment is detached, so
        // ThemeIconRunnable never receives a missing preference.
        if (proPref != null && isAdded()) {
            this.handler.post(new ThemeIconRunnable(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // The activity may be null here, and then no settings reference is registered.
        if (mainActivity != null) mainActivity.settingsFragment = this;
    }
}
