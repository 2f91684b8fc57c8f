// Stand-in for the rating-dialog library's feedback callback (the library is not served): handed
// the text a user with a low rating wrote.
package rating;

public interface RateDialogListener {
    void sendFeedbackEmail(String feedback);
}
