// Stand-in for the chart library's view port (MPAndroidChart is not served).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The area data is drawn in, and its horizontal zoom and scroll. */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    /** Zoom and scroll, in pixels relative to the content's top left. */
    public final Matrix touchMatrix = new Matrix();
    public float scaleX = 1f;
    public float transX;
    /** The zoom never goes below this (1 shows the whole x range). */
    public float minScaleX = 1f;

    public boolean isInBoundsLeft(float x) {
        return x >= contentRect.left - 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x <= contentRect.right + 1f;
    }

    /** Zooms x by factor around pivot (pixels from the content's left), kept within [minScaleX, 20]. */
    public void zoom(float factor, float pivot) {
        // The cap of 20 is the stub's own; the library's maximum x zoom defaults to unbounded.
        float scale = Math.max(minScaleX, Math.min(20f, scaleX * factor));
        transX = pivot - (pivot - transX) * scale / scaleX;
        scaleX = scale;
        refresh();
    }

    public void translate(float dx) {
        transX += dx;
        refresh();
    }

    /** Scrolls so that the given share (0..1) of the x range is at the left edge, as far as it goes. */
    public void moveTo(float share) {
        transX = -share * contentRect.width() * scaleX;
        refresh();
    }

    /** Keeps the scroll within the data and rebuilds the matrix. */
    public void refresh() {
        float width = contentRect.width();
        transX = Math.max(Math.min(transX, 0f), width - width * scaleX);
        touchMatrix.setScale(scaleX, 1f);
        touchMatrix.postTranslate(transX, 0f);
    }
}
