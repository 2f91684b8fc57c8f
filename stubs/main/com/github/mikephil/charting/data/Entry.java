// Stand-in for the chart library's data point (MPAndroidChart is not served); written from the
// app's callers.
package com.github.mikephil.charting.data;

/** One point of a chart: x, y and an object of the app's own attached to it. */
public class Entry {
    public float x;
    public float y;
    /** The app's object for this point (a usage period, a Wi-Fi network); null if none. */
    public Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x value. */
    public float getX() {
        return x;
    }

    /** Moves the point to x. */
    public void setX(float x) {
        this.x = x;
    }
}
