// Stand-in for the chart library's selection listener (MPAndroidChart is not served).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap selects an entry of a chart. */
public interface ValueSelectedListener {
    void onValueSelected(Entry entry, Highlight highlight);
}
