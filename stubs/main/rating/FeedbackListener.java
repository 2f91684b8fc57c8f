// Stand-in for the rating-dialog library's feedback callback under the name the settings screen
// uses; one callback with RateDialogListener (its sendFeedbackEmail is onFeedback).
package rating;

public interface FeedbackListener extends RateDialogListener {
    void onFeedback(String feedback);

    @Override
    default void sendFeedbackEmail(String feedback) {
        onFeedback(feedback);
    }
}
