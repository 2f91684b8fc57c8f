/* Stand-in for the ripple background layout (com.gauravbhola.ripplepulsebackground.RipplePulseLayout),
   which no registry serves: a frame layout that, while its ripple animation runs, draws circles
   growing from its centre and fading out behind its children. */
package com.gauravbhola.ripplepulsebackground;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class RipplePulseLayout extends FrameLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION = 3000L;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rippleColor;
    private ValueAnimator animator;
    private float phase;
    private boolean resumeOnAttach;

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        rippleColor = a.getColor(0, Color.parseColor("#2196F3"));
        a.recycle();
        ripplePaint.setStyle(Paint.Style.FILL);
    }

    public void startRippleAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        resumeOnAttach = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startRippleAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running ripple pauses while the layout is off the window.
        boolean running = animator != null;
        stopRippleAnimation();
        resumeOnAttach = running;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float centerX = getWidth() * .5f;
        float centerY = getHeight() * .5f;
        float maxRadius = Math.min(getWidth(), getHeight()) * .5f;
        // The ripples are spread evenly over one cycle; each grows from a third of the radius to all
        // of it while it fades.
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            float progress = (phase + i / (float) RIPPLE_COUNT) % 1f;
            ripplePaint.setColor(rippleColor);
            ripplePaint.setAlpha((int) (Color.alpha(rippleColor) * .4f * (1f - progress)));
            canvas.drawCircle(centerX, centerY, maxRadius * (1f / 3f + progress * 2f / 3f), ripplePaint);
        }
    }
}
