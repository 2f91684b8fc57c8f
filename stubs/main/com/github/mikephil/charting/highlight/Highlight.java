// Stand-in for the chart library's highlight (MPAndroidChart is not served).
package com.github.mikephil.charting.highlight;

/** A selected value: the entry's x and y and the index of its data set. */
public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
