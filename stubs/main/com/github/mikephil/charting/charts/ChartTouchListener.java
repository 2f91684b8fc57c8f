// Stand-in for the chart library's touch handler (MPAndroidChart is not served).
package com.github.mikephil.charting.charts;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.highlight.Highlight;

/** Turns touches on a chart into a tap (select), a one-finger drag or a two-finger x zoom. */
public class ChartTouchListener {
    /** The highlight of the last tap; null if none. */
    public Highlight lastHighlighted;
    private final Chart chart;
    private float downX;
    private float downY;
    private float lastX;
    private float span;
    private boolean moved;

    ChartTouchListener(Chart chart) {
        this.chart = chart;
    }

    boolean onTouch(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                downY = event.getY();
                moved = false;
                span = 0f;
                if (chart.getParent() != null) {
                    chart.getParent().requestDisallowInterceptTouchEvent(chart.viewPort.scaleX > 1f);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                span = Math.abs(event.getX(0) - event.getX(1));
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && span > 0f) {
                    float newSpan = Math.abs(event.getX(0) - event.getX(1));
                    // Only the horizontal gap between two fingers drives the zoom, along x alone
                    // and with no fling or double-tap zoom, unlike MPAndroidChart's touch
                    // listener.
                    chart.zoomBy(newSpan / span, (event.getX(0) + event.getX(1)) / 2f);
                    span = newSpan;
                } else {
                    int slop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
                    moved |= Math.abs(x - downX) > slop || Math.abs(event.getY() - downY) > slop;
                    if (moved) {
                        chart.dragBy(x - lastX);
                    }
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    chart.tap(x, event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }
}
