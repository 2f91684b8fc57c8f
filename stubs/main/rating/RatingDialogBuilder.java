// Stand-in for the rating-dialog library's builder (the library is not served): the options the
// app sets before showing the dialog.
package rating;

import android.content.Context;
import android.content.res.ColorStateList;

public final class RatingDialogBuilder {
    // Ratings at or above the threshold count as good; lower ones ask for feedback.
    public float threshold;
    // show() opens the dialog only on every sessions-th call.
    public int sessions;
    public int colorResId;
    public int accentColor;
    public int iconColor;
    public String message;
    public ColorStateList contentTint;
    public int buttonColor;
    public ColorStateList buttonTint;
    public String buttonText;
    public RateDialogListener feedbackListener;
    public RateDialogCallback ratingListener;

    public RatingDialogBuilder(Context context) {
    }
}
