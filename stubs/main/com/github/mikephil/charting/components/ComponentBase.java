// Stand-in for the chart library's component base (MPAndroidChart is not served); a and e are the
// names the app's callers use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** A part of a chart with text: axis, legend or description. */
public class ComponentBase {
    /** Drawn at all. */
    public boolean a = true;
    /** Text colour. */
    public int e = Color.BLACK;
    /** Text size in pixels. */
    public float textSize = Utils.convertDpToPixel(10f);

    /** Sets the text size in dp. */
    public void a(float size) {
        textSize = Utils.convertDpToPixel(size);
    }
}
