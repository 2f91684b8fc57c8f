// Stand-in for the chart library's bar renderer (MPAndroidChart is not served); the app's
// RoundedBarRenderer extends it and uses these member names.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a bar chart's bars, value labels and highlight as plain rectangles. */
public class BarDataRenderer {
    public final BarChart chart;
    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF highlightRect = new RectF();
    /** One buffer per data set, refilled for each draw. */
    public BarBuffer[] buffers = new BarBuffer[0];

    public BarDataRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Sizes a buffer for each data set and draws them in order. */
    public void drawData(Canvas c) {
        BarData data = chart.getBarData();
        if (buffers.length != data.dataSets.size()) {
            buffers = new BarBuffer[data.dataSets.size()];
        }
        for (int index = 0; index < buffers.length; index++) {
            BarDataSet set = data.dataSets.get(index);
            if (buffers[index] == null || buffers[index].buffer.length != set.entries.size() * 4) {
                buffers[index] = new BarBuffer(set.entries.size() * 4);
            }
            buffers[index].phaseY = animator.getPhaseY();
            drawDataSet(c, set, index);
        }
    }

    public void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        BarBuffer buffer = buffers[index];
        buffer.barWidth = chart.getBarData().barWidth;
        buffer.feed(dataSet);
        float[] vals = buffer.buffer;
        chart.transformer.pointValuesToPixel(vals);
        for (int j = 0; j < vals.length; j += 4) {
            if (!viewPortHandler.isInBoundsLeft(vals[j + 2])) {
                continue;
            }
            if (!viewPortHandler.isInBoundsRight(vals[j])) {
                break;
            }
            barPaint.setColor(dataSet.getColorAt(j / 4));
            // Only plain bars are drawn: shadowPaint and borderPaint are never used, whereas the
            // library draws a shadow behind each bar when bar shadows are on and an outline when a
            // border width is set.
            c.drawRect(vals[j], vals[j + 1], vals[j + 2], vals[j + 3], barPaint);
        }
    }

    /** Labels each bar above its top (or inside it), from the pixel bars drawData left in the buffers. */
    public void drawValues(Canvas c) {
        BarData data = chart.getBarData();
        for (int index = 0; index < buffers.length && index < data.dataSets.size(); index++) {
            BarDataSet set = data.dataSets.get(index);
            float[] vals = buffers[index].buffer;
            if (!set.drawValues) {
                continue;
            }
            set.styleValues(valuePaint);
            float gap = Utils.convertDpToPixel(4f);
            for (int j = 0; j + 3 < vals.length && j / 4 < set.entries.size(); j += 4) {
                float x = (vals[j] + vals[j + 2]) / 2f;
                if (x < viewPortHandler.contentRect.left || x > viewPortHandler.contentRect.right) {
                    continue;
                }
                // Labels always sit at the bar's upper pixel edge, negative bars included, which
                // the library labels below their bottom; nor does this skip labels once the
                // entries exceed the chart's maximum visible count, as the library does.
                float top = Math.min(vals[j + 1], vals[j + 3]);
                c.drawText(set.formatter().formatEntry(set.entries.get(j / 4)), x,
                        chart.drawValueAboveBar ? top - gap : top + gap + valuePaint.getTextSize(), valuePaint);
            }
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = chart.getBarData();
        for (Highlight high : indices) {
            BarDataSet set = barData.getDataSetByIndex(high.dataSetIndex);
            BarEntry e = set == null ? null : set.getEntryForXValue(high.x, high.y, 3);
            if (canHighlight(e, set)) {
                highlightPaint.setColor(set.highlightColor);
                highlightPaint.setAlpha(set.highlightAlpha);
                prepareHighlightRect(e.x, e.y, barData.barWidth / 2f, chart.transformer);
                c.drawRect(highlightRect, highlightPaint);
            }
        }
    }

    /** Whether the entry is one of the data set's. */
    public boolean canHighlight(Entry e, DataSet<?> set) {
        return e != null && set != null && set.entries.contains(e);
    }

    /** Puts the pixel bounds of the bar at x with height y (at the animation's phase) in highlightRect. */
    public void prepareHighlightRect(float x, float y, float halfWidth, Transformer trans) {
        float top = y * animator.getPhaseY();
        highlightRect.set(x - halfWidth, Math.max(top, 0f), x + halfWidth, Math.min(top, 0f));
        trans.rectToPixel(highlightRect);
    }
}
