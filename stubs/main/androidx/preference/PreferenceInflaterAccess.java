// Stand-in access to the preference library's package-private PreferenceInflater (for the
// settings.PreferenceXmlInflater stand-in) and to Preference's protected attach step.
package androidx.preference;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceInflaterAccess {
    public static PreferenceGroup inflate(Context context, PreferenceManager manager, XmlPullParser parser) {
        return (PreferenceGroup) new PreferenceInflater(context, manager).inflate(parser, null);
    }

    public static void attach(Preference preference, PreferenceManager manager) {
        preference.onAttachedToHierarchy(manager);
    }
}
