// Stand-in for activity's SystemBarStyle (newer than the activity library in use): the automatic
// style, transparent bars whose icons follow the theme.
package androidx.activity;

import android.graphics.Color;

public final class B_2 {
    public final int color = Color.TRANSPARENT;
}
