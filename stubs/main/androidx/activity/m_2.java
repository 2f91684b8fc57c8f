// Stand-in for activity's EdgeToEdge defaults (newer than the activity library in use): the light
// and dark scrim colours.
package androidx.activity;

import android.graphics.Color;

public final class m_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
