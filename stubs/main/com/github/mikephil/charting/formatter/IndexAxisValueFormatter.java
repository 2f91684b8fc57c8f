// Stand-in for the chart library's index label formatter (MPAndroidChart is not served).
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;

/** Labels value i with the i-th label (rounded to the nearest index); blank outside the list. */
public class IndexAxisValueFormatter extends ChartFormatter {
    private final ArrayList<String> labels = new ArrayList<>();

    public IndexAxisValueFormatter(Collection<?> labels) {
        for (Object label : labels) {
            this.labels.add(String.valueOf(label));
        }
    }

    @Override
    public String formatValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
