// Stand-in for the chart library's default number formatter (MPAndroidChart is not served).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Grouped numbers with a fixed count of decimals. */
public class DefaultAxisValueFormatter extends ChartFormatter {
    private final DecimalFormat format;

    public DefaultAxisValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String formatValue(float value) {
        return format.format(value);
    }
}
