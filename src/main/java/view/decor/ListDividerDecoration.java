/*
 * Gives each RecyclerView child a bottom gap as tall as a divider drawable and paints the drawable
 * into those gaps. The drawable comes from the theme's listDivider attribute, read once at
 * construction. getItemOffsets reserves the space and onDraw fills it, clipped to the padding when
 * the RecyclerView clips to padding.
 */
package view.decor;

import app.ui.BaseActivity;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Item decoration that reserves space after each child and paints a divider drawable there;
 * orientation is fixed to vertical, so only the vertical branch runs.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Index 0 of the styled attributes read in the constructor is this attribute.
     */
    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};
    public final Drawable divider;
    /**
     * Reused on every draw so onDraw allocates nothing per child.
     */
    public final Rect bounds = new Rect();
    public final int orientation;

    public ListDividerDecoration(BaseActivity context) {
        TypedArray array = context.obtainStyledAttributes(DIVIDER_ATTRS);
        // Null if the theme lacks the attribute. The decoration then reserves no space and draws
        // nothing.
        this.divider = array.getDrawable(0);
        // Recycling comes after the drawable is taken, since the TypedArray must not be read
        // afterwards.
        array.recycle();
        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if(this.orientation == RecyclerView.VERTICAL) {
            // A divider with intrinsic height 2 adds 2 pixels below every child. onDraw paints
            // into exactly that band.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if(parent.getLayoutManager() != null && this.divider != null) {
            Drawable divider = this.divider;
            Rect bounds = this.bounds;
            int end;
            int start;
            int dividerCount;
            int index;
            View child;
            int dividerEnd;
            int dividerStart;
            if(this.orientation == RecyclerView.VERTICAL) {
                // Pairs with the restore after the loop so the padding clip does not leak into
                // later drawing on this canvas.
                canvas.save();
                // With clipping on, dividers span between the left and right padding and cannot
                // paint into the top or bottom padding.
                if(parent.getClipToPadding()) {
                    start = parent.getPaddingLeft();
                    end = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(start, parent.getPaddingTop(), end, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    start = 0;
                    end = parent.getWidth();
                }

                // No divider follows the last attached child, so 5 children get 4. With no
                // children the count is -1 and the loop does not run.
                dividerCount = parent.getChildCount() - 1;

                for(index = 0; index < dividerCount; ++index) {
                    child = parent.getChildAt(index);
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // The decorated bounds include the bottom gap from getItemOffsets, so the
                    // divider fills that gap. Adding translationY keeps it attached to a child
                    // that is animating.
                    dividerEnd = bounds.bottom + Math.round(child.getTranslationY());
                    dividerStart = dividerEnd - divider.getIntrinsicHeight();
                    divider.setBounds(start, dividerStart, end, dividerEnd);
                    divider.draw(canvas);
                }
            } else {
                canvas.save();
                if(parent.getClipToPadding()) {
                    start = parent.getPaddingTop();
                    end = parent.getHeight() - parent.getPaddingBottom();
                    canvas.clipRect(parent.getPaddingLeft(), start, parent.getWidth() - parent.getPaddingRight(), end);
                } else {
                    start = 0;
                    end = parent.getHeight();
                }

                dividerCount = parent.getChildCount() - 1;

                for(index = 0; index < dividerCount; ++index) {
                    child = parent.getChildAt(index);
                    Objects.requireNonNull(parent.getLayoutManager()).getDecoratedBoundsWithMargins(child, bounds);
                    dividerEnd = bounds.right + Math.round(child.getTranslationX());
                    dividerStart = dividerEnd - divider.getIntrinsicWidth();
                    divider.setBounds(dividerStart, start, dividerEnd, end);
                    divider.draw(canvas);
                }
            }

            canvas.restore();
        }
    }
}
