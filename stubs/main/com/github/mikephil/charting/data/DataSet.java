// Stand-in for the chart library's data set base (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ChartFormatter;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series (in x order) with their colours and value labels. */
public class DataSet<E extends Entry> {
    private static final ChartFormatter DEFAULT_FORMATTER = new DefaultAxisValueFormatter(1);

    /** Colours of the series; entry j takes colour j modulo the count. */
    public final List<Integer> colors = new ArrayList<>();
    /** Label, shown in the legend (the Wi-Fi chart also keys its series by it). */
    public String label;
    /** Formatter of the value labels; null formats plain numbers. */
    public ChartFormatter valueFormatter;
    /** Typeface of the value labels. */
    public Typeface valueTypeface;
    /** Draw a value label at each entry. */
    public boolean drawValues = true;
    /** Draw entry icons: no entry here carries one, so nothing reads it. */
    public boolean drawIcons = true;
    /** Text size of the value labels, in pixels. */
    public float valueTextSize = Utils.convertDpToPixel(9f);
    /** The entries. */
    public List<E> entries;
    public int valueTextColor = Color.BLACK;
    /** Colour a tapped entry is highlighted in. */
    public int highlightColor = Color.DKGRAY;
    public float xMin, xMax, yMin, yMax;

    public DataSet(List<E> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(0xFF4A90E2);
        calcMinMax();
    }

    /** Recomputes the bounds of the entries (after entries were removed or moved). */
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (E entry : entries) {
            include(entry);
        }
    }

    private void include(Entry entry) {
        xMin = Math.min(xMin, entry.x);
        xMax = Math.max(xMax, entry.x);
        yMin = Math.min(yMin, entry.y);
        yMax = Math.max(yMax, entry.y);
    }

    /** Adds an entry at the end. */
    public void addEntry(E entry) {
        entries.add(entry);
        include(entry);
    }

    /** The entry at an index. */
    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The entry whose x is closest to x (of equally close ones, the one closest to y); rounding 3 = closest, the only mode used. */
    public E getEntryForXValue(float x, float y, int rounding) {
        // The rounding argument is ignored; the library also has modes that round x up or down,
        // which this stub lacks.
        E best = null;
        for (E entry : entries) {
            if (best == null || Math.abs(entry.x - x) < Math.abs(best.x - x)
                    || entry.x == best.x && Math.abs(entry.y - y) < Math.abs(best.y - y)) {
                best = entry;
            }
        }
        return best;
    }

    /** Sets one colour for the whole series. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Sets the colour of the value labels. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColorAt(int index) {
        return colors.get(index % colors.size());
    }

    public ChartFormatter formatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    /** Sets a paint up for this series' value labels. */
    public void styleValues(Paint paint) {
        paint.setTextSize(valueTextSize);
        paint.setColor(valueTextColor);
        paint.setTypeface(valueTypeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
