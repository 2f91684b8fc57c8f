/*
 * Holds the views of one history result row, with root the view that the holder recycles and
 * listens on for clicks. The constructor stores each view as given, with no lookup or null check.
 */
package rows;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.galvenix.rapid.internetspeedtest.R;

/**
 * View binding of a history result row (layout R.layout.item_history).
 */
public final class HistoryRowBinding {
    public final FrameLayout root;
    public final ImageView typeIcon;
    public final TextView downloadText;
    public final TextView pingText;
    public final TextView timeText;
    public final TextView uploadText;

    /**
     * Four of the parameters are TextViews, so swapping two of them still compiles and shows only
     * as misplaced text in the row.
     */
    public HistoryRowBinding(FrameLayout root, ImageView typeIcon, TextView downloadText, TextView pingText, TextView timeText, TextView uploadText) {
        this.root = root;
        this.typeIcon = typeIcon;
        this.downloadText = downloadText;
        this.pingText = pingText;
        this.timeText = timeText;
        this.uploadText = uploadText;
    }
}
