/*
 * Bar chart that draws rounded bars: the constructor turns off full-bar highlight, bar shadow and
 * bar fitting, puts values above bars, and reads a corner radius from the first styled attribute
 * (default 0), recycling the TypedArray in finally.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.customs;

import styles.SpeedometerAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import view.decor.RoundedBarRenderer;

import com.github.mikephil.charting.charts.BarChart;

public class RoundedRectBarChart extends BarChart {
    public RoundedRectBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightFullBarEnabled = false;
        drawValueAboveBar = true;
        drawBarShadow = false;
        fitBars = false;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, SpeedometerAttrs.styleable, 0, 0);
        try {
            setRadius(typedArray.getDimensionPixelSize(0, 0));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Each call installs a new RoundedBarRenderer with a fresh RectF; the radius is used as given,
     * and the constructor passes it in pixels.
     */
    public void setRadius(int dpRadius) {
        RoundedBarRenderer renderer = new RoundedBarRenderer(this, getAnimator(), getViewPortHandler());
        renderer.barRect = new RectF();
        renderer.cornerRadius = dpRadius;
        setRenderer(renderer);
    }
}
