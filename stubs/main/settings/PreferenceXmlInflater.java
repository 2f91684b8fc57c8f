// Stand-in for the preference library's PreferenceInflater (package-private there): builds the
// preference tree of an XML preference screen.
package settings;

import android.content.Context;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflaterAccess;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceXmlInflater {
    public final Context context;
    public final SettingsManager manager;

    public PreferenceXmlInflater(Context context, SettingsManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public PreferenceGroup inflate(XmlPullParser parser) {
        return PreferenceInflaterAccess.inflate(context, manager, parser);
    }
}
