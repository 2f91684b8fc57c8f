package pairs;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.galvenix.rapid.internetspeedtest.R;

/**
 * View binding of a two-text row layout (info rows R.layout.item_info_row, detail rows R.layout.item_signal_location): the root
 * and its two texts in lookup order.
 */
public final class TwoTextBinding {
    /**
     * The holder passes this root to RecyclerView.ViewHolder, so it must be the top view of the
     * row layout.
     */
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(LinearLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
