// Stand-in for the code's name of androidx ResourcesCompat's colour lookup: hands on to it.
package resources;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class ColorLoader {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
