// Stand-in for the rating-dialog library's rating callback under the name the settings screen uses;
// one callback with RateDialogCallback (its onRatingChanged is onRating).
package rating;

public interface RatingListener extends RateDialogCallback {
    void onRating(float rating);

    @Override
    default void onRatingChanged(float rating) {
        onRating(rating);
    }
}
