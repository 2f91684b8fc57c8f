// Stand-in for the chart library's axis base (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ChartFormatter;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;

/** An axis: its range, where its labels go and how they read, its line and grid lines. */
public class AxisBase extends ComponentBase {
    /** Label formatter; null writes plain numbers with the given decimals. */
    public ChartFormatter axisValueFormatter;
    /** Decimals the labels need at the current step. */
    public int decimals;
    /** Smallest step between labels, and whether it applies. */
    public float granularity = 1f;
    public boolean granularityEnabled;
    /** Put exactly the label count of labels, evenly from the minimum to the maximum. */
    public boolean forceLabels;
    /** Draw the axis line; draw grid lines at the labels. */
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    /** Colour of the axis and grid lines. */
    public int lineColor = Color.GRAY;
    /** Label values of the current range. */
    public float[] entries = new float[0];
    public float min;
    public float max;
    public boolean hasMin;
    public boolean hasMax;
    private int labelCount = 6;

    /** Sets how many labels there are (at most, unless forceLabels). */
    public void setLabelCount(int count) {
        // The library clamps the count to 2..25; this stub stores it as given, and compute only
        // raises it to 2.
        labelCount = count;
    }

    /** Fixes the minimum. */
    public void setAxisMinimum(float value) {
        min = value;
        hasMin = true;
    }

    /** Fixes the maximum. */
    public void setAxisMaximum(float value) {
        max = value;
        hasMax = true;
    }

    /** Called once an axis is styled; lines here are never dashed, so there is nothing to reset. */
    public void disableDashedLines() {
    }

    public ChartFormatter formatter() {
        return axisValueFormatter != null ? axisValueFormatter : new DefaultAxisValueFormatter(decimals);
    }

    /** Puts labels from lo to hi at a round step (1, 2 or 5 times a power of ten), or evenly if forceLabels. */
    public void compute(float lo, float hi) {
        float range = hi - lo;
        int count = Math.max(labelCount, 2);
        if (!(range > 0f)) {
            entries = new float[] {lo};
            return;
        }
        float step;
        float first = lo;
        if (forceLabels) {
            step = range / (count - 1);
        } else {
            float raw = range / count;
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
            float digit = raw / magnitude;
            step = (digit >= 5f ? 5f : digit >= 2f ? 2f : 1f) * magnitude;
            if (granularityEnabled && step < granularity) {
                step = granularity;
            }
            first = (float) Math.ceil(lo / step) * step;
            count = (int) Math.floor((hi - first) / step + 1e-3) + 1;
        }
        entries = new float[Math.max(count, 0)];
        for (int j = 0; j < entries.length; j++) {
            entries[j] = first + j * step;
        }
        decimals = step < 1f ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /** Widest label, in pixels. */
    public float labelWidth(Paint paint) {
        paint.setTextSize(textSize);
        float width = 0f;
        for (float value : entries) {
            for (String line : formatter().formatAxisValue(value).split("\n")) {
                width = Math.max(width, paint.measureText(line));
            }
        }
        return width;
    }
}
