// Stand-in for the chart library's value formatter (MPAndroidChart is not served); the app's
// AxisFormatter and LabelFormatter extend it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/** Turns values into label text: value labels use formatEntry, axis labels formatAxisValue. */
public class ChartFormatter {
    private static final DecimalFormat PLAIN = new DecimalFormat("###,###,##0.#");

    public String formatValue(float value) {
        return PLAIN.format(value);
    }

    public String formatEntry(Entry entry) {
        return formatValue(entry.y);
    }

    public String formatAxisValue(float value) {
        return formatValue(value);
    }
}
