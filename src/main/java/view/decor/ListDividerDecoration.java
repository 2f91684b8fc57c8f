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
    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};
    public final Drawable divider;
    public final Rect bounds = new Rect();
    public final int orientation;

    public ListDividerDecoration(BaseActivity context) {
        // The drawable comes from the activity theme; if the theme defines none, divider stays
        // null and no space is reserved.
        TypedArray array = context.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = array.getDrawable(0);
        // The TypedArray must be recycled after reading; the drawable reference stays valid
        // afterwards.
        array.recycle();
        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no divider, zero offsets keep children flush instead of leaving gaps with nothing
        // drawn in them.
        if(this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if(this.orientation == RecyclerView.VERTICAL) {
            // Vertical lists get space below each child equal to the divider's intrinsic height.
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
            int i;
            int left;
            int right;
            int childCount;
            View child;
            int top;
            int bottom;
            if(this.orientation == RecyclerView.VERTICAL) {
                canvas.save();
                // When the list clips to padding, dividers are clipped to the padded area and span
                // only the inner width; otherwise they run edge to edge.
                if(parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    i = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(left, parent.getPaddingTop(), i, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    i = parent.getWidth();
                }

                // Children minus one, so no divider is drawn after the last visible child.
                right = parent.getChildCount() - 1;

                for(childCount = 0; childCount < right; ++childCount) {
                    child = parent.getChildAt(childCount);
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // Adding the translation keeps the divider attached to a child that is being
                    // animated.
                    top = bounds.bottom + Math.round(child.getTranslationY());
                    // The divider is drawn inside the reserved offset, ending at the decorated
                    // bottom: a bottom of 200 with a height of 2 gives 198 to 200.
                    bottom = top - divider.getIntrinsicHeight();
                    divider.setBounds(left, bottom, i, top);
                    divider.draw(canvas);
                }
            } else {
                canvas.save();
                if(parent.getClipToPadding()) {
                    left = parent.getPaddingTop();
                    i = parent.getHeight() - parent.getPaddingBottom();
                    canvas.clipRect(parent.getPaddingLeft(), left, parent.getWidth() - parent.getPaddingRight(), i);
                } else {
                    left = 0;
                    i = parent.getHeight();
                }

                right = parent.getChildCount() - 1;

                for(childCount = 0; childCount < right; ++childCount) {
                    child = parent.getChildAt(childCount);
                    Objects.requireNonNull(parent.getLayoutManager()).getDecoratedBoundsWithMargins(child, bounds);
                    top = bounds.right + Math.round(child.getTranslationX());
                    bottom = top - divider.getIntrinsicWidth();
                    divider.setBounds(bottom, left, top, i);
                    divider.draw(canvas);
                }
            }

            // Matches the save in whichever branch ran, undoing the clip.
            canvas.restore();
        }
    }
}
