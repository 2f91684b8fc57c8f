// Stand-in for the chart library's pie chart (MPAndroidChart is not served), written from the
// app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/** Draws the entries of the first data set as slices of a circle, with an optional hole and centre text. */
public class PieChart extends Chart {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawHole = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = Utils.convertDpToPixel(13f);
    private int entryLabelColor = Color.WHITE;
    private String centerText = "";
    private float centerTextSize = Utils.convertDpToPixel(12f);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Label slices with their share in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Text size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float dp) {
        entryLabelTextSize = Utils.convertDpToPixel(dp);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    /** Text size of the centre text, in dp. */
    public void setCenterTextSize(float dp) {
        centerTextSize = Utils.convertDpToPixel(dp);
    }

    @Override
    void drawChart(Canvas canvas) {
        DataSet<?> set = data.getDataSetByIndex(0);
        float radius = Math.min(getWidth(), getHeight()) / 2f - Utils.convertDpToPixel(8f);
        if (set == null || radius <= 0f) {
            return;
        }
        float total = 0f;
        for (Entry entry : set.entries) {
            total += Math.abs(entry.y);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90f;
        textPaint.setTypeface(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; total > 0f && j < set.entries.size(); j++) {
            Entry entry = set.entries.get(j);
            float sweep = 360f * Math.abs(entry.y) / total * animator.getPhaseY();
            slicePaint.setColor(set.getColorAt(j));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            String label = usePercentValues ? Math.round(100f * Math.abs(entry.y) / total) + " %" : set.formatter().formatEntry(entry);
            textPaint.setTextSize(entryLabelTextSize);
            textPaint.setColor(entryLabelColor);
            canvas.drawText(label, cx + (float) Math.cos(middle) * radius * 0.75f, cy + (float) Math.sin(middle) * radius * 0.75f, textPaint);
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            // The hole is plain white at half the radius, without the semi-transparent ring the
            // library draws around its hole by default.
            canvas.drawCircle(cx, cy, radius * 0.5f, slicePaint);
        }
        textPaint.setTextSize(centerTextSize);
        textPaint.setColor(Color.BLACK);
        canvas.drawText(centerText, cx, cy + centerTextSize / 3f, textPaint);
    }
}
