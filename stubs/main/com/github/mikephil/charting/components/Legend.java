// Stand-in for the chart library's legend (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

/** The list of series labels with their colours, drawn in one row below the chart when enabled. */
public class Legend extends ComponentBase {
    /** Alignment, orientation and shape codes the screens set (always with the legend off); the row layout ignores them. */
    public int horizontalAlignment;
    public int verticalAlignment;
    public int orientation;
    public int form;
}
