// Stand-in for the preference library's PreferenceManager with the fields the inlined screen-setting
// code of the settings fragment uses (they are package-private in the library).
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class SettingsManager extends PreferenceManager {
    // Set while the XML is inflated; the stand-in keeps no pending editor, so writes go out at once.
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;

    public SettingsManager(Context context) {
        super(context);
    }
}
