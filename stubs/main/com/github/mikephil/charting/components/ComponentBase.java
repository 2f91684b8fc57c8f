// Stand-in for the chart library's component base (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** A part of a chart with text: axis, legend or description. */
public class ComponentBase {
    /** Drawn at all. */
    public boolean enabled = true;
    /** Text colour. */
    public int textColor = Color.BLACK;
    /** Text size in pixels. */
    public float textSize = Utils.convertDpToPixel(10f);

    /** Sets the text size in dp. */
    public void setTextSize(float size) {
        // The library clamps size to 6..24 dp first; this stub does not.
        textSize = Utils.convertDpToPixel(size);
    }
}
