// Stand-in for the chart library's bar chart (MPAndroidChart is not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarDataRenderer;

/** Draws one bar per entry through its renderer (RoundedRectBarChart swaps in a rounded one). */
public class BarChart extends BarLineChartBase {
    /** Value labels above the bars (false: inside their tops). */
    public boolean drawValueAboveBar = true;
    /** Flags RoundedRectBarChart resets (setDrawBarShadow also sets one); nothing here reads them. */
    public boolean highlightFullBarEnabled;
    public boolean drawBarShadow;
    public boolean fitBars;
    private BarDataRenderer renderer = new BarDataRenderer(this, animator, viewPort);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return (BarData) data;
    }

    public void setRenderer(BarDataRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** The y axis is never drawn upside down here. */
    public boolean isInverted() {
        return false;
    }

    @Override
    float xPadding() {
        return getBarData().barWidth / 2f;
    }

    @Override
    void drawData(Canvas canvas) {
        renderer.drawData(canvas);
    }

    @Override
    void drawValues(Canvas canvas) {
        renderer.drawValues(canvas);
    }

    @Override
    void drawHighlights(Canvas canvas, Highlight[] highlights) {
        renderer.drawHighlighted(canvas, highlights);
    }

    /** The bar whose width covers the tapped x. */
    @Override
    Highlight getHighlight(float x, float y) {
        float[] value = {x, y};
        transformer.pixelsToValue(value);
        BarData data = getBarData();
        for (int k = 0; k < data.dataSets.size(); k++) {
            BarEntry entry = data.dataSets.get(k).getEntryForXValue(value[0], value[1], 3);
            if (entry != null && Math.abs(entry.x - value[0]) <= data.barWidth / 2f) {
                return new Highlight(entry.x, entry.y, k);
            }
        }
        return null;
    }
}
