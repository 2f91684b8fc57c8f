// Stand-in for the chart library's chart data base (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** The data sets of a chart and the bounds of all their entries. */
public class ChartData<T extends DataSet<? extends Entry>> {
    /** The data sets, in drawing order. */
    public final ArrayList<T> dataSets = new ArrayList<>();
    /** Bounds of all entries; min above max while there are none. */
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;

    /** Recomputes every data set's bounds and the data's from them (after entries changed). */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            set.calcMinMax();
            calcMinMax(set);
        }
    }

    /** Widens the bounds by one data set's (done as a set is added to dataSets). */
    public void calcMinMax(T set) {
        if (set.entries.isEmpty()) {
            return;
        }
        xMin = Math.min(xMin, set.xMin);
        xMax = Math.max(xMax, set.xMax);
        yMin = Math.min(yMin, set.yMin);
        yMax = Math.max(yMax, set.yMax);
    }

    /** Adds an entry to the data set at index. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addEntry(Entry entry, int index) {
        // An index outside dataSets throws here; the library logs an error and ignores the entry.
        T set = dataSets.get(index);
        ((DataSet) set).addEntry(entry);
        calcMinMax(set);
    }

    /** The data set at an index, or null. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Drops all data sets. */
    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }
}
