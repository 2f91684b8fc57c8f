/*
 * Draws a BarChart's shadows, bars and highlights as rounded rectangles with cornerRadius.
 * drawDataSet runs an optional shadow pass, then maps the data set's bars to pixels through a
 * BarBuffer and draws each one inside the viewport. drawHighlighted draws the selected bars in the
 * highlight paint with the same radius. barRect has no initializer here, so it must be assigned
 * before a shadow pass runs.
 */
package view.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.renderer.BarDataRenderer;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class RoundedBarRenderer extends BarDataRenderer {

    public RectF barRect;
    public int cornerRadius;

    public RoundedBarRenderer(BarChart chartInstance, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chartInstance, animator, viewPortHandler);
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {

        BarData barData = chart.getBarData();

        // Each highlight carries the index of its data set and the x and y of the selected value.
        for (Highlight high : indices) {

            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(high.dataSetIndex);

            // A highlight whose data set index has no data set is skipped.
            if (set == null) {
                continue;
            }

            BarEntry e = (BarEntry) set.getEntryForXValue(high.x, high.y, 3);

            // The rectangle is prepared and drawn only for entries the renderer allows to be
            // highlighted.
            if (canHighlight(e, set)) {

                Transformer trans = chart.transformer;

                highlightPaint.setColor(set.highlightColor);
                highlightPaint.setAlpha(set.highlightAlpha);

                // Fills highlightRect in pixels through the chart's transformer, half the bar
                // width on each side of the entry's x.
                prepareHighlightRect(e.x,
                        e.y, barData.barWidth / 2f,
                        trans);

                highlightRect.centerX();
                // Uses the same corner radius as the bars so the highlight matches their outline.
                c.drawRoundRect(highlightRect, cornerRadius, cornerRadius, highlightPaint);
            }
        }
    }

    @Override
    public final void drawDataSet(Canvas c, BarDataSet dataSet, int index) {

        int roundAmount = cornerRadius;
        RectF barRect = this.barRect;

        ViewPortHandler viewPortHandler = this.viewPortHandler;
        List<BarEntry> entries = dataSet.entries;
        Transformer trans = chart.transformer;
        int dataSetColor = dataSet.borderColor;
        Paint renderPaint = borderPaint;
        renderPaint.setColor(dataSetColor);
        // A stroke width of zero draws Android's one-pixel hairline.
        renderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

        if (chart.drawBarShadow) {

            int shadowColor = dataSet.shadowColor;
            Paint shadowPaint = this.shadowPaint;
            shadowPaint.setColor(shadowColor);

            float barWidth = chart.getBarData().barWidth / 2.0f;

            // ceil(n * 1) is n, so this is the entry count; 7 entries give 7 shadows.
            int shadowCount = Math.min((int) Math.ceil((float) (entries.size()) * 1), entries.size());

            for (int i = 0; i < shadowCount; i++) {

                BarEntry e = (BarEntry) dataSet.getEntryForIndex(i);

                float x = e.x;

                // Only the horizontal extent comes from the entry. Top and bottom are set below to
                // the whole content area, so each shadow is a full-height column.
                barRect.left = x - barWidth;
                barRect.right = x + barWidth;

                // Value, touch and offset matrices are applied in that order, taking chart x
                // values through zoom and pan to screen pixels.
                trans.valueMatrix.mapRect(barRect);
                trans.viewPort.touchMatrix.mapRect(barRect);
                trans.offsetMatrix.mapRect(barRect);

                // If entries ascend in x, a shadow ending left of the viewport is skipped. The
                // first one starting beyond the right edge ends the loop, since every later one
                // lies further right.
                if (!viewPortHandler.isInBoundsLeft(barRect.right)) {
                    continue;
                }

                if (!viewPortHandler.isInBoundsRight(barRect.left)) {
                    break;
                }

                barRect.top = viewPortHandler.contentRect.top;
                barRect.bottom = viewPortHandler.contentRect.bottom;

                c.drawRoundRect(barRect, roundAmount, roundAmount, shadowPaint);
            }
        }

        // Each data set has its own buffer at the same index. feed writes four floats per bar,
        // left, top, right and bottom, and vals is that same array, converted to pixels in place.
        BarBuffer buffer = buffers[index];
        float[] vals =  buffer.buffer;
        chart.isInverted();
        buffer.barWidth = chart.getBarData().barWidth;
        buffer.feed(dataSet);
        trans.pointValuesToPixel(vals);

        // A single-colour set sets the paint once. Otherwise each bar takes the colour at its
        // index, j / 4, so j = 8 is bar 2.
        boolean isSingleColor = dataSet.colors.size() == 1;
        if (isSingleColor) {
            barPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < vals.length; j += 4) {
            // vals[j + 2] is the bar's right edge and vals[j] its left. This applies the same skip
            // and stop rule as the shadow pass.
            if (!viewPortHandler.isInBoundsLeft(vals[j + 2])) {
                continue;
            }

            if (!viewPortHandler.isInBoundsRight(vals[j])) {
                break;
            }

            if (!isSingleColor) {
                barPaint.setColor(dataSet.getColorAt(j / 4));
            }

            c.drawRoundRect(vals[j], vals[j + 1], vals[j + 2], vals[j + 3], roundAmount, roundAmount, barPaint);
        }
    }
}
