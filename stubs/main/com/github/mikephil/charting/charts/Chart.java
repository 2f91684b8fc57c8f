// Stand-in for the chart library's chart view base (MPAndroidChart is not served).
package com.github.mikephil.charting.charts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart view: its data, description, legend, no-data text, tap selection and y animation. */
public abstract class Chart extends View {
    /** The data shown; null shows the no-data text. */
    @SuppressWarnings("rawtypes")
    public ChartData data;
    /** Whether the content area is measured for the current data and size. */
    public boolean offsetsCalculated;
    /** The highlighted values; null if none. */
    public Highlight[] indicesToHighlight;
    /** Turns touches into taps, drags and zoom; keeps the last tap's highlight. */
    public final ChartTouchListener chartTouchListener = new ChartTouchListener(this);
    /** Animates the share of each y value that is drawn. */
    public final ChartAnimator animator = new ChartAnimator(animation -> invalidate());
    final ViewPortHandler viewPort = new ViewPortHandler();
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Legend legend = new Legend();
    /**
     * The description is kept but never drawn here; MPAndroidChart draws it when it is enabled.
     */
    Description description = new Description();
    String noDataText = "No chart data available.";
    ValueSelectedListener listener;
    boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows data (null: the no-data text); drops any highlight. */
    @SuppressWarnings("rawtypes")
    public void setData(ChartData data) {
        this.data = data;
        offsetsCalculated = false;
        indicesToHighlight = null;
        chartTouchListener.lastHighlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        data = null;
        offsetsCalculated = false;
        indicesToHighlight = null;
        chartTouchListener.lastHighlighted = null;
        invalidate();
    }

    /** Takes in changed data: bounds and content area are measured again on the next draw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        offsetsCalculated = false;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPort;
    }

    public void setOnChartValueSelectedListener(ValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Whether a drag keeps moving after the finger lifts; drags here always stop, so this changes nothing. */
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /** Whether dragging moves the highlight; here only taps highlight, so this changes nothing. */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Grows the values from zero to full height over the duration. */
    public void animateY(int durationMillis) {
        // No interpolator is set, so Android's default accelerate-decelerate applies;
        // MPAndroidChart's animateY(int) is linear.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.animator, "phaseY", 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(this.animator.updateListener);
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetsCalculated = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null) {
            drawChart(canvas);
        } else if (!noDataText.isEmpty()) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }

    abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled ? chartTouchListener.onTouch(event) : super.onTouchEvent(event);
    }

    /** The value a tap at these pixels selects, or null. */
    Highlight getHighlight(float x, float y) {
        return null;
    }

    /** Selects the tapped value and tells the listener; a tap on nothing or on the same value again deselects. */
    @SuppressWarnings("rawtypes")
    void tap(float x, float y) {
        Highlight h = data == null ? null : getHighlight(x, y);
        Highlight last = chartTouchListener.lastHighlighted;
        if (h == null || last != null && last.x == h.x && last.dataSetIndex == h.dataSetIndex) {
            // Deselecting tells the listener nothing here; MPAndroidChart calls onNothingSelected.
            indicesToHighlight = null;
            chartTouchListener.lastHighlighted = null;
        } else {
            indicesToHighlight = new Highlight[] {h};
            chartTouchListener.lastHighlighted = h;
            DataSet set = data.getDataSetByIndex(h.dataSetIndex);
            if (listener != null && set != null) {
                listener.onValueSelected((Entry) set.getEntryForXValue(h.x, h.y, 3), h);
            }
        }
        invalidate();
    }

    void dragBy(float dx) {
    }

    void zoomBy(float factor, float pivotX) {
    }
}
