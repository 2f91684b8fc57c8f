// Stand-in for emoji2's background default loader (emoji2 is not in the build): the context whose
// font provider app.brabevik.TaskRunner kind 2 looks up.
package app.emoji;

import android.content.Context;

public class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
