// Stand-in name for the preference library's click and change listeners as the settings handler
// implements them (Preference.OnPreferenceClickListener and OnPreferenceChangeListener).
package settings;

import androidx.preference.Preference;

public interface PreferenceClickCallback extends Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
}
