// Stand-in for the chart library's line chart (MPAndroidChart is not served), written from the
// app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

/** Draws each series as a line (straight or smooth), optionally filled below, with circles and value labels. */
public class LineChart extends BarLineChartBase {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return (LineData) data;
    }

    @Override
    void drawData(Canvas canvas) {
        for (LineDataSet set : getLineData().dataSets) {
            float[] p = pixels(set);
            if (p.length == 0) {
                continue;
            }
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            for (int j = 2; j < p.length; j += 2) {
                if (set.mode == 3) {
                    // Cubic segment whose tangents follow the neighbouring points, bent by cubicIntensity.
                    int before = Math.max(j - 4, 0);
                    int after = Math.min(j + 2, p.length - 2);
                    path.cubicTo(p[j - 2] + (p[j] - p[before]) * set.cubicIntensity, p[j - 1] + (p[j + 1] - p[before + 1]) * set.cubicIntensity,
                            p[j] - (p[after] - p[j - 2]) * set.cubicIntensity, p[j + 1] - (p[after + 1] - p[j - 1]) * set.cubicIntensity, p[j], p[j + 1]);
                } else {
                    path.lineTo(p[j], p[j + 1]);
                }
            }
            if (set.drawFilled) {
                float bottom = viewPort.contentRect.bottom;
                Path fill = new Path(path);
                // The fill is closed along the bottom of the content area, while the library's
                // default fill formatter closes it at zero or at an axis bound, so fills differ
                // once the axis reaches below zero.
                fill.lineTo(p[p.length - 2], bottom);
                fill.lineTo(p[0], bottom);
                fill.close();
                fillPaint.setColor(set.fillColor);
                fillPaint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, linePaint);
            for (int j = 0; set.drawCircles && j < p.length; j += 2) {
                fillPaint.setColor(set.getColorAt(j / 2));
                // Circle radius 4 dp and hole 2 dp are fixed here; the library's line series
                // default to 8 dp and 4 dp and let each series set them.
                canvas.drawCircle(p[j], p[j + 1], Utils.convertDpToPixel(4f), fillPaint);
                if (set.drawCircleHole) {
                    fillPaint.setColor(set.circleHoleColor);
                    canvas.drawCircle(p[j], p[j + 1], Utils.convertDpToPixel(2f), fillPaint);
                }
            }
        }
    }

    @Override
    void drawValues(Canvas canvas) {
        RectF content = viewPort.contentRect;
        for (LineDataSet set : getLineData().dataSets) {
            if (!set.drawValues) {
                continue;
            }
            float[] p = pixels(set);
            set.styleValues(textPaint);
            for (int j = 0; j < p.length; j += 2) {
                String text = set.formatter().formatEntry(set.entries.get(j / 2));
                if (!text.isEmpty() && p[j] >= content.left && p[j] <= content.right) {
                    drawLabel(canvas, text, p[j], p[j + 1] - Utils.convertDpToPixel(5f));
                }
            }
        }
    }

    @Override
    void drawHighlights(Canvas canvas, Highlight[] highlights) {
        for (Highlight h : highlights) {
            LineDataSet set = getLineData().getDataSetByIndex(h.dataSetIndex);
            Entry entry = set == null ? null : set.getEntryForXValue(h.x, h.y, 3);
            if (entry != null) {
                float[] p = {entry.x, entry.y * animator.getPhaseY()};
                transformer.pointValuesToPixel(p);
                linePaint.setColor(set.highlightColor);
                linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                // Only a vertical highlight line is drawn; the library's line series also draw a
                // horizontal one through the entry by default.
                canvas.drawLine(p[0], viewPort.contentRect.top, p[0], viewPort.contentRect.bottom, linePaint);
            }
        }
    }

    /** The entry drawn nearest to the tap. */
    @Override
    Highlight getHighlight(float x, float y) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        ArrayList<LineDataSet> sets = getLineData().dataSets;
        for (int k = 0; k < sets.size(); k++) {
            float[] p = pixels(sets.get(k));
            for (int j = 0; j < p.length; j += 2) {
                double distance = Math.hypot(p[j] - x, p[j + 1] - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    Entry entry = sets.get(k).entries.get(j / 2);
                    best = new Highlight(entry.x, entry.y, k);
                }
            }
        }
        return best;
    }
}
