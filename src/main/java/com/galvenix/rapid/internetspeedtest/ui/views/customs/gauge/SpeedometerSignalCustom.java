/*
 * Draws a signal gauge on SpeedometerView in the same two layers as the speed gauge. The
 * background track uses a stroke equal to the full gauge width, and the typeface and
 * SpeedTextFormatter(1) differ. updateArcBounds runs on every size change, paints the track, marks
 * and ticks onto the background canvas, and fills arcBounds. onDraw then sweeps a section-colored
 * arc over those bounds in proportion to getOffsetSpeed and draws the text and indicator. The
 * constructor's XML attribute index 0 can replace the default red track color.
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

public class SpeedometerSignalCustom extends SpeedometerView {

    /**
     * sectionPaint draws the moving arc each frame; progressPaint draws the static track.
     */
    public final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both arcs share this oval, which is empty until the first size change.
     */
    public final RectF arcBounds = new RectF();

    public SpeedometerSignalCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        sectionPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#ff4647"));
        sectionPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Font loading is skipped in the layout editor preview.
        if (!isInEditMode()) {
            final Typeface typeface = ResourcesCompat.getFont(context, R.font.signal_gauge_font);
            setSpeedTextTypeface(typeface);
        }
        setSpeedTextListener(new SpeedTextFormatter(1));

        // A null AttributeSet leaves the red track color in place.
        if (attrs == null) {
            return;
        }

        final int[] attrsArray = SpeedometerAttrs.STYLEABLE;

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);


        // Attribute index 0 overrides the track color and otherwise keeps the current one; the
        // array is recycled straight after.
        progressPaint.setColor(typedArray.getColor(0, progressPaint.getColor()));

        typedArray.recycle();

    }

    @Override
    public final void applyDefaultWidth() {
        // no default width is applied for this gauge
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is reset each frame to the current gauge width.
        sectionPaint.setStrokeWidth(getSpeedometerWidth());
        if (getCurrentSection() != null) {
            sectionPaint.setColor(getCurrentSection().color);
        } else {
            sectionPaint.setColor(
                    Color.TRANSPARENT);
        }
        // The sweep equals (end − start) × getOffsetSpeed; for example, a 270 degree span at
        // offset 0.25 draws 67.5 degrees.
        final float offsetGiven =
                Float.parseFloat(String.valueOf((getEndDegree() - getStartDegree()))) * getOffsetSpeed();
        canvas.drawArc(arcBounds, Float.parseFloat(String.valueOf(getStartDegree())), offsetGiven, false, sectionPaint);

        // Drawn after the arc so both appear above it.
        drawSpeedText(canvas);
        drawIndicator(canvas);

        // Drawing ends with the exception from IterationGuard.unexpectedItem when items is not
        // empty.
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
        // Unlike the speed gauge, the track stroke equals the full width, so it matches the
        // foreground arc's thickness.
        progressPaint.setStrokeWidth(getSpeedometerWidth());
        // Half the stroke plus padding keeps the centered stroke inside the view; size 300, width
        // 40 and padding 5 give bounds from 25 to 275.
        final float deviation = getSpeedometerWidth() * .5f + getPadding();

        arcBounds.set(
                deviation,
                deviation,
                getSize() - deviation,
                getSize() - deviation
        );

        canvas.drawArc(arcBounds,
                Float.parseFloat(String.valueOf(getStartDegree())),
                Float.parseFloat(String.valueOf((getEndDegree() - getStartDegree()))),
                false,
                progressPaint);

        drawMarks(canvas);

        // Ticks are drawn only for a positive tick count.
        if (getTickNumber() > 0) {
            drawTicks(canvas);
        }
    }

    @Override
    public final void resetBackgroundCircle() {
        setBackgroundCircleColor(Color.TRANSPARENT);
    }

    /**
     * Requires three or more sections; sections past index 2 are left as they are.
     */
    public void setSpeedColor(int color) {
        getSections().get(0).setColor(color);
        getSections().get(1).setColor(color);
        getSections().get(2).setColor(color);
    }
}
