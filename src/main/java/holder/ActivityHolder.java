package holder;

import android.app.Activity;

/**
 * Hands an activity to a TaskRunnable case (case 11: the address lookup failed on the main screen).
 */
public final class ActivityHolder {
    /**
     * The activity the task case acts on, held as long as this holder is reachable.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
