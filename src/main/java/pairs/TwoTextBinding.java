package pairs;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of a two-text row layout (info rows 2131558474, detail rows 2131558479): the root
 * and its two texts in lookup order.
 */
public final class TwoTextBinding {
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(LinearLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
