package app.tasks;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Chart work posted to a chart's view queue, so that it runs once the chart has been laid out and
 * knows its size. Kind 1: the network speed graph's line chart recomputes its ranges and offsets
 * for that size and redraws.
 */
public final class ChartSetupTask implements Runnable {
    public final Object target;

    /**
     * Kind is not stored; run always casts target to LineChart.
     */
    public ChartSetupTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        LineChart chart = (LineChart) target;
        // Ranges are recomputed first so that invalidate draws with them.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
