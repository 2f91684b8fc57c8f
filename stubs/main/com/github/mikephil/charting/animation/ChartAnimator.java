// Stand-in for the chart library's animator (MPAndroidChart is not served); the app animates its
// "phaseY" property by name and adds its updateListener.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Holds the share (0..1) of each y value that is drawn; animating it grows the chart. */
public class ChartAnimator {
    /** Redraws the chart on each animation frame. */
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * There is no phaseX here, unlike MPAndroidChart's animator.
     */
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener redraw) {
        updateListener = redraw;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
