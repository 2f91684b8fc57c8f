/* Stand-in for the gauge library's base view (speedometer.SpeedometerView), which no registry serves;
   written from its two subclasses and their callers. It keeps a speed between 0 and a maximum, moves
   to a new speed over a given time (and can tremble around it), and draws a square gauge: a
   background built by the subclass (arc, marks, tick labels), the subclass's arc, the speed text
   with its unit and a needle. */
package speedometer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SpeedometerView extends View {

    /** Formats the speed shown in the middle of the gauge. */
    public interface SpeedTextListener {
        String onSpeedTextFormat(float speed);
    }

    /** Gives the label of tick number position (0 first) of tickCount, whose speed is value. */
    public interface OnPrintTickLabel {
        String onPrintLabel(int tickCount, int position, int value);
    }

    /** A part of the gauge's range, from startOffset to endOffset (fractions of the range), and its colour. */
    public static class Section {
        public final float startOffset;
        public final float endOffset;
        public int color;
        private View owner;

        public Section(float startOffset, float endOffset, int color) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.color = color;
        }

        public void setColor(int color) {
            this.color = color;
            if (owner != null) {
                owner.invalidate();
            }
        }
    }

    /** Extra notes drawn over the gauge; none are added. */
    public final List<Object> items = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxSpeed = 100f;
    private float speed;
    private float targetSpeed;
    private float trembleDegree;
    private float speedometerWidth;
    private int startDegree = 135;
    private int endDegree = 405;
    private int tickNumber = 5;
    private int backgroundCircleColor = Color.WHITE;
    private String unit = "";
    private Bitmap backgroundBitmap;
    private SpeedTextListener speedTextListener;
    private OnPrintTickLabel onPrintTickLabel;
    private ValueAnimator speedAnimator;
    private ValueAnimator trembleAnimator;

    public SpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        int textColor = a.getColor(0, Color.DKGRAY);
        a.recycle();
        speedTextPaint.setColor(textColor);
        speedTextPaint.setTextAlign(Paint.Align.CENTER);
        unitTextPaint.setColor(textColor);
        unitTextPaint.setTextAlign(Paint.Align.CENTER);
        tickPaint.setColor(textColor);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(textColor);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setColor(textColor);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        addSection(new Section(0f, 1f / 3f, Color.parseColor("#4CAF50")));
        addSection(new Section(1f / 3f, 2f / 3f, Color.parseColor("#FFC107")));
        addSection(new Section(2f / 3f, 1f, Color.parseColor("#F44336")));
        speedometerWidth = dpToPx(30);
        applyDefaultWidth();
        resetBackgroundCircle();
    }

    private void addSection(Section section) {
        section.owner = this;
        sections.add(section);
    }

    /** Hook for a subclass's default gauge width, called while the base is constructed. */
    protected void applyDefaultWidth() {
    }

    /** Hook for a subclass's default background circle, called while the base is constructed. */
    protected void resetBackgroundCircle() {
    }

    /** Draws the gauge's background into createBackgroundCanvas(); called whenever it changes. */
    protected abstract void updateArcBounds();

    private void rebuildBackground() {
        if (getSize() > 0) {
            updateArcBounds();
        }
        invalidate();
    }

    /** A new background of the gauge's size, with the background circle drawn when it has a colour. */
    protected Canvas createBackgroundCanvas() {
        int size = Math.max(getSize(), 1);
        backgroundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        if (Color.alpha(backgroundCircleColor) != 0) {
            circlePaint.setColor(backgroundCircleColor);
            canvas.drawCircle(size * .5f, size * .5f, size * .5f, circlePaint);
        }
        return canvas;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = getSize();
        speedTextPaint.setTextSize(size * .12f);
        unitTextPaint.setTextSize(size * .05f);
        tickPaint.setTextSize(size * .05f);
        markPaint.setStrokeWidth(Math.max(1f, size * .008f));
        indicatorPaint.setStrokeWidth(Math.max(2f, size * .02f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, bitmapPaint);
        }
    }

    /** Small marks along the inner side of the arc, one between each two tick labels and one at each. */
    protected void drawMarks(Canvas canvas) {
        int marks = Math.max(tickNumber, 2) * 2 - 1;
        float center = getSize() * .5f;
        float outer = center - getPadding() - speedometerWidth * 1.2f;
        float inner = outer - getSize() * .03f;
        for (int i = 0; i < marks; i++) {
            double angle = Math.toRadians(startDegree + (endDegree - startDegree) * i / (float) (marks - 1));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(center + outer * cos, center + outer * sin, center + inner * cos, center + inner * sin, markPaint);
        }
    }

    /** The tick labels, evenly spread over the range, inside the marks. */
    protected void drawTicks(Canvas canvas) {
        float center = getSize() * .5f;
        float radius = center - getPadding() - speedometerWidth * 1.2f - getSize() * .09f;
        for (int i = 0; i < tickNumber; i++) {
            float fraction = tickNumber == 1 ? 0f : i / (float) (tickNumber - 1);
            int value = Math.round(maxSpeed * fraction);
            String label = onPrintTickLabel != null ? onPrintTickLabel.onPrintLabel(tickNumber, i, value) : String.valueOf(value);
            double angle = Math.toRadians(startDegree + (endDegree - startDegree) * fraction);
            float x = center + radius * (float) Math.cos(angle);
            float y = center + radius * (float) Math.sin(angle) - (tickPaint.descent() + tickPaint.ascent()) * .5f;
            canvas.drawText(label, x, y, tickPaint);
        }
    }

    /** The speed, as the speed text listener formats it, below the centre, with the unit under it. */
    protected void drawSpeedText(Canvas canvas) {
        float center = getSize() * .5f;
        String text = speedTextListener != null ? speedTextListener.onSpeedTextFormat(speed) : String.format(Locale.getDefault(), "%.1f", speed);
        float y = center + getSize() * .28f;
        canvas.drawText(text, center, y, speedTextPaint);
        if (unit != null && !unit.isEmpty()) {
            canvas.drawText(unit, center, y + unitTextPaint.getTextSize() * 1.3f, unitTextPaint);
        }
    }

    /** The needle, from the centre towards the current speed. */
    protected void drawIndicator(Canvas canvas) {
        float center = getSize() * .5f;
        float length = center - getPadding() - speedometerWidth * 1.5f;
        double angle = Math.toRadians(startDegree + (endDegree - startDegree) * getOffsetSpeed());
        canvas.drawLine(center, center, center + length * (float) Math.cos(angle), center + length * (float) Math.sin(angle), indicatorPaint);
        canvas.drawCircle(center, center, indicatorPaint.getStrokeWidth() * 2f, indicatorPaint);
    }

    /** The section holding the current speed, or null when none does. */
    public Section getCurrentSection() {
        float offset = getOffsetSpeed();
        for (Section section : sections) {
            if (offset >= section.startOffset && offset <= section.endOffset) {
                return section;
            }
        }
        return null;
    }

    /** The current speed as a fraction of the range, from 0 to 1. */
    public float getOffsetSpeed() {
        return maxSpeed <= 0f ? 0f : speed / maxSpeed;
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(maxSpeed, value));
    }

    /** Shows the speed at once, stopping any movement. */
    public void setSpeedAt(float speed) {
        cancelAnimators();
        this.targetSpeed = clamp(speed);
        this.speed = targetSpeed;
        invalidate();
    }

    /** Moves to the speed over duration milliseconds (at once when 0), then trembles if set to. */
    public void setSpeed(float speed, long duration) {
        if (duration <= 0) {
            setSpeedAt(speed);
            startTremble();
            return;
        }
        cancelAnimators();
        targetSpeed = clamp(speed);
        speedAnimator = ValueAnimator.ofFloat(this.speed, targetSpeed);
        speedAnimator.setDuration(duration);
        speedAnimator.addUpdateListener(animation -> {
            this.speed = (float) animation.getAnimatedValue();
            invalidate();
        });
        speedAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    startTremble();
                }
            }
        });
        speedAnimator.start();
    }

    /** How far, in degrees of the dial, the needle trembles around the speed it settled on; 0 for none. */
    public void setTrembleDegree(float trembleDegree) {
        this.trembleDegree = trembleDegree;
        if (speedAnimator == null || !speedAnimator.isRunning()) {
            startTremble();
        }
    }

    private void startTremble() {
        if (trembleAnimator != null) {
            trembleAnimator.cancel();
            trembleAnimator = null;
        }
        if (trembleDegree <= 0f || endDegree == startDegree) {
            return;
        }
        float delta = trembleDegree * maxSpeed / (endDegree - startDegree);
        trembleAnimator = ValueAnimator.ofFloat(-1f, 1f);
        trembleAnimator.setDuration(1000L);
        trembleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        trembleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        trembleAnimator.addUpdateListener(animation -> {
            this.speed = clamp(targetSpeed + delta * (float) animation.getAnimatedValue());
            invalidate();
        });
        trembleAnimator.start();
    }

    private void cancelAnimators() {
        if (speedAnimator != null) {
            speedAnimator.cancel();
            speedAnimator = null;
        }
        if (trembleAnimator != null) {
            trembleAnimator.cancel();
            trembleAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        this.targetSpeed = clamp(targetSpeed);
        this.speed = clamp(speed);
        rebuildBackground();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setSpeedTextListener(SpeedTextListener speedTextListener) {
        this.speedTextListener = speedTextListener;
        invalidate();
    }

    public void setOnPrintTickLabel(OnPrintTickLabel onPrintTickLabel) {
        this.onPrintTickLabel = onPrintTickLabel;
        rebuildBackground();
    }

    public void setSpeedTextTypeface(Typeface typeface) {
        speedTextPaint.setTypeface(typeface);
        unitTextPaint.setTypeface(typeface);
        tickPaint.setTypeface(typeface);
        rebuildBackground();
    }

    public void setBackgroundCircleColor(int color) {
        this.backgroundCircleColor = color;
        rebuildBackground();
    }

    public List<Section> getSections() {
        return sections;
    }

    public int getStartDegree() {
        return startDegree;
    }

    public int getEndDegree() {
        return endDegree;
    }

    public int getTickNumber() {
        return tickNumber;
    }

    public float getSpeedometerWidth() {
        return speedometerWidth;
    }

    public void setSpeedometerWidth(float speedometerWidth) {
        this.speedometerWidth = speedometerWidth;
        rebuildBackground();
    }

    /** The largest of the four paddings. */
    public int getPadding() {
        return Math.max(Math.max(getPaddingLeft(), getPaddingRight()), Math.max(getPaddingTop(), getPaddingBottom()));
    }

    /** The side of the gauge's square. */
    public int getSize() {
        return Math.min(getWidth(), getHeight());
    }

    public float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
