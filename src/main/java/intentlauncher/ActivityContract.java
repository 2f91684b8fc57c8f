/*
 * Contract for launching an activity for a result: subclasses build the Intent from an input and
 * turn the returned Intent and result code into an output, with no launch options by default.
 */
package intentlauncher;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityContract {
    public abstract Intent createIntent(Context context, Object input);

    public ActivityOptionsCompat createOptions(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
