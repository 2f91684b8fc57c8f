/*
 * An ImageButton whose public setVisibility records each value as the user's choice, while
 * setVisibilityInternal with isUser false changes visibility without touching that record.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * {@link ImageButton} that remembers the visibility last set by its user.
 */
public abstract class UserVisibilityImageButton extends ImageButton {
    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds 0, which is View.VISIBLE, until the first user-flagged set.
     */
    public int userVisibility;

    public final void setVisibilityInternal(int visibility, boolean isUser) {
        super.setVisibility(visibility);
        if (isUser) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
