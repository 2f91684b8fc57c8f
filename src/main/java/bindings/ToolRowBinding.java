package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of one row of the tools page (layout item_tool): the card, the tool's icon (c) and its
 * title (d). The kind is the layout's number among the merged bindings (14).
 */
public final class ToolRowBinding {
    public final CardView root;
    public final ImageView c;
    public final TextView d;

    public ToolRowBinding(CardView root, ImageView c, TextView d, int kind) {
        this.root = root;
        this.c = c;
        this.d = d;
    }
}
