// Stand-in for activity's EdgeToEdge defaults (newer than the activity library in use): the light
// scrim colour.
package androidx.activity;

import android.graphics.Color;

public final class m_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
}
