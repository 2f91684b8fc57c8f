package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Looks up the colour that a theme attribute points at in the context's current theme.
 */
public final class ThemeColors {
    /**
     * Stateless; the methods are static, and the instance only serves callers that want an object.
     */
    private static final ThemeColors INSTANCE = new ThemeColors();

    public static ThemeColors getInstance() {
        return INSTANCE;
    }

    /**
     * An attribute holding a colour resource gives that colour (the default of a colour list), one
     * holding a literal colour gives it as is, and an unresolved attribute gives 0.
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The true argument resolves references, so an attribute that points at another attribute
        // ends at its final value.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A resource id means a colour resource or a colour list, read through ContextCompat.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    public static ColorStateList resolveColorList(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // An unresolved attribute gives a list of colour 0 rather than null.
            return ColorStateList.valueOf(0);
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        return ColorStateList.valueOf(value.data);
    }
}
