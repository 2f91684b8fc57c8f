// Stand-in for the rating-dialog library's dialog (the library is not served): a plain dialog with
// the message and five stars. The picked rating goes to the rating callback; a rating below the
// threshold then shows a feedback field whose button hands the text to the feedback callback.
package rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RateAppDialog extends Dialog {
    private final RatingDialogBuilder builder;
    public final RatingBar ratingBar;
    public final EditText feedbackText;
    public final Button submitButton;

    public RateAppDialog(Context context, RatingDialogBuilder builder) {
        super(context);
        this.builder = builder;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        if (builder.contentTint != null) {
            layout.setBackground(new ColorDrawable(builder.contentTint.getDefaultColor()));
        }
        TextView messageView = new TextView(context);
        messageView.setText(builder.message);
        messageView.setTextColor(builder.iconColor);
        layout.addView(messageView);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(builder.accentColor));
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, wrap);
        feedbackText = new EditText(context);
        feedbackText.setTextColor(builder.iconColor);
        feedbackText.setVisibility(View.GONE);
        layout.addView(feedbackText);
        submitButton = new Button(context);
        submitButton.setText(builder.buttonText);
        // The label takes the message's colour, which reads on the button's tint.
        submitButton.setTextColor(builder.iconColor);
        submitButton.setBackgroundTintList(builder.buttonTint);
        submitButton.setVisibility(View.GONE);
        layout.addView(submitButton);
        setContentView(layout);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            if (builder.ratingListener != null) {
                builder.ratingListener.onRatingChanged(rating);
            }
            if (rating >= builder.threshold) {
                dismiss();
            } else {
                feedbackText.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
            }
        });
        submitButton.setOnClickListener(view -> {
            if (builder.feedbackListener != null) {
                builder.feedbackListener.sendFeedbackEmail(feedbackText.getText().toString());
            }
            dismiss();
        });
    }

    /** Shows the dialog now. */
    public void display() {
        super.show();
    }

    /** Counts this call as a session and shows the dialog on every sessions-th one. */
    @Override
    public void show() {
        SharedPreferences preferences = getContext().getSharedPreferences("rate_app_dialog", Context.MODE_PRIVATE);
        int count = preferences.getInt("session_count", 0) + 1;
        if (count >= builder.sessions) {
            count = 0;
            super.show();
        }
        preferences.edit().putInt("session_count", count).apply();
    }
}
