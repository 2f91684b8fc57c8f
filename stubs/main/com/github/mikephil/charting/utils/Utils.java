// Stand-in for the chart library's unit helper (MPAndroidChart is not served).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    /** Density-independent pixels to pixels of this screen. */
    public static float convertDpToPixel(float dp) {
        // Reads system metrics directly; the library returns dp unchanged until Utils.init is
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
