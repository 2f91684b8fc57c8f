/*
 * Draws a round gauge over SpeedometerView in two layers. The first is a background track with
 * marks and ticks, drawn by updateArcBounds whenever the size changes. The second is a foreground
 * arc, redrawn each frame, whose sweep scales with getOffsetSpeed and whose color comes from the
 * current section. The constructor sets up both stroke paints, the typeface and a
 * SpeedTextFormatter, then lets XML attribute index 0 override the track color. onDraw reuses the
 * arcBounds that updateArcBounds computed, so both arcs lie on one oval.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.customs.gauge;

import attrs.SpeedometerAttrs;
import com.galvenix.rapid.internetspeedtest.R;

import iteration.IterationGuard;
import speedometer.SpeedometerView;
import text.SpeedTextFormatter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;

public class SpeedometerCustom extends SpeedometerView {

    /**
     * sectionPaint strokes the per-frame arc in the current section's color, while progressPaint
     * strokes the background track.
     */
    public final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The oval shared by both arcs stays all zeros until onSizeChanged triggers updateArcBounds.
     */
    public final RectF arcBounds = new RectF();

    public SpeedometerCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        sectionPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#ff4647"));
        sectionPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // In the layout editor the custom font is not loaded, so the inherited typeface stays.
        if (!isInEditMode()) {
            final Typeface typeface = ResourcesCompat.getFont(context, R.font.speed_gauge_font);
            setSpeedTextTypeface(typeface);
        }
        setSpeedTextListener(new SpeedTextFormatter(0));

        // Without XML attributes the red track color set above is kept.
        if (attrs == null) {
            return;
        }

        final int[] attrsArray = SpeedometerAttrs.STYLEABLE;

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);


        // Reads index 0 of SpeedometerAttrs.STYLEABLE and falls back to the current red if the
        // attribute is absent; recycle must come after this last read.
        progressPaint.setColor(typedArray.getColor(0, progressPaint.getColor()));

        typedArray.recycle();

    }

    @Override
    public final void applyDefaultWidth() {
        // dpToPx turns 40 dp into pixels, so the ring keeps its look across screen densities.
        setSpeedometerWidth(dpToPx(40));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is refreshed every frame, so width changes apply without recomputing
        // bounds.
        sectionPaint.setStrokeWidth(getSpeedometerWidth());
        if (getCurrentSection() != null) {
            sectionPaint.setColor(getCurrentSection().color);
        } else {
            sectionPaint.setColor(
                    Color.TRANSPARENT);
        }
        // The sweep is the full span times getOffsetSpeed; for example, start 135, end 405 and
        // offset 0.5 give a 135 degree arc starting at 135.
        final float offsetGiven =
                Float.parseFloat(String.valueOf((getEndDegree() - getStartDegree()))) * getOffsetSpeed();
        canvas.drawArc(arcBounds, Float.parseFloat(String.valueOf(getStartDegree())), offsetGiven, false, sectionPaint);

        // Text and indicator are drawn after the arc so they sit above it.
        drawSpeedText(canvas);
        drawIndicator(canvas);

        // Drawing ends with the exception from IterationGuard.unexpectedItem whenever items holds
        // any element.
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            throw IterationGuard.unexpectedItem(iterator);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateArcBounds();
    }

    @Override
    public final void updateArcBounds() {
        Canvas canvas = createBackgroundCanvas();
        // The track is half the gauge width; for example, an 80 px width gives a 40 px stroke.
        float progressSize = getSpeedometerWidth() - ((50f * getSpeedometerWidth() / 100));
        progressPaint.setStrokeWidth(progressSize);
        // Insets by half the stroke plus padding, so a stroke centered on the oval edge stays
        // inside the view; size 400, width 80 and padding 10 give bounds from 50 to 350.
        final float deviation = getSpeedometerWidth() * .5f + getPadding();

        arcBounds.set(
                deviation,
                deviation,
                getSize() - deviation,
                getSize() - deviation
        );

        // The whole span is painted once on the background canvas, with marks and ticks layered on
        // top.
        canvas.drawArc(arcBounds,
                Float.parseFloat(String.valueOf(getStartDegree())),
                Float.parseFloat(String.valueOf((getEndDegree() - getStartDegree()))),
                false,
                progressPaint);

        drawMarks(canvas);

        if (getTickNumber() > 0) {
            drawTicks(canvas);
        }
    }

    @Override
    public final void resetBackgroundCircle() {
        setBackgroundCircleColor(Color.TRANSPARENT);
    }

    /**
     * Needs at least three sections; any section after index 2 keeps its own color.
     */
    public void setSpeedColor(int color) {
        getSections().get(0).setColor(color);
        getSections().get(1).setColor(color);
        getSections().get(2).setColor(color);
    }
}
