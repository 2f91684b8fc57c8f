// Stand-in for the rating-dialog library's rating callback (the library is not served): told the
// stars the user picked.
package rating;

public interface RateDialogCallback {
    void onRatingChanged(float rating);
}
