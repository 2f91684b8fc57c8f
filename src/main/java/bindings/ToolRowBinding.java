package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of one row of the tools page (layout item_tool): the card, the tool's icon and its
 * title. The kind is the layout's number among the merged bindings (14).
 */
public final class ToolRowBinding {
    public final CardView root;
    public final ImageView icon;
    public final TextView title;

    /**
     * Kind is not kept; the field types fix what each view must be.
     */
    public ToolRowBinding(CardView root, ImageView icon, TextView title, int kind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
