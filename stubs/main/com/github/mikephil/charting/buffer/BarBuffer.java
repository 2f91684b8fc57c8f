// Stand-in for the chart library's bar buffer (MPAndroidChart is not served).
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Left, top, right and bottom of each bar, in values until mapped to pixels in place. */
public class BarBuffer {
    public final float[] buffer;
    public float barWidth = 1f;
    /** Share of each height drawn (the chart's animation phase). */
    public float phaseY = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /** Fills the buffer with the bars of the data set (four floats per entry). */
    public void feed(BarDataSet set) {
        int j = 0;
        float half = barWidth / 2f;
        // Only the single y of each entry is drawn here; MPAndroidChart also splits stacked
        // entries into segments.
        for (BarEntry entry : set.entries) {
            if (j + 4 > buffer.length) {
                break;
            }
            float y = entry.y * phaseY;
            buffer[j++] = entry.x - half;
            buffer[j++] = Math.max(y, 0f);
            buffer[j++] = entry.x + half;
            buffer[j++] = Math.min(y, 0f);
        }
    }
}
