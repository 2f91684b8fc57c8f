// Stand-in for the chart library's line series (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A series drawn as a line through its entries, optionally filled below and with circles. */
public class LineDataSet extends DataSet<Entry> {
    /** Colour of the hole in each circle. */
    public int circleHoleColor = Color.WHITE;
    /** Colour and alpha (0-255) of the fill below the line, and whether it is drawn. */
    public int fillColor = 0xFF4A90E2;
    public int fillAlpha = 85;
    public boolean drawFilled;
    /** Line mode: 3 draws a smooth (cubic) curve, any other value straight segments. */
    public int mode;
    /** How far the cubic curve bends (0 is straight). */
    public float cubicIntensity = 0.2f;
    /** Draw a circle at each entry, and a hole in it. */
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public float lineWidth = Utils.convertDpToPixel(1f);

    public LineDataSet(String label, List<Entry> entries) {
        super(entries, label);
    }

    /** Sets the line width in dp. */
    public void setLineWidth(float width) {
        // The library clamps the width to 0..10 dp first; this stub does not.
        lineWidth = Utils.convertDpToPixel(width);
    }
}
