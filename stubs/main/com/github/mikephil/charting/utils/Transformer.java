// Stand-in for the chart library's value-to-pixel transformer (MPAndroidChart is not served).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps chart values to pixels: valueMatrix, then the view port's zoom/scroll, then offsetMatrix. */
public class Transformer {
    /** Values to pixels relative to the content's top left (y grows upwards). */
    public final Matrix valueMatrix = new Matrix();
    /** Moves to the content's position in the view. */
    public final Matrix offsetMatrix = new Matrix();
    public final ViewPortHandler viewPort;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        RectF content = viewPort.contentRect;
        valueMatrix.setTranslate(-xMin, -yMin);
        // A zero range gives an infinite scale here; the library's transformer sets such a scale
        // to 0.
        valueMatrix.postScale(content.width() / xRange, -content.height() / yRange);
        valueMatrix.postTranslate(0f, content.height());
        offsetMatrix.setTranslate(content.left, content.top);
    }

    /** Maps x,y pairs in place. */
    public void pointValuesToPixel(float[] points) {
        valueMatrix.mapPoints(points);
        viewPort.touchMatrix.mapPoints(points);
        offsetMatrix.mapPoints(points);
    }

    public void rectToPixel(RectF rect) {
        valueMatrix.mapRect(rect);
        viewPort.touchMatrix.mapRect(rect);
        offsetMatrix.mapRect(rect);
    }

    /** Maps pixel x,y pairs back to values in place. */
    public void pixelsToValue(float[] points) {
        Matrix all = new Matrix(valueMatrix);
        all.postConcat(viewPort.touchMatrix);
        all.postConcat(offsetMatrix);
        Matrix inverse = new Matrix();
        all.invert(inverse);
        inverse.mapPoints(points);
    }
}
